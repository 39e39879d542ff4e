/*
 * Screen for an audio-only group call. newInstance packs the group and a CallViewModel into the
 * arguments. onCreateView inflates the binding and then builds a GroupAudioCallPresenter that
 * fills the participant list, the title and the button subscription. Connection, speaking and
 * group-update events from outside are forwarded to that presenter. The fragment also registers
 * with CallStateHolder to show the call duration and participant count, and unregisters in
 * onDestroy.
 */
package co.galtefen.alsma.webrtc.ui.call_fragments.group_audio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.fragment.base.appearance.WindowBehavior;
import co.galtefen.alsma.webrtc.call.Stats;
import co.galtefen.alsma.webrtc.ui.CallStateHolder;
import co.galtefen.alsma.webrtc.ui.ICallStateChangeListener;
import co.galtefen.alsma.webrtc.ui.ICallView;
import co.galtefen.alsma.webrtc.ui.call_fragments.BaseCallFragment;
import co.galtefen.alsma.webrtc.ui.call_fragments.CallViewModel;
import co.galtefen.alsma.webrtc.ui.call_fragments.ICallControlCallbacks;
import co.galtefen.alsma.webrtc.ui.call_fragments.ITopUsersReceiver;
import co.galtefen.alsma.webrtc.ui.call_fragments.IUpdateable;
import co.galtefen.alsma.webrtc.ui.widget.CallButtonsWidgetEvents;
import co.galtefen.databinding.FragmentCallAudioGroupBinding;

import java.util.List;

import rx.Observable;

public class GroupAudioCallFragment
        extends BaseCallFragment<ICallControlCallbacks> implements ICallStateChangeListener, IUpdateable<SynergyStream>, ITopUsersReceiver {

    private static final String KEY_GROUP = "KEY_GROUP";
    private FragmentCallAudioGroupBinding mBinding;
    private GroupAudioCallPresenter mPresenter;

    private SynergyStream mGroup;

    /**
     * The key "V_M_EXTRA" is a literal here and in onCreateView; both places must use the same
     * string, or the model reads back as null.
     */
    public static GroupAudioCallFragment newInstance(SynergyStream group, CallViewModel model){
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_GROUP, group);
        bundle.putParcelable("V_M_EXTRA", model);
        GroupAudioCallFragment fragment = new GroupAudioCallFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = FragmentCallAudioGroupBinding.inflate(inflater, container, false);
        // A horizontal list of group members.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mBinding.groupMembersList.setLayoutManager(manager);
        // The presenter must be created after mBinding and the layout manager are set up, because
        // its constructor calls setAdapter, setCallTitle and buttonsEvents, which all use the
        // binding.
        mPresenter = new GroupAudioCallPresenter(this);
        CallViewModel model = getArguments().getParcelable("V_M_EXTRA");
        mBinding.bigButtons.setCallViewModel(model);
        // Registers for duration updates; onDestroy removes this listener.
        CallStateHolder.addStateChangeListener(this);
        return mBinding.getRoot();
    }

    public void setAdapter(RecyclerView.Adapter adapter){
        mBinding.groupMembersList.setAdapter(adapter);
    }

    public void setCallTitle(String title){
        mBinding.callTitle.setText(title);
    }

    @Override
    public void onCallDurationChanged(String duration) {
        // Duration updates can arrive before onCreateView has inflated the binding; this guard
        // skips those.
        if(mBinding == null){
            return;
        }

        // The count shown is one less than the group's user count. For example, duration "01:23"
        // and a group of 4 users give "01:23 / 3 participants".
        mBinding.callSubtitle.setText(duration + " / " + (getChatGroup().getUsersCount() - 1) + " participants");
    }

    @Override
    public void onLosingConnection(String peerId){
        super.onLosingConnection(peerId);
        mPresenter.onLosingConnection(peerId);
    }

    @Override
    protected void onSetupWithComponent(ScreenComponent screenComponent) {

    }

    /**
     * Reads the group from the arguments on first use and caches it; update replaces the cache, so
     * later subtitles use the newer group.
     */
    SynergyStream getChatGroup(){
        if(mGroup == null){
            mGroup = getArguments().getParcelable(KEY_GROUP);
        }
        return mGroup;
    }

    @Override
    public synchronized void onSpeakingChanged(String userId, boolean isSpeaking) {
        if(mPresenter == null){
            return;
        }

        mPresenter.onUserSpeakingChanged(userId, isSpeaking);
    }

    @Override
    public void onTopUsers(List<String> userIds) {
        // Unlike onSpeakingChanged, this has no null check, so it must only be called after
        // onCreateView.
        mPresenter.onTopUsers(userIds);
    }

    @Override
    public void onStats(List<Stats> allStats) {

    }

    @Override
    public void update(SynergyStream t) {
        // Stores the new group before notifying the presenter, so getChatGroup and the participant
        // count reflect it.
        mGroup = t;
        mPresenter.onGroupUpdated(t);
    }

    /**
     * The presenter subscribes to this once, in its constructor.
     */
    Observable<CallButtonsWidgetEvents> buttonsEvents(){
        return mBinding.bigButtons.buttonEvents();
    }

    @Override
    public void onConnected(String peerId) {
        mPresenter.onPeerConnected(peerId);
    }

    @Override
    public void onUpdated(String peerId, boolean isStreamExists) {
        // The stream flag is ignored; any update is treated as the peer being connected.
        mPresenter.onPeerUpdated(peerId);
    }

    @Override
    public void onDisconnected(String peerId) {
        mPresenter.onPeerDisconnected(peerId);

    }

    @Override
    public void onStateChanged(ICallView.State newState) {

    }

    @Override
    public void onDestroy() {
        // Unregisters first so no more duration callbacks arrive. Then the presenter unsubscribes
        // the buttons and releases its view and router.
        CallStateHolder.removeStateChangeListener(this);
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public WindowBehavior onSetupWindowBehavior() {
        return null;
    }
}
