/*
 * Runs one group call. It builds a PeerConnectionHandler and an audio delegate, then joins or
 * creates the server-side media chat, and it passes peer-connection events to IRtcEventCallbacks,
 * mostly by posting them to the main thread. The constructor calls startCall. That starts the
 * signalling chain together with a one-minute timer, which rejects the call unless
 * onConnectionAdded has set mIsConnected first. Groups that are not default private and have more
 * than two participants also get a MultipleUserNoAnswerHandler, which is told when each user is
 * added, connects or disconnects. Callers must call destroy to end subscriptions and release
 * media.
 */
package co.galtefen.alsma.webrtc.call;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.data.models.media_chat.MediaChatUpdateParts;
import co.galtefen.alsma.data.response.MediaChatResponse;
import co.galtefen.alsma.presentation.fragment.chat.event.CallChangeEvent;
import co.galtefen.alsma.utils.rx.RxCombine;
import co.galtefen.alsma.webrtc.call.data_channel.DataChannelMessage;
import co.galtefen.alsma.webrtc.call.data_channel.IDataChannelListener;
import co.galtefen.alsma.webrtc.connection.CallSingleConnection;
import co.galtefen.alsma.webrtc.ui.ICallView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.bradarex.apprtc.PeerConnectionClient;
import org.bradarex.apprtc.util.MirrorSurfaceViewRenderer;
import org.bradarex.apprtc.util.ProxyRenderer;
import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class RtcCallHandler implements IPeerConnectionCallback, IDataChannelListener {
    public static final String MY_RENDERER_TAG = "MY_RENDERER";
    /**
     * 60000 ms. The no-answer timer in startCall waits this long before rejecting.
     */
    public static final long NO_ANSWER_TIME = TimeUnit.MINUTES.toMillis(1);
    /**
     * Static, so every instance shares it. Only setState writes it.
     */
    static ICallView.State STATE;
    private SynergyStream mGroup;
    private boolean mIsFrontCamera = true;
    private boolean mIsMute;
    private boolean mIsConnected;
    private boolean isError;
    /**
     * Proxy for the local preview. It is handed to PeerConnectionHandler and to
     * onLocalVideoUpdated, and switchVideo sets its target's mirroring.
     */
    private ProxyRenderer<MirrorSurfaceViewRenderer> mLocalProxyRenderer = new ProxyRenderer<>();
    /**
     * Holds the context weakly so the handler does not keep it alive. destroy clears it.
     */
    private WeakReference<Context> mContext;
    private IUserSpeakingListener mUsersSpeakingListener;
    private MultipleUserNoAnswerHandler mNoAnswerHandler;
    private IRtcEventCallbacks mCallbacks;
    private IApiCommunicationProvider mApiProvider;
    private boolean mIsLocalVideoEnabled;
    private PeerConnectionHandler mPeerConnectionHandler;
    private CompositeSubscription mSubscriptions = new CompositeSubscription();
    private AudioEventsDelegate mAudio;
    private boolean mIsSpeakerOn = true;
    @SuppressWarnings("unchecked")
    private PublishSubject<RxCombine.Combine2<String, DataChannelMessage>> mSubject = PublishSubject.create();
    /**
     * Posts callbacks onto the main looper.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public RtcCallHandler(Context mContext,
                          SynergyStream mGroup,
                          IRtcEventCallbacks callbacks,
                          IApiCommunicationProvider apiProvider,
                          boolean localVideoEnabled,
                          boolean isIncomingCall,
                          int cameraWidth,
                          int cameraHeight) {

        this.mContext = new WeakReference<>(mContext);
        this.mGroup = mGroup;

        // No-answer tracking is used only for groups that are not default private and have more
        // than two participants. A three-person group gets a handler; a two-person group does not.
        if (!mGroup.isDefaultPrivateGroup() && mGroup.getParticipantsCount() > 2) {
              mNoAnswerHandler = new MultipleUserNoAnswerHandler(callbacks, this);
              mNoAnswerHandler.usersUpdated(mGroup.getParticipantsWithOutMe());
        }

        mIsLocalVideoEnabled = localVideoEnabled;
        mCallbacks = callbacks;
        mApiProvider = apiProvider;
        mPeerConnectionHandler = new PeerConnectionHandler(mContext,
                mGroup,
                cameraWidth,
                cameraHeight,
                mLocalProxyRenderer,
                this,
                localVideoEnabled);
        mPeerConnectionHandler.getClient().setVideoEnabled(mIsLocalVideoEnabled);

        mAudio = new AudioEventsDelegate(mContext);
        // Requires mAudio to exist already. It turns the speaker off at start and overrides the
        // field's default of true.
        setSpeakerEnabled(false);
        // startCall uses mApiProvider, mPeerConnectionHandler and mSubscriptions, so it must run
        // after they are set.
        startCall(isIncomingCall);

        // Messages are buffered if the main thread falls behind. The listener is read when each
        // message is delivered, so a listener cleared meanwhile gets nothing.
        mSubscriptions.add(mSubject
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    IUserSpeakingListener listener = mUsersSpeakingListener;
                    if (listener != null) {
                        // Reports speaking only for the speaking type. Any other type that reaches
                        // this point reports not speaking.
                        listener.userSpeakingChanged(pair.getC1(), pair.getC2().getType() == DataChannelMessage.Type.speaking);
                    }
                }, Timber::e));

    }

    /**
     * When setStats is false the listener is cleared, whatever listener was passed.
     */
    public void setStats(boolean setStats, ITopUsersReportListener listener) {
        if (setStats) {
            mPeerConnectionHandler.setTopUsersListener(listener);
        } else {
            mPeerConnectionHandler.setTopUsersListener(null);
        }
    }

    public void enableUserSpeakingListener(boolean enable, IUserSpeakingListener listener) {
        // Acts only when the listener changes. Calling again with the same listener and a
        // different enable flag does nothing.
        if (this.mUsersSpeakingListener != listener) {
            this.mUsersSpeakingListener = listener;
            mPeerConnectionHandler.enableUserSpeakingListener(enable, this);
        }
    }

    public void updateGroup(SynergyStream group) {
        this.mGroup = group;
        mPeerConnectionHandler.updateGroup(mGroup);
        mHandler.post(() -> {
            mCallbacks.onGroupUpdated(mGroup);
        });

        // The no-answer handler is created lazily if the group has grown past two participants. An
        // existing handler is kept if the group shrinks.
        if (!mGroup.isDefaultPrivateGroup() && mGroup.getParticipantsCount() > 2) {
            if (mNoAnswerHandler == null) {
                mNoAnswerHandler = new MultipleUserNoAnswerHandler(mCallbacks, this);
            }
            mNoAnswerHandler.usersUpdated(group.getParticipantsWithOutMe());
        }
    }

    private void startCall(boolean isIncomingCall) {
        mPeerConnectionHandler.setCallStartedTime(System.currentTimeMillis());

        // Seed value so that each branch below begins as a flatMap chain.
        Single signal = Single.just(null);
        // There are three paths. An incoming call with no media chat id first refreshes the group,
        // then fails with IllegalStateException if the id is still null, then sends userReady. An
        // outgoing call with no id creates a media chat. An outgoing call with an id sends
        // userReady. The first null check happens when the chain is built; the second happens
        // after the refresh.
        Single<?> chat = isIncomingCall
                ? (mGroup.getMediaChatId() == null ? signal.flatMap(r -> mApiProvider.updateGroup(mGroup.getStringId())
                        .doOnSuccess(g -> updateGroup(g))) : signal)
                .flatMap(r -> mGroup.getMediaChatId() == null
                        ? Single.error(new IllegalStateException("Income call group has null media_chat_id"))
                        : Single.just(r))
                .flatMap(r -> mApiProvider.userReady(mGroup.getStringId(), mGroup.getMediaChatId()))
                : mGroup.getMediaChatId() == null ? signal.flatMap(r -> createMediaChat())
                : signal.flatMap(r -> mApiProvider.userReady(mGroup.getStringId(), mGroup.getMediaChatId()));
        // non-ui stuff

        mSubscriptions.add(chat
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cc -> Timber.d("successfull create/join chat"),
                        e -> reportError(e.getMessage(), e)
                ));

        //ui stuff
        mSubscriptions.add(Observable.timer(RtcCallHandler.NO_ANSWER_TIME, TimeUnit.MILLISECONDS)
                .takeWhile(aLong -> !mIsConnected)
                .flatMap(l -> {
                    // Reached only if mIsConnected is still false after 60 s. The timer runs on a
                    // new thread, and setState posts the state change to the main thread.
                    setState(ICallView.State.NO_ANSWER);
                    return mApiProvider.rejectUser(mGroup.getStringId(),
                            mGroup.getMediaChatId()).toObservable();
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Clears the media chat id so that a later retry, which calls startCall(false)
                    // and so finds a null id, creates a new media chat.
                    mGroup.setMediaChatId(null);
                    updateGroup(mGroup);
                    mCallbacks.onNoAnswer();
                    Timber.v("BASE_FLOW %s", "call user reject by timeout");
                }, e -> {
                    reportError(e.getMessage(), e);
                }));

    }

    /**
     * Restarts as an outgoing call. The new chains are added to mSubscriptions alongside any that
     * are still active.
     */
    public void retry() {
        startCall(false);
        setState(ICallView.State.CALLING);
    }

    /**
     * Not added to mSubscriptions. So the request survives the clear that destroy runs just before
     * calling this.
     */
    private void rejectCall() {
        Timber.v("BASE_FLOW %s", "user reject called");
        mApiProvider.rejectUser(mGroup.getStringId(),
                mGroup.getMediaChatId())
                .subscribe(response -> {
                    Timber.d("Reject successful");
                }, Timber::e);
    }

    /**
     * When creation succeeds, stores the new id on the group and posts a CallChangeEvent for the
     * group on the EventBus.
     */
    private Single<MediaChatResponse> createMediaChat() {
        return mApiProvider.createMediaChat(mGroup.getStringId())
                .doOnSuccess(chatResponse -> {
                    mGroup.setMediaChatId(chatResponse.mediaChatId);
                    EventBus.getDefault().post(new CallChangeEvent(mGroup.getStringId()));
                });
    }

    public void switchVideo() {
        // Mirrors the preview only while the front camera is in use.
        mIsFrontCamera = !mIsFrontCamera;
        if (mLocalProxyRenderer.getTarget() != null) {
            mLocalProxyRenderer.getTarget().setMirror(mIsFrontCamera);
        }
        mPeerConnectionHandler.getClient().switchCamera();
    }


    public void setSpeakerEnabled(boolean enable) {
        mIsSpeakerOn = enable;
        mAudio.setSpeakerEnabled(enable);
    }

    public void setMicEnabled(boolean enable) {
        mIsMute = !enable;
        mPeerConnectionHandler.getClient().setAudioEnabled(enable);
    }

    /**
     * Either id may be null, and ids with no connection are skipped. The old connection's renderer
     * is detached before the new one is posted to the callbacks.
     */
    public void updateSurfaceForConnection(String oldId, String newId) {
        if (oldId != null) {
            CallSingleConnection conn = mPeerConnectionHandler.getConnection(oldId);
            if (conn != null) {
                conn.getRemoteProxyRenderer().setTarget(null);
            }
        }
        if (newId != null) {
            CallSingleConnection conn = mPeerConnectionHandler.getConnection(newId);
            if (conn != null) {
                mHandler.post(() -> mCallbacks.onConnectionUpdated(newId,
                        mPeerConnectionHandler.getClient(),
                        conn.getRemoteProxyRenderer(),
                        conn.isRemoteRender())
                );
            }
        }
    }

    public void updateSurfaces() {
        if (isLocalVideoEnabled()) {
            mHandler.post(() -> {
                mCallbacks.onLocalVideoUpdated(mPeerConnectionHandler.getClient(), mLocalProxyRenderer);
            });
        }

        Set<Map.Entry<String, CallSingleConnection>> entries = mPeerConnectionHandler.getConnections().entrySet();
        List<ConnectionDetails> connectionDetails = new ArrayList<>();
        List<String> pendingIds = new ArrayList<>();
        int count = 0;
        // Splits connections by ICE state. For example, one pending connection and two connected
        // ones, one of which renders remote video, give onPeersConnected([pending]) and
        // onConnectionsUpdated(two details, 1).
        for (Map.Entry<String, CallSingleConnection> entry : entries) {
            if (!entry.getValue().isIceConnected()) {
                pendingIds.add(entry.getKey());
                continue;
            }
            connectionDetails.add(new ConnectionDetails(entry.getKey(),
                    mPeerConnectionHandler.getClient(),
                    entry.getValue().getRemoteProxyRenderer(),
                    entry.getValue().isRemoteRender()));

            if (entry.getValue().isRemoteRender()) {
                count++;
            }
        }

        if (!pendingIds.isEmpty())
            mHandler.post(() -> {
                mCallbacks.onPeersConnected(pendingIds);
            });

        if (!connectionDetails.isEmpty()) {
            // Copied into an effectively final variable so the lambda can capture it.
            int finalCount = count;
            mHandler.post(() -> {
                mCallbacks.onConnectionsUpdated(connectionDetails, finalCount);
            });
        }
    }

    public void setLocalVideoEnabled(boolean enable) {
        mIsLocalVideoEnabled = enable;
        mPeerConnectionHandler.setLocalVideoEnabled(enable);
        mHandler.post(() -> {
            mCallbacks.onLocalVideoUpdated(mPeerConnectionHandler.getClient(), mLocalProxyRenderer);
        });
    }

    public boolean hasAnyVideo() {
        // True if local video is on or any remote peer has video, as reported by
        // PeerConnectionHandler.
        return mIsLocalVideoEnabled || mPeerConnectionHandler.hasAnyVideo();
    }

    public boolean isLocalVideoEnabled() {
        return mIsLocalVideoEnabled;
    }

    public int getConnectedPeers() {
        return mPeerConnectionHandler.getCurrentPeerConnections();
    }

    public Set<String> getConnectedPeersIds() {
        return mPeerConnectionHandler.getConnectedPeers();
    }

    public Set<String> getEstablishedUsersWithVideo() {
        return mPeerConnectionHandler.getEstablishedUsersWithVideo();
    }


    public int getTotalPeers() {
        return mPeerConnectionHandler.getConnectionsCount();
    }

    /**
     * Logs the message and throwable and sets isError. Nothing is passed to the callbacks.
     */
    private void reportError(String s, Throwable e) {
        if (e != null) {
            Timber.e(e);
        }

        Timber.d("reportError: " + s);
        Timber.v("DISONNECT_FLOW %s", "Report error presenter");
        Timber.v("DISONNECT_FLOW %s", s);
        if (!isError) {
            isError = true;
        }
    }

    private void setState(ICallView.State state) {
        STATE = state;
        // The posted lambda reads STATE when it runs. If setState is called again before then, the
        // newer state is delivered.
        mHandler.post(() -> mCallbacks.onStateChanged(STATE));
    }


    @Override
    public void updateParts(MediaChatUpdateParts parts) {
        // Fetches the group again from the server, applies it on the main thread and reports the
        // current peer count.
        mSubscriptions.add(mApiProvider.updateGroup(parts.getGroupId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(synergyStream -> {
                    updateGroup(synergyStream);
                    mCallbacks.onPeerCountUpdated(mPeerConnectionHandler.getCurrentPeerConnections());
                }, e -> reportError(e.getMessage(), e)));
    }

    @Override
    public void onDisconnected(String id, boolean last) {
        if (mNoAnswerHandler != null) {
            mNoAnswerHandler.onUserDisconnected(id);
        }

        mHandler.post(() -> {
            // The last disconnect sends only onAllDisconnected. Other disconnects send
            // onPeerDisconnected plus the updated peer count.
            if (last) {
                mCallbacks.onAllDisconnected();
            } else {
                mCallbacks.onPeerDisconnected(id);
                mCallbacks.onPeerCountUpdated(mPeerConnectionHandler.getCurrentPeerConnections());
            }

        });
    }

    @Override
    public void onError(String room, String description) {
        // Called directly on the caller's thread and not posted.
        mCallbacks.onError(description);
    }

    @Override
    public void onConnectionUpdated(String userId, PeerConnectionClient client, CallSingleConnection connection) {
        if (mNoAnswerHandler != null) {
            mNoAnswerHandler.userConnectionEstablished(userId);
        }
        // Any established connection moves the whole call into the CALL state.
        setState(ICallView.State.CALL);
        mHandler.post(() -> {
            mCallbacks.onConnectionUpdated(userId, client, connection.getRemoteProxyRenderer(), connection.isRemoteRender());
            mCallbacks.onPeerCountUpdated(mPeerConnectionHandler.getCurrentPeerConnections());
        });
    }

    @Override
    public void onConnectionAdded(String userId) {
        if (mNoAnswerHandler != null) {
            // The user counts for no-answer only while its connection exists and is not yet
            // ICE-connected.
            if (mPeerConnectionHandler.getConnections().get(userId) != null
                    && !mPeerConnectionHandler.getConnections().get(userId).isIceConnected()) {
                mNoAnswerHandler.userAdded(userId);
            }
        }

        mHandler.post(() -> {
            mCallbacks.onPeerConnected(userId);
        });

        // Set after the callback is posted. Any added connection, even before ICE connects, stops
        // the no-answer timer through takeWhile.
        mIsConnected = true;
    }

    @Override
    public void onLosingConnectionWithClient(String id) {
        if (mNoAnswerHandler != null) {
            // A user losing connection is registered with the no-answer handler again through
            // userAdded.
            mNoAnswerHandler.userAdded(id);
        }
        mHandler.post(() -> mCallbacks.onLosingConnectionWithPeer(id));
    }

    public boolean isMute() {
        return mIsMute;
    }

    public boolean isSpeakerOn() {
        return mIsSpeakerOn;
    }

    /**
     * Order of teardown: stop no-answer tracking, end the subscriptions (this also stops the
     * timer), release peer connections, then stop audio. A reject is sent only when immediately is
     * true.
     */
    public void destroy(boolean immediately) {
        if (mNoAnswerHandler != null) {
            mNoAnswerHandler.destroy();
        }
        mSubscriptions.clear();
        mPeerConnectionHandler.release();
        mAudio.stop();
        if (immediately) {
            rejectCall();
        }
        mContext.clear();
    }

    @Override
    public void onMessageFromChannel(String remoteId, DataChannelMessage message) {
        // topUsers messages are dropped here.
        if (message.getType() == DataChannelMessage.Type.topUsers) {
            return;
        }

        // Messages are queued only while a speaking listener is set.
        if (mUsersSpeakingListener != null) {
            mSubject.onNext(new RxCombine.Combine2<>(remoteId, message));
        }
    }

    /**
     * Snapshot of one ICE-connected peer, sent to onConnectionsUpdated. hasVideo comes from
     * isRemoteRender.
     */
    public class ConnectionDetails {
        public final String remoteId;
        public final PeerConnectionClient client;
        public final ProxyRenderer<MirrorSurfaceViewRenderer> proxyRenderer;
        public final boolean hasVideo;

        ConnectionDetails(String remoteId,
                          PeerConnectionClient client,
                          ProxyRenderer<MirrorSurfaceViewRenderer> proxyRenderer,
                          boolean hasVideo) {
            this.remoteId = remoteId;
            this.client = client;
            this.proxyRenderer = proxyRenderer;
            this.hasVideo = hasVideo;
        }
    }

}
