/*
 * Shows a group video call with three remote caller tiles, a local tile (pipVideoView3), a buttons
 * widget and a horizontal participants list. A GroupVideoCallPresenter is created with each view
 * and receives the group, peer, speaking and top-user events forwarded from here. The presenter
 * works back through the package-private accessors for tiles, adapter, group and buttons. A remote
 * tile counts as free while its surface tag is null; a tag equal to a remote id marks the tile as
 * used by that peer. Tapping the root slides the buttons and list out of view or back.
 */
package co.galtefen.alsma.webrtc.ui.call_fragments.group_video;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.fragment.base.appearance.WindowBehavior;
import co.galtefen.alsma.webrtc.call.RtcCallHandler;
import co.galtefen.alsma.webrtc.call.Stats;
import co.galtefen.alsma.webrtc.ui.CallStateHolder;
import co.galtefen.alsma.webrtc.ui.ICallStateChangeListener;
import co.galtefen.alsma.webrtc.ui.ICallView;
import co.galtefen.alsma.webrtc.ui.call_fragments.BaseCallFragment;
import co.galtefen.alsma.webrtc.ui.call_fragments.CallViewModel;
import co.galtefen.alsma.webrtc.ui.call_fragments.ICallVideoCallbacks;
import co.galtefen.alsma.webrtc.ui.call_fragments.IComplexRenderer;
import co.galtefen.alsma.webrtc.ui.call_fragments.ITopUsersReceiver;
import co.galtefen.alsma.webrtc.ui.call_fragments.IUpdateable;
import co.galtefen.alsma.webrtc.ui.widget.CallButtonsWidgetEvents;
import co.galtefen.alsma.webrtc.ui.widget.WidgetCallerView;
import co.galtefen.databinding.FragmentCallVideoGroupBinding;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import org.bradarex.apprtc.util.MirrorSurfaceViewRenderer;

import rx.Observable;

import timber.log.Timber;

