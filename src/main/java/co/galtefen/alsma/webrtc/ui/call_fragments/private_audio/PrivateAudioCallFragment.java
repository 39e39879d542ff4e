/*
 * Shows a one-to-one audio call screen. The title and image come from the chat group passed in the
 * arguments, the big buttons get the call view model, and a presenter wires the button events to
 * call control. The fragment registers with CallStateHolder in onCreateView and unregisters in
 * onDestroy. It starts or stops the image's connecting animation on call state and on per-user
 * connection events. The group is read lazily from the arguments and can be replaced through
 * update.
 */
package co.galtefen.alsma.webrtc.ui.call_fragments.private_audio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.fragment.base.appearance.WindowBehavior;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.webrtc.ui.CallStateHolder;
import co.galtefen.alsma.webrtc.ui.ICallStateChangeListener;
import co.galtefen.alsma.webrtc.ui.ICallView;
import co.galtefen.alsma.webrtc.ui.call_fragments.BaseCallFragment;
import co.galtefen.alsma.webrtc.ui.call_fragments.CallViewModel;
import co.galtefen.alsma.webrtc.ui.call_fragments.ICallControlCallbacks;
import co.galtefen.alsma.webrtc.ui.call_fragments.IUpdateable;
import co.galtefen.alsma.webrtc.ui.widget.CallButtonsWidgetEvents;
import co.galtefen.databinding.FragmentCallAudioPrivateBinding;

import rx.Observable;

public class PrivateAudioCallFragment extends BaseCallFragment<ICallControlCallbacks> implements ICallStateChangeListener, IUpdateable<SynergyStream> {

    /**
     * Argument key for the SynergyStream. The view model uses its own literal key "V_M_EXTRA",
     * which newInstance and onCreateView both repeat.
     */
    private static final String KEY_GROUP = "KEY_GROUP";

    private FragmentCallAudioPrivateBinding mBinding;
    private PrivateAudioCallPresenter mPresenter;
    private SynergyStream mGroup;


    /**
     * Both values go into the arguments Bundle as Parcelables, so the fragment can be recreated
     * with them.
     */
    public static PrivateAudioCallFragment newInstance(SynergyStream group, CallViewModel viewModel) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(KEY_GROUP, group);
        arguments.putParcelable("V_M_EXTRA", viewModel);

        PrivateAudioCallFragment fragment = new PrivateAudioCallFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = FragmentCallAudioPrivateBinding.inflate(inflater, container, false);

        // The presenter's constructor subscribes to buttonsEvents, which reads mBinding, so the
        // binding must be inflated before this line.
        mPresenter = new PrivateAudioCallPresenter(this);

        SynergyStream group = getChatGroup();

        mBinding.callTitle.setText(group.getGroupName());

        // The first participant other than the current user supplies the image, so the group must
        // hold at least one such participant.
        AlsmUser user = group.getParticipantsWithOutMe().get(0);

        mBinding.callImage.setData(user);

        final CallViewModel viewModel = getArguments().getParcelable("V_M_EXTRA");

        mBinding.bigButtons.setCallViewModel(viewModel);



        // The subtitle starts as the connecting text and is later replaced by the duration text
        // through onCallDurationChanged.
        mBinding.callSubtitle.setTextCompat(SR.rtc_call_connecting);

        CallStateHolder.addStateChangeListener(this);

        // Posting defers the state check to a later message on the view's queue. The null checks
        // cover a binding that is absent by then.
        mBinding.callImage.post(() -> {
            if (mBinding == null || mBinding.callImage == null) return;
            if(CallStateHolder.getState() == ICallView.State.CALLING){
                mBinding.callImage.startAnimation();
            }
        });

        return mBinding.getRoot();
    }



    @Override
    public void onCallDurationChanged(String timeDuration) {
        // Ignores duration ticks that arrive while no binding exists, for example before
        // onCreateView.
        if (mBinding == null) return;
        mBinding.callSubtitle.setText(timeDuration);
    }

    @Override
    public void onStateChanged(ICallView.State state) {
        // Only the CALLING state resets the subtitle to the connecting text and animates. Every
        // other state stops the animation and leaves the subtitle as it is.
        if (state.equals(ICallView.State.CALLING)) {
            mBinding.callSubtitle.setTextCompat(SR.rtc_call_connecting);
            mBinding.callImage.startAnimation();
        }else{
            mBinding.callImage.stopAnimation();
        }
    }

    /**
     * Reads the group from the arguments on first use and caches it. After update, the replaced
     * value is returned instead.
     */
    SynergyStream getChatGroup() {
        if (mGroup == null) {
            mGroup = getArguments().getParcelable(KEY_GROUP);
        }
        return mGroup;
    }

    Observable<CallButtonsWidgetEvents> buttonsEvents() {
        return mBinding.bigButtons.buttonEvents();
    }

    @Override
    protected void onSetupWithComponent(ScreenComponent component) {

    }

    @Override
    public WindowBehavior onSetupWindowBehavior() {
        return null;
    }

    @Override
    public void update(SynergyStream data) {
        // Replaces the cached group only, so the title and image already on screen are not
        // redrawn.
        mGroup = data;
    }

    /**
     * Connecting and losing a connection start the animation, while a speaking update or a
     * disconnect stops it.
     */
    @Override
    public void onConnected(String id) {
        mBinding.callImage.startAnimation();
    }

    @Override
    public void onUpdated(String id, boolean isSpeaking) {
        mBinding.callImage.stopAnimation();
    }

    @Override
    public void onDisconnected(String id) {
        mBinding.callImage.stopAnimation();
    }

    @Override
    public void onLosingConnection(String userId) {
        // The base class's handling runs first, and then the image animates as it does while
        // connecting.
        super.onLosingConnection(userId);
        mBinding.callImage.startAnimation();
    }

    @Override
    public void onDestroy() {
        // The presenter teardown and listener removal come before super.onDestroy, so the button
        // subscriptions and the state listener are released while the fragment is still intact.
        mPresenter.onDestroy();
        CallStateHolder.removeStateChangeListener(this);
        super.onDestroy();
    }
}
