/*
 * Connects the call screen to an RtcCallHandler. The constructor reads the group, video flag and
 * incoming flag from the view's arguments, builds the handler with this presenter as its event
 * callback, and draws the first layout. RTC callbacks then update an AvailableUsersManager,
 * re-pick one of four layouts in updateView, bind renderers to surfaces, and pass changes to
 * whichever receivers the view currently exposes. The three leave paths (hangUpWithoutReject,
 * onCallHangUp and onDestroy) share two flags: isHangingUp, and shouldDestroyWithHangUp, which
 * decides whether onDestroy rejects.
 */
package co.galtefen.alsma.webrtc.ui;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.models.AlsmAccount;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.data.response.ChatGroupEditResponse;
import co.galtefen.alsma.data.response.CreateChatGroupResponse;
import co.galtefen.alsma.presentation.app_delegates.background_foreground_delegates.MediaChatRejectDelegate;
import co.galtefen.alsma.utils.rx.ExceptionLogSingleSubscriber;
import co.galtefen.alsma.webrtc.call.ApiCommunicationProvider;
import co.galtefen.alsma.webrtc.call.IRtcEventCallbacks;
import co.galtefen.alsma.webrtc.call.ITopUsersReportListener;
import co.galtefen.alsma.webrtc.call.IUserSpeakingListener;
import co.galtefen.alsma.webrtc.call.RtcCallHandler;
import co.galtefen.alsma.webrtc.ui.call_fragments.IConnectionChangesReceiver;
import co.galtefen.alsma.webrtc.ui.call_fragments.ITopUsersReceiver;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.bradarex.apprtc.PeerConnectionClient;
import org.bradarex.apprtc.util.MirrorSurfaceViewRenderer;
import org.bradarex.apprtc.util.ProxyRenderer;
import org.webrtc.RendererCommon;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class CallPresenter implements ICallPresenter, IRtcEventCallbacks, ITopUsersReportListener, IUserSpeakingListener {

    private ICallView mCallView;
    private SynergyStream mGroup;
    private RtcCallHandler mCall;
    /**
     * Set by every leave path; onPeerDisconnected reads it so that no layout is redrawn while the
     * call is being torn down.
     */
    private boolean isHangingUp = false;
    /**
     * Decides whether onDestroy tells the other side the call was rejected; onCallHangUp and
     * hangUpWithoutReject clear it, because there the call was already destroyed.
     */
    private boolean shouldDestroyWithHangUp = true;
    /**
     * Stays false until the first onConnectionUpdated, so updateView picks an audio layout, even
     * for a video call, until some connection has been reported.
     */
    private boolean establishedConnection = false;
    /**
     * The size of getCurrentUsers() here decides between the private and group layouts, and
     * getUsersToShow hands the same set to the view.
     */
    private AvailableUsersManager mUsersManager = new AvailableUsersManager();

    public CallPresenter(ICallView view) {
        mCallView = view;
        // The group, video flag and incoming flag come from the view's arguments, so the view must
        // be given them before this presenter is built.
        mGroup = mCallView.getArguments().getParcelable("GROUP_BODY_EXTRA");
        boolean isVideo = mCallView.getArguments().getBoolean("VIDEO_EXTRA");
        boolean isIncomeCall = mCallView.getArguments().getBoolean("IS_INCOME_CALL");
        mCall = new RtcCallHandler(view.getActivity(),
                mGroup,
                this,
                new ApiCommunicationProvider(view.getErrorHandler()),
                isVideo,
                isIncomeCall,
                480,
                480);
        // The user set is seeded from the group before the first updateView, so the initial layout
        // reflects the group's members.
        mUsersManager.updateGroup(mGroup);
        updateView();

        // The delegate is given onCallHangUp, so when it fires the call is destroyed with
        // destroy(true) and the screen closes.
        MediaChatRejectDelegate delegate = new MediaChatRejectDelegate(this::onCallHangUp);
        mCallView.getDeviceEventsInteractor().registerAppDelegate(delegate);
    }

    private boolean isVideo() {
        return mCallView.getArguments().getBoolean("VIDEO_EXTRA");
    }

    /**
     * Picks one of four layouts from two questions: is there video and has a connection been
     * established, and are there fewer than 2 current users. For example, video, an established
     * connection and 3 users give the group video layout with stats and the speaking listener on,
     * while 1 user gives the private layout with both turned off.
     */
    private void updateView() {
        Timber.d("on update view");
        if (mCall.hasAnyVideo() && establishedConnection) { //video call
            if (mUsersManager.getCurrentUsers().size() < 2) {
                mCall.setStats(false, this);
                mCallView.showPrivateVideoCall();
                mCall.enableUserSpeakingListener(false, null);
            } else {
                mCall.setStats(true, this);
                mCallView.showGroupVideoCall();
                mCall.enableUserSpeakingListener(true, this);
            }
        } else { // audio call
            if (mUsersManager.getCurrentUsers().size() < 2) {
                mCall.setStats(false, this);
                mCallView.showPrivateAudioCall();
                mCall.enableUserSpeakingListener(false, null);
            } else {
                mCall.setStats(true, this);
                mCallView.showGroupAudioCall();
                mCall.enableUserSpeakingListener(true, this);
            }
        }
    }

    @Override
    public void onAudioMessageClick() {
    }

    @Override
    public void onVideoMessageClick() {
    }

    @Override
    public void onAddParticipantsClick() {
        showPeopleFragment();
    }

    /**
     * Shows progress, loads the contact picker view on the main thread, and opens a multi-pick
     * screen pre-filled from the group. The picker's result comes back through singleSubscriber
     * into editParticipants.
     */
    private void showPeopleFragment() {
        mCallView.showProgress();
        mCallView.addSubscription(
                mCallView.getInfoInteractor()
                        .getChatContactsConfirmedView()
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(viewType -> {
                            ExceptionLogSingleSubscriber<List<IItemIdentificable>> singleSubscriber = new ExceptionLogSingleSubscriber<List<IItemIdentificable>>("Error pick peoples") {
                                @Override
                                public void onSuccess(List<IItemIdentificable> identificables) {
                                    editParticipants(identificables);
                                }
                            };
                            // The participants are copied into a new list and turned into
                            // string-id stubs, which the picker receives alongside the selected
                            // list.
                            List<IItemIdentificable> participantsIdentifiers = Stream.of(new ArrayList<>(mGroup.getParticipants()))
                                    .map(AlsmAccount::getIdLong)
                                    .map(String::valueOf)
                                    .map(IItemIdentificable.Stub::new)
                                    .collect(ArrayList::new, List::add);

                            // The current account's id is passed to the picker as the selected
                            // entry.
                            List<IItemIdentificable> selectedIdentifiers = Collections.singletonList(new IItemIdentificable.Stub(AlsmSDK.getInstance().getAccount().getId()));
                            return viewType.pickMultiple(
                                    Parameters.empty(), participantsIdentifiers, selectedIdentifiers, 2, singleSubscriber);
                        })
                        .subscribe(fragment -> {
                            // Progress is cancelled on both success and error, so the spinner
                            // never stays up after the lookup ends.
                            mCallView.cancelProgress();
                            mCallView.getRouter().showScreen(fragment);
                        }, throwable -> {
                            mCallView.cancelProgress();
                            Timber.e(throwable, "Error open peoples screen");
                        }));

    }

    /**
     * A default private group cannot be edited in place, so a new group is created from the picked
     * contacts plus the old group's id; any other group is edited by its long id and name. Both
     * requests run on a new thread, show progress on subscribe and hide it on unsubscribe, and on
     * success push the returned group into the call handler and refresh the participant count.
     */
    final void editParticipants(List<IItemIdentificable> contacts) {
        if (mGroup.isDefaultPrivateGroup()) {
            mCallView.addSubscription(AlsmSDK.getInstance().getApi()
                    .createChatGroup(AlsmSDK.toStringList(contacts), mGroup.getStringId())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(mCallView::showProgress)
                    .doOnUnsubscribe(mCallView::cancelProgress)
                    .compose(mCallView.getErrorHandler()
                            .<CreateChatGroupResponse>builder()
                            .setApiErrorPolicy(0)
                            .setNetworkErrorPolicy(-1)
                            .createPolicy())
                    .subscribe(result -> {
                        mCall.updateGroup(result.group);
                        mCallView.setGroup(mGroup);
                        // The group total minus one leaves out the current user: a group of 4
                        // participants shows 3.
                        mCallView.setParticipantCount(mCall.getConnectedPeers(), mGroup.getParticipantsCount() - 1);
                    }, e -> {
                        Timber.e(e, "Error edit participants");
                    })
            );
        } else {
            mCallView.addSubscription(AlsmSDK.getInstance().getApi()
                    .editChatGroup(mGroup.getIdLong(), mGroup.getName(), contacts)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(mCallView::showProgress)
                    .doOnUnsubscribe(mCallView::cancelProgress)
                    .compose(mCallView.getErrorHandler()
                            .<ChatGroupEditResponse>builder()
                            .setApiErrorPolicy(0)
                            .setNetworkErrorPolicy(-1)
                            .createPolicy())
                    .subscribe(result -> {
                        // Only the first entry of the edit response is used as the updated group.
                        mCall.updateGroup(result.getInfo().get(0));
                        mCallView.setGroup(mGroup);
                        mCallView.setParticipantCount(mCall.getConnectedPeers(), mGroup.getParticipantsCount() - 1);
                    }, e -> {
                        Timber.e(e, "Error edit participants");
                    })
            );
        }
    }

    @Override
    public void setLocalVideoEnabled(boolean enabled) {
        mCall.setLocalVideoEnabled(enabled);
        // Turning local video on or off can change hasAnyVideo, so the layout is picked again.
        updateView();
    }

    @Override
    public void setMicEnabled(boolean enable) {
        mCall.setMicEnabled(enable);
    }

    @Override
    public void setSpeakerEnabled(boolean enable) {
        mCall.setSpeakerEnabled(enable);
    }

    /**
     * Leaves without a reject, and clears shouldDestroyWithHangUp so a later onDestroy also
     * destroys without a reject.
     */
    @Override
    public void hangUpWithoutReject() {
        isHangingUp = true;
        shouldDestroyWithHangUp = false;
        // destroy(false) leaves without a reject, the opposite of onCallHangUp.
        mCall.destroy(false);
        mCallView.close();
    }

    @Override
    public void onCallHangUp() {
        isHangingUp = true;
        shouldDestroyWithHangUp = false;
        // destroy(true) tells the other side, and clearing the flag stops onDestroy from repeating
        // the reject.
        mCall.destroy(true);
        mCallView.close();
    }

    @Override
    public void onRetryClick() {
        mCall.retry();
    }

    @Override
    public void switchVideo() {
        mCall.switchVideo();
    }

    @Override
    public void onDestroy() {
        isHangingUp = true;
        // After either explicit hang-up this is destroy(false); otherwise leaving the screen
        // rejects.
        mCall.destroy(shouldDestroyWithHangUp);
    }

    @Override
    public boolean isLocalVideoEnabled() {
        return mCall.isLocalVideoEnabled();
    }

    @Override
    public boolean isMute() {
        return mCall.isMute();
    }

    @Override
    public boolean isSpeakerOn() {
        return mCall.isSpeakerOn();
    }

    @Override
    public void onSurfacesReady() {
        Timber.d("on surfaces ready");
        mCall.updateSurfaces();
    }

    @Override
    public void onSurfaceReadyForUser(String currentUser, String newUser) {
        Timber.d("on surface ready for user, old: %s, new: %s", currentUser, newUser);
        mCall.updateSurfaceForConnection(currentUser, newUser);
    }

    @Override
    public RtcCallHandler getCall() {
        return mCall;
    }

    @Override
    public Set<String> getUsersToShow() {
        return mUsersManager.getCurrentUsers();
    }

    @Override
    public void onPeerConnected(String remoteId){
        Timber.d("on peer connected %s", remoteId);
        // The user is added before the layout is redrawn so the count already includes them, and
        // the receiver is told last.
        mUsersManager.onConnectionAdded(remoteId);
        updateView();
        IConnectionChangesReceiver receiver = mCallView.getCurrentReceiver();
        if (receiver != null) {
            receiver.onConnected(remoteId);
        }
    }

    @Override
    public void onPeersConnected(List<String> peers) {
        // Each peer goes through onPeerConnected on its own, so the layout is recomputed once per
        // peer.
        for (String peer : peers) {
            onPeerConnected(peer);
        }
    }

    /**
     * Marks the call as established, adds the connection to the user set and redraws the layout.
     * When the view has a remote surface for this id and the connection carries video, the surface
     * is initialised once with the client's render context and becomes the proxy's target, so that
     * remote frames are drawn there.
     */
    @Override
    public void onConnectionUpdated(String connId, final PeerConnectionClient client, ProxyRenderer<MirrorSurfaceViewRenderer> proxy, boolean hasVideo){
        // enabling the flag to mark we have established at least connected video or audio call
        establishedConnection = true;

        Timber.d("on connection updated, %s", connId);
        mUsersManager.onConnectionAdded(connId);
        updateView();
        // This may be null when the current layout has no surface for this connection; the
        // receiver is still told about the update below.
        final MirrorSurfaceViewRenderer surface = mCallView.getRenderer(false, connId);
        if (surface != null && hasVideo) {
            if (!surface.isInitialized()) {
                surface.init(client.getRenderContext(), null);
            }
            surface.setEnableHardwareScaler(true);
            surface.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
            surface.setMirror(false);
            proxy.setTarget(surface);
        }
        IConnectionChangesReceiver receiver = mCallView.getCurrentReceiver();
        if (receiver != null)
            receiver.onUpdated(connId, hasVideo);
    }

    @Override
    public void onConnectionsUpdated(List<RtcCallHandler.ConnectionDetails> details, int allPeers) {
        // The layout is refreshed once up front, and then again for every connection through
        // onConnectionUpdated.
        updateView();
        for (RtcCallHandler.ConnectionDetails info : details) {
            onConnectionUpdated(info.remoteId, info.client, info.proxyRenderer, info.hasVideo);
        }
    }

    @Override
    public void onLosingConnectionWithPeer(String remoteId) {
        Timber.d("on losing connection: %s", remoteId);
        // A losing connection is only forwarded to the receiver; the user set and the layout stay
        // as they are until onPeerDisconnected.
        IConnectionChangesReceiver receiver = mCallView.getCurrentReceiver();
        if (receiver != null)
            receiver.onLosingConnection(remoteId);
    }

    @Override
    public void onAllDisconnected() {
        Timber.d("on all disconnected");
        // Only the view is closed here; neither flag is changed.
        mCallView.close();
    }

    @Override
    public void onNoAnswer() {
        Timber.d("on no answer");
    }

    @Override
    public void onLocalVideoUpdated(PeerConnectionClient client, ProxyRenderer<MirrorSurfaceViewRenderer> localProxyRenderer) {
        Timber.d("on local video updated");
        // The local surface is asked for with no connection id; the "MY_RENDERER" tag marks it
        // apart from remote surfaces.
        final MirrorSurfaceViewRenderer surface = mCallView.getRenderer(true, null);
        if (surface != null) {
            if (!surface.isInitialized()) {
                surface.init(client.getRenderContext(), null);
            }

            surface.setTag("MY_RENDERER");
            surface.setEnableHardwareScaler(true);
            surface.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
            surface.setMirror(false);
            localProxyRenderer.setTarget(surface);
        }
    }

    @Override
    public void onPeerCountUpdated(int count) {
        Timber.d("on peer count updated %d", count);
        // The second argument leaves out the current user, as in editParticipants.
        mCallView.setParticipantCount(count, mGroup.getParticipantsCount() - 1);
    }

    @Override
    public void onError(String description) {
        Timber.e("Error: %s", description);
    }

    @Override
    public void onStateChanged(ICallView.State state) {
        mCallView.setState(state);
    }

    @Override
    public void onPeerDisconnected(String id) {
        Timber.d("on peer disconnected, %s", id);
        // The user is removed before the receiver hears of it, so a redraw that follows no longer
        // includes them.
        mUsersManager.onDisconnect(id);
        IConnectionChangesReceiver receiver = mCallView.getCurrentReceiver();
        if (receiver != null) {
            receiver.onDisconnected(id);
        }
        // refresh the layout only while other peers remain and the call is not being hung up
        if (mCall.getTotalPeers() > 0 && !isHangingUp)
            updateView();
    }

    @Override
    public void onGroupUpdated(SynergyStream group) {
        Timber.d("on group updated");
        // The user manager gets the new group before mGroup is replaced, and updateView runs last
        // so it sees both.
        mUsersManager.updateGroup(group);
        mGroup = group;
        mCallView.setGroup(mGroup);
        updateView();
    }

    @Override
    public void onTopUsers(List<String> topUsers) {
        // Top users and speaking changes are dropped when the view exposes no receiver at that
        // moment.
        ITopUsersReceiver receiver = mCallView.getTopUsersReceiver();
        if (receiver != null)
            receiver.onTopUsers(topUsers);
    }

    @Override
    public void userSpeakingChanged(String userId, boolean speaking) {
        ITopUsersReceiver receiver = mCallView.getTopUsersReceiver();
        if (receiver != null) {
            receiver.onSpeakingChanged(userId, speaking);
        }
    }
}