public class GroupVideoCallFragment extends BaseCallFragment<ICallVideoCallbacks>
        implements IComplexRenderer, ICallStateChangeListener, IUpdateable<SynergyStream>,
        ITopUsersReceiver {

    /**
     * Argument keys under which newInstance stores the group and the call view model.
     */
    private static final String GROUP_BODY_EXTRA = "GROUP_BODY_EXTRA";
    private static final String V_M_EXTRA = "V_M_EXTRA";

    private FragmentCallVideoGroupBinding mBinding;

    /**
     * Null until getGroup reads it from the arguments or update replaces it.
     */
    private SynergyStream mGroup;
    private ObjectAnimator mButtonsAnimator;
    private ObjectAnimator mTilesAnimator;
    private GroupVideoCallPresenter mPresenter;

    /**
     * Remote tiles in lookup order; the local tile is kept out of this list.
     */
    private final List<WidgetCallerView> mCallers = new ArrayList<>();
    /**
     * True while the buttons and list sit at their resting position; flipped on each tap of the
     * root.
     */
    private boolean mIsShown = true;

    public static GroupVideoCallFragment newInstance(final SynergyStream group,
                                                     final CallViewModel callViewModel) {
        final Bundle arguments = new Bundle();
        arguments.putParcelable(GROUP_BODY_EXTRA, group);
        arguments.putParcelable(V_M_EXTRA, callViewModel);
        final GroupVideoCallFragment groupVideoFragment = new GroupVideoCallFragment();
        groupVideoFragment.setArguments(arguments);
        return groupVideoFragment;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = FragmentCallVideoGroupBinding.inflate(inflater, container, false);

        // The fragment instance can outlive its view, so tiles from an earlier binding are dropped
        // before the new ones are added.
        if (!mCallers.isEmpty()) {
            mCallers.clear();
        }

        mCallers.add(mBinding.pipVideoView1);
        mCallers.add(mBinding.pipVideoView2);
        mCallers.add(mBinding.pipVideoView4);

        // Remote tiles start hidden and are shown once user info is put into them through
        // updateCallerViewInfo.
        Stream.of(mCallers)
                .forEach(WidgetCallerView::hide);

        mPresenter = new GroupVideoCallPresenter(this);
        mPresenter.updateGroup(mGroup);

        // Posting to the first surface delays onSurfacesReady until after this method returns; it
        // is skipped when no router is available.
        mBinding.pipVideoView1.getSurface().post(() -> {
            if (getRouter() != null) getRouter().onSurfacesReady();
        });

        final CallViewModel callViewModel = getArguments().getParcelable(V_M_EXTRA);
        mBinding.getRoot().setOnClickListener(v -> {
            // When shown, the buttons move down by their measured height and the list moves up by
            // its own. When hidden, both return to 0; with 120px buttons, translationY goes to 120
            // and back to 0 on the next tap. Cancelling the running animator first lets a quick
            // second tap reverse from the current position.
            final float translationButtons = mIsShown ? mBinding.buttons.getMeasuredHeight() : 0f;
            if (mButtonsAnimator != null) {
                mButtonsAnimator.cancel();
            }
            mButtonsAnimator = ObjectAnimator.ofFloat(mBinding.buttons, View.TRANSLATION_Y, translationButtons);
            mButtonsAnimator.setDuration(150);
            mButtonsAnimator.start();

            if (mTilesAnimator != null) {
                mTilesAnimator.cancel();
            }
            final float translationTiles = mIsShown ? -mBinding.groupMembersList.getMeasuredHeight() : 0f;
            mTilesAnimator = ObjectAnimator.ofFloat(mBinding.groupMembersList, View.TRANSLATION_Y, translationTiles);
            mTilesAnimator.setDuration(150);
            mTilesAnimator.start();


            mIsShown = !mIsShown;
        });
        mBinding.buttons.setCallViewModel(callViewModel);

        // Change animations are turned off so the notifyItemChanged rebinds from the adapter
        // update rows in place without a crossfade.
        final RecyclerView.ItemAnimator itemAnimator = mBinding.groupMembersList.getItemAnimator();
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        // Paired with the removal in onDestroy.
        CallStateHolder.addStateChangeListener(this);

        return mBinding.getRoot();
    }

    /**
     * The local tile is always shown as connected, and its video surface is visible only when the
     * call view model from the arguments reports a video call.
     */
    public void setMyUser(final AlsmUser user) {
        final CallViewModel callViewModel = getArguments().getParcelable(V_M_EXTRA);
        updateCallerViewInfo(user, mBinding.pipVideoView3);
        mBinding.pipVideoView3.setConnectedStatus(true);
        mBinding.pipVideoView3.setSurfaceVisible(callViewModel.isVideo());
    }

    @Override
    public void onStats(List<Stats> stats) {

    }

    @Override
    protected void onSetupWithComponent(final ScreenComponent screenComponent) {

    }

    @Override
    public void onCallDurationChanged(final String callDuration) {

    }

    @Override
    public MirrorSurfaceViewRenderer provideRenderer(final String remoteId) {
        return mPresenter.provideRenderer(remoteId);
    }

    /**
     * For each connection with video whose remoteId matches a remote tile's surface tag, the
     * presenter is asked to update that renderer. Connections without a matching tile are skipped,
     * and the method returns null rather than a list.
     */
    @Override
    public List<MirrorSurfaceViewRenderer> provideRenderers(final List<RtcCallHandler.ConnectionDetails> details) {
        final List<RtcCallHandler.ConnectionDetails> videoDetails = Stream.of(details)
                .filter(d -> d.hasVideo)
                .collect(ArrayList::new, List::add);

        Stream.of(videoDetails)
                .forEach(conn -> Stream.of(mCallers)
                        .filter(callerView -> callerView.getSurface().getTag() != null && callerView.getSurface().getTag().equals(conn.remoteId))
                        .findFirst()
                        .executeIfPresent(callerView -> mPresenter.updateRenderer(conn.remoteId, conn.hasVideo)));
        return null;
    }

    /**
     * Tiles are tried in the order 1, 2, 4, and the first untagged one is returned. The result is
     * null when all three are in use.
     */
    public WidgetCallerView provideFirstFreeCallerView() {
        if (mBinding.pipVideoView1.getSurface().getTag() == null) {
            return mBinding.pipVideoView1;
        } else if (mBinding.pipVideoView2.getSurface().getTag() == null) {
            return mBinding.pipVideoView2;
        } else if (mBinding.pipVideoView4.getSurface().getTag() == null) {
            return mBinding.pipVideoView4;
        }

        return null;
    }

    List<WidgetCallerView> getCallerViews() {
        return mCallers;
    }

    @Override
    public void updateRenderer(String userId, boolean remoteDisplayed) {
        mPresenter.updateRenderer(userId, remoteDisplayed);
    }

    @Override
    public void onStateChanged(final ICallView.State state) {

    }

    @Override
    public MirrorSurfaceViewRenderer provideMyRenderer() {
        return mBinding.pipVideoView3.getSurface();
    }

    @Override
    public WindowBehavior onSetupWindowBehavior() {
        return null;
    }

    /**
     * Exposes the buttons widget's event stream to the presenter.
     */
    Observable<CallButtonsWidgetEvents> buttonEvents() {
        return mBinding.buttons.buttonEvents();
    }

    /**
     * Called by the presenter to attach its adapter with a horizontal, non-reversed layout.
     */
    void setAdapter(RecyclerView.Adapter adapter) {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mBinding.groupMembersList.setLayoutManager(linearLayoutManager);
        mBinding.groupMembersList.setAdapter(adapter);
    }

    @Override
    public void update(SynergyStream data) {
        Timber.d("updated group");
        // The new group replaces the stored one and is passed on at once.
        mGroup = data;
        mPresenter.updateGroup(mGroup);
    }

    /**
     * Reads the group from the arguments lazily on first use; after update it returns the latest
     * group instead.
     */
    SynergyStream getGroup() {
        if (mGroup == null) {
            mGroup = getArguments().getParcelable(GROUP_BODY_EXTRA);
        }
        return mGroup;
    }


    public void setListVisibility(final boolean visibilityVisible) {
        mBinding.groupMembersList.setVisibility(visibilityVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onConnected(String userId) {
        mPresenter.onPeerConnected(userId);
    }

    /**
     * Fills a tile with the user's name and avatar and makes it visible.
     */
    public void updateCallerViewInfo(final AlsmUser user, final WidgetCallerView view) {
        view.setUserName(user.getName());
        view.setUserAvatar(user);
        view.show();
    }

    @Override
    public void onUpdated(final String remoteId, final boolean hasVideo) {
        mPresenter.onPeerUpdated(remoteId, hasVideo);
    }

    @Override
    public void onDisconnected(final String remoteId) {
        mPresenter.onPeerDisconnected(remoteId);
    }

    @Override
    public void onSpeakingChanged(final String userId,
                                  final boolean isSpeaking) {
        // Speaking events are dropped while no presenter exists, that is before the first
        // onCreateView.
        if(mPresenter == null) return;
        mPresenter.onSpeakingChanged(userId, isSpeaking);
    }

    @Override
    public void onTopUsers(List<String> users) {
        mPresenter.onTopUsers(users);
    }

    WidgetCallerView getMyCallerView() {
        return mBinding.pipVideoView3;
    }

    @Override
    public void onLosingConnection(String userId) {
        super.onLosingConnection(userId);
        mPresenter.onLosingConnectionWithUser(userId);
    }

    @Override
    public void onMaximized() {
        super.onMaximized();
        mPresenter.onMaximized();
    }

    @Override
    public void onMinimized() {
        super.onMinimized();
        // INVISIBLE hides the list but keeps its layout space.
        mBinding.groupMembersList.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        // The presenter is null if no view was ever created, so it is torn down only when present.
        if(mPresenter != null) {
            mPresenter.onDestroy();
        }
        CallStateHolder.removeStateChangeListener(this);
        super.onDestroy();
    }
}
