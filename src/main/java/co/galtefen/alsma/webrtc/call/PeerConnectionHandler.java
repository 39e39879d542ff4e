/*
 * Keeps one WebRTC peer connection for each remote peer in a group media call, all created on one
 * shared PeerConnectionClient and driven by socket messages. Socket responses reach three handlers
 * through a tracking listener. An offer or DO_OFFER command from an unknown peer becomes an
 * AddConnectionData passed to addConnection, which builds the per-peer signaling client, stores
 * the connection and starts the offer or answer exchange. Messages from peers without a connection
 * are buffered and replayed once the connection exists. CallPeerConnEvents reports per-peer
 * connection events back through the router methods, and every change is fanned out to the
 * registered observers. release closes everything and unregisters the socket listener.
 */
package co.galtefen.alsma.webrtc.call;

import android.content.Context;

import androidx.collection.ArraySet;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.data.models.media_chat.Command;
import co.galtefen.alsma.data.models.media_chat.MediaChatCommand;
import co.galtefen.alsma.data.models.media_chat.MediaChatMessage;
import co.galtefen.alsma.data.models.media_chat.MediaChatUpdateParts;
import co.galtefen.alsma.data.models.media_chat.MediaChatVideo;
import co.galtefen.alsma.data.socket.SocketResponse;
import co.galtefen.alsma.webrtc.call.data_channel.DataChannelHighway;
import co.galtefen.alsma.webrtc.call.data_channel.IDataChannelListener;
import co.galtefen.alsma.webrtc.call.stats.MyStatsHandler;
import co.galtefen.alsma.webrtc.connection.AddConnectionData;
import co.galtefen.alsma.webrtc.connection.AddConnectionHandler;
import co.galtefen.alsma.webrtc.connection.CallSingleConnection;
import co.galtefen.alsma.webrtc.socket.SocketAppRtcClient;
import co.galtefen.alsma.webrtc.ui.CallSignalingEvents;
import co.galtefen.alsma.webrtc.ui.CallTrackingListener;
import co.galtefen.alsma.webrtc.ui.ICallView;
import co.galtefen.alsma.webrtc.ui.WebRtcUtils;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

import org.bradarex.apprtc.AppRTCClient;
import org.bradarex.apprtc.PeerConnectionClient;
import org.bradarex.apprtc.util.MirrorSurfaceViewRenderer;
import org.bradarex.apprtc.util.ProxyRenderer;
import org.webrtc.IceCandidate;

import rx.Subscription;

import timber.log.Timber;

/**
 * Acts as the ConnectionEventsRouter given to CallPeerConnEvents, so per-peer connect, disconnect,
 * close and error events come back here and are resolved against mCallConnectionMap.
 */
class PeerConnectionHandler implements CallPeerConnEvents.ConnectionEventsRouter {

    /**
     * Live connections keyed by remote peer id. As a ConcurrentHashMap, its key and value views
     * can be iterated while disconnect removes entries, which release relies on, without throwing
     * ConcurrentModificationException.
     */
    private Map<String, CallSingleConnection> mCallConnectionMap = new ConcurrentHashMap<>();
    /**
     * Peers whose ICE dropped in onPeerDisconnected. Only peers in this set are torn down by
     * onConnectionClosed or reportError(connectionId, ...), and reconnecting removes them.
     */
    private Set<String> mCandidatesForDisconnection = new ConcurrentSkipListSet<>();
    /**
     * Video messages that arrived before their author had a connection, keyed by author id.
     * addConnection replays and removes them.
     */
    private Map<String, ArrayList<MediaChatVideo>> mPendingMessagesMap = new HashMap<>();
    private CallSignalingEvents mSignalingEvents;
    private AddConnectionHandler mAddConnectionHandler;
    private PeerConnectionClient mClient;
    private SignalingParametersProvider mSignalingParametersProvider = new SignalingParametersProvider();
    /**
     * Observers notified in list order: the caller's callback first, then the NodeManager added at
     * the end of the constructor.
     */
    private List<IPeerConnectionCallback> mConnectionObservers = new ArrayList<>();
    private SynergyStream mGroup;
    /**
     * Copied into every new SocketAppRtcClient in addConnection. It also gates
     * setLocalVideoWhenTopUsers.
     */
    private boolean mIsLocalVideoEnabled;
    private long mCallStartedTime;
    private DataChannelHighway mDataChannel;
    private Subscription mGroupChangesSubscription;
    private CallTrackingListener mTrackingListener;
    private MyStatsHandler mStatsHandler;
    private TopUsersListener mTopUsersListener;
    private NodeManager mNodeManager;

    /**
     * Recomputed only in onPeerConnected, so it holds the count of ICE-connected peers as of the
     * last connect event.
     */
    private int mConnectedPeers;
    private Timer mStatsTimer;

    PeerConnectionHandler(Context context, SynergyStream group, int videoWidth,
                          int videoHeight, ProxyRenderer<MirrorSurfaceViewRenderer> renderer,
                          IPeerConnectionCallback connectionCallback, boolean isLocalRenderEnabled) {

        // Routes socket responses by kind to the command, video and other-event handlers. It is
        // registered with the socket API later in this constructor and removed in release.
        mTrackingListener = new CallTrackingListener(
                socketResponse -> handleMediaChatCommand(socketResponse),
                socketResponse -> handleMediaChatVideo(socketResponse),
                socketResponse -> handleOtherCommand(socketResponse));

        mDataChannel = new DataChannelHighway();

        mClient = new PeerConnectionClient();
        mConnectionObservers.add(connectionCallback);
        mGroup = group;

        mIsLocalVideoEnabled = isLocalRenderEnabled;


        // This data channel parameter set is embedded as the last argument of the peer connection
        // parameters. The same parameters object is then given to both CallPeerConnEvents and the
        // factory.
        final PeerConnectionClient.DataChannelParameters dataChannelParameters = new PeerConnectionClient.DataChannelParameters(
                true, -1, -1, "", false, -1);
        final PeerConnectionClient.PeerConnectionParameters peerConnectionParameters =
                new PeerConnectionClient.PeerConnectionParameters(
                        true, false,
                        true, videoWidth, videoHeight, 0,
                        0, "VP8", true, false, 0, "OPUS", false,
                        false, false, false, false, false, true,
                        false, dataChannelParameters);

        CallPeerConnEvents callActivityPeerConnEvents = new CallPeerConnEvents(mClient,
                peerConnectionParameters, this);

        VideoCapturerProvider mCapturerProvider = new VideoCapturerProvider();

        // The factory is created once here, and every per-peer connection built later in
        // addConnection comes from it.
        mClient.createPeerConnectionFactory(context, peerConnectionParameters,
                callActivityPeerConnEvents, mCapturerProvider.getVideoCapturer(context),
                renderer);

        // A channel close reported by signaling leads to a final disconnect of that peer.
        // Signaling errors go to reportError(String), which notifies observers with a null peer
        // id.
        mSignalingEvents = new CallSignalingEvents(mClient,
                peerId -> {
                    Timber.v("CallSignalingEvents channel close: %s ", WebRtcUtils.shortId(peerId));
                    disconnect(peerId);
                },
                this::reportError);

        // Connection creation is delegated to AddConnectionHandler, which hands its data back to
        // addConnection together with the constructor's context.
        mAddConnectionHandler = new AddConnectionHandler(data -> addConnection(data, context));

        AlsmSDK.getInstance().getSocketApi().addListener(mTrackingListener);

        // Each data channel the client reports as ready is registered in mDataChannel under the
        // client-supplied key. disconnect later removes channels by peer id.
        mClient.setOnDataChannelReadyListener((s, dataChannel) ->
        {
            mDataChannel.addChannel(s, dataChannel);
        });

        // NodeManager must exist before the next lines, because the stats handler and the data
        // channel listeners use its current node.
        mNodeManager = new NodeManager(mDataChannel, this);

        mStatsHandler = new MyStatsHandler(mClient, mNodeManager.getCurrentNode());
        mTopUsersListener = new TopUsersListener(this);
        mDataChannel.registerListener(mTopUsersListener);
        mDataChannel.registerListener(mNodeManager.getCurrentNode());

        // Adding NodeManager as an observer lets it receive the same connection notifications as
        // the caller's callback.
        mConnectionObservers.add(mNodeManager);
    }

    /**
     * Only swaps the listener that TopUsersListener forwards reports to. The data channel
     * registration done in the constructor stays in place.
     */
    void setTopUsersListener(ITopUsersReportListener topUsersListener) {
        mTopUsersListener.setListener(topUsersListener);
    }

    /**
     * Registers or unregisters the given listener on the data channel hub, so it receives or stops
     * receiving data channel messages.
     */
    void enableUserSpeakingListener(boolean enable, IDataChannelListener listener) {
        if (enable) {
            mDataChannel.registerListener(listener);
        } else {
            mDataChannel.unregisterListener(listener);
        }
    }

    Map<String, CallSingleConnection> getConnections() {
        return mCallConnectionMap;
    }


    void setCallStartedTime(long mCallStartedTime) {
        this.mCallStartedTime = mCallStartedTime;
    }

    /**
     * Applies the top-users visibility only while local video is enabled. Unlike
     * setLocalVideoEnabled, it leaves mIsLocalVideoEnabled unchanged, so a later top-users change
     * can switch video back on.
     */
    void setLocalVideoWhenTopUsers(boolean show) {
        if (!mIsLocalVideoEnabled) return;
        updateLocalVideo(show);
    }

    void setLocalVideoEnabled(boolean enabled) {
        mIsLocalVideoEnabled = enabled;
        updateLocalVideo(enabled);
    }

    /**
     * Toggles local video on the shared client, then tells each existing peer through a
     * MediaChatMessage built from that connection's signaling parameters. Each send gets a fresh
     * random UUID; its result is ignored and errors are only printed. Finally, each peer's
     * AppRTCClient flag is updated to match.
     */
    private void updateLocalVideo(boolean enabled) {
        // Returns early after release, which sets mClient to null.
        if (mClient == null) return;
        mClient.setVideoEnabled(enabled);

        for (CallSingleConnection conn : mCallConnectionMap.values()) {
            AppRTCClient.SignalingParameters params = conn.getSignalingParameters();

            MediaChatMessage msg = new MediaChatMessage();
            msg.setVideoRender(enabled);
            msg.setSid(params.sid);
            msg.setThisId(params.localId);
            msg.setRemoteId(params.remoteId);
            AlsmSDK.getInstance().getApi().sendMediaChatMessage(
                    params.groupId, params.remoteId, params.mediaChatId,
                    msg, UUID.randomUUID().toString()
            ).subscribe(e -> {
            }, Throwable::printStackTrace);
            conn.getAppRTCClient().setIsLocalVideoRender(enabled);
        }

    }

    /**
     * Builds a new ArraySet on each call, holding the ids of peers whose ICE is currently
     * connected.
     */
    Set<String> getConnectedPeers() {
        return Stream.of(mCallConnectionMap)
                .filter(conn -> conn.getValue().isIceConnected())
                .map(Map.Entry::getKey)
                .collect(ArraySet::new, ArraySet::add);
    }

    /**
     * Same as getConnectedPeers, but a peer must also have video enabled. For example, two
     * ICE-connected peers with video off on one yield a single id.
     */
    Set<String> getEstablishedUsersWithVideo() {
        return Stream.of(mCallConnectionMap)
                .filter(conn -> conn != null && conn.getValue().isIceConnected()
                        && conn.getValue().isVideoEnabled())
                .map(Map.Entry::getKey)
                .collect(ArraySet::new, ArraySet::add);
    }

    public PeerConnectionClient getClient() {
        return mClient;
    }

    /**
     * Builds the per-peer connection and starts the SDP exchange. For the DO_OFFER path, the
     * message and sid are null, so the peer becomes the side that begins the exchange or simply
     * waits.
     */
    private void addConnection(AddConnectionData addConnectionData,
                               Context context) {
        // A connection request arriving after release is dropped.
        if (mClient == null) return;
        String senderId = addConnectionData.getRemoteId();
        String videoData = addConnectionData.getMessage();
        String sid = addConnectionData.getSid();
        CallSingleConnection.Builder builder = CallSingleConnection.newBuilder();

        AppRTCClient client = new SocketAppRtcClient(mSignalingEvents, context);
        client.setIsLocalVideoRender(mIsLocalVideoEnabled);

        ProxyRenderer<MirrorSurfaceViewRenderer> proxyRenderer = new ProxyRenderer<>();

        // Signaling parameters are derived from the current group plus the sender's raw message,
        // id and sid. They decide initiator, offerSdp and iceCandidates below.
        AppRTCClient.SignalingParameters signalingParameters =
                mSignalingParametersProvider.provideSignalingParamters(mGroup, videoData,
                        senderId,
                        sid);

        CallSingleConnection connection = builder
                .appRTCClient(client)
                .isRemoteRender(addConnectionData.isRemoteRender())
                .remoteProxyRenderer(proxyRenderer)
                .signalingParameters(signalingParameters)
                .build();

        // The map entry is in place before the peer connection is created, so router callbacks
        // that look up this peer through getConnection can find it. A second put for the same id
        // replaces the earlier entry.
        mCallConnectionMap.put(senderId, connection);
        client.signalingParametersReady(signalingParameters);


        mClient.createPeerConnection(connection.getRemoteRenderers(), signalingParameters);

        // As initiator, the client creates an offer. Otherwise, an incoming offer SDP is set as
        // the remote description and answered, and any ICE candidates carried in the parameters
        // are added after that.
        if (signalingParameters.initiator) {
            Timber.d("Creating OFFER...");
            // If user is offerer - create and send offer to remote user
            Timber.e("create offer %s", senderId);
            mClient.createOffer(signalingParameters.remoteId);
        } else {
            if (signalingParameters.offerSdp != null) {
                mClient.setRemoteDescription(signalingParameters.remoteId, signalingParameters.offerSdp);
                Timber.d("Creating ANSWER...");
                Timber.e("create answer %s", senderId);
                mClient.createAnswer(signalingParameters.remoteId);
            }
            if (signalingParameters.iceCandidates != null) {
                Timber.e("adding ICE %s", senderId);
                for (IceCandidate iceCandidate : signalingParameters.iceCandidates) {
                    mClient.addRemoteIceCandidate(signalingParameters.remoteId, iceCandidate);
                }
                // Add ICE candidates received from socket before local description being set.
            }
        }

        // Buffered messages are replayed in arrival order, and each replay fires
        // notifyConnectionUpdated. Observers therefore see those updates before
        // notifyConnectionAdded for the same peer.
        if (mPendingMessagesMap.get(senderId) != null)
            for (MediaChatVideo msg : mPendingMessagesMap.get(senderId))
                receiveServiceMsg(connection, msg);
        mPendingMessagesMap.remove(senderId);
        notifyConnectionAdded(senderId);

    }


    void updateGroup(SynergyStream group) {
        mGroup = group;
    }


    /**
     * Media chat command data receiving
     *
     * @param socketResponse - server response to parse
     */
    private void handleMediaChatCommand(SocketResponse socketResponse) {
        // A command is dropped only when both media chat ids are non-null and differ. If either id
        // is null, the command is processed.
        MediaChatCommand data = (MediaChatCommand) socketResponse.getData();
        if (data.getMediaChatId() != null && mGroup.getMediaChatId() != null)
            if (!data.getMediaChatId().equals(mGroup.getMediaChatId()))
                return;
        // DO_OFFER is acted on only when no connection exists for the sender id. It creates a
        // connection for the remote id with no SDP or sid and remote render off.
        if (data.getCommand() == Command.DO_OFFER && mCallConnectionMap.get(data.getSenderId()) == null) {
            Timber.v("BASE_FLOW %s", "receive DO_OFFER");
            Timber.d("mediaChatCommand %s DO_OFFER", WebRtcUtils.shortId(data.getRemoteId()));
            Timber.e("regular is offer %s", data.getRemoteId());
            mAddConnectionHandler.addConnection(data.getRemoteId(), null, null, false);
        } else if (data.getCommand() == Command.CLOSE_CHAT) {
            // CLOSE_CHAT is ignored while the shared call state is NO_ANSWER. Otherwise it is a
            // final disconnect, whereas DO_STOP below is never final, so it can't signal that the
            // whole call ended.
            if (RtcCallHandler.STATE == ICallView.State.NO_ANSWER) return;
            Timber.v("DISONNECT_FLOW %s", "CLOSE_CHAT");
            Timber.v("BASE_FLOW %s", "receive CLOSE_CHAT");
            Timber.d("mediaChatCommand %s CLOSE_CHAT", WebRtcUtils.shortId(data.getRemoteId()));
            disconnect(data.getRemoteId(), true);
        } else if (data.getCommand() == Command.DO_STOP) {
            Timber.v("BASE_FLOW %s", "receive DO_STOP");
            Timber.v("DISONNECT_FLOW %s", "DO_STOP");
            Timber.d("mediaChatCommand %s DO_STOP", WebRtcUtils.shortId(data.getRemoteId()));
            disconnect(data.getRemoteId(), false);
        }
    }


    private void handleMediaChatVideo(SocketResponse socketResponse) {
        // Connections and pending buffers for video messages are keyed by the author id.
        MediaChatVideo data = (MediaChatVideo) socketResponse.getData();

        CallSingleConnection current = mCallConnectionMap.get(data.getAuthor().getId());
        // An offer from an unknown author creates a connection, a message from a known author is
        // forwarded to it, and anything else is buffered. For example, a non-offer message that
        // arrives before its author's offer waits in mPendingMessagesMap until addConnection
        // replays it.
        if (data.getMsg().getData() != null && WebRtcUtils.isOffer(data.getMsg().getData()) && current == null) {
            Timber.v("BASE_FLOW %s", "receive OFFER");
            Timber.d("MediaChatVideo %s OFFER", WebRtcUtils.shortId(data.getAuthor().getId()));
            Timber.e("Video is offer %s", data.getRemoteId());
            mAddConnectionHandler.addConnection(data.getAuthor().getId(),
                    data.getMsg().getData(), data.getMsg().getSid(), data.getMsg().isVideoRender());

        } else if (current != null) {
            Timber.v("BASE_FLOW %s", "receive Service msg");
            // The remote render flag follows the latest message from this peer, which hasAnyVideo
            // reads.
            current.setRemoteRender(data.getMsg().isVideoRender());
            receiveServiceMsg(current, data);

        } else {
            Timber.v("BASE_FLOW %s", "receive pending msg");
            Timber.e("Video is pending %s", data.getRemoteId());
            if (mPendingMessagesMap.get(data.getAuthor().getId()) == null)
                mPendingMessagesMap.put(data.getAuthor().getId(), new ArrayList<>());
            mPendingMessagesMap.get(data.getAuthor().getId()).add(data);
        }
    }

    /**
     * Only CHAT_UPDATE_PARTS is handled; every other event is ignored.
     */
    private void handleOtherCommand(SocketResponse socketResponse) {
        switch (socketResponse.getEvent()) {
            case CHAT_UPDATE_PARTS:
                MediaChatUpdateParts parts = (MediaChatUpdateParts) socketResponse.getData();
                notifyUpdateParts(parts);
                break;
        }
    }

    /**
     * The raw message data is passed to the peer's signaling client, and observers are then told
     * the connection changed.
     */
    private void receiveServiceMsg(CallSingleConnection connection, MediaChatVideo data) {
        Timber.d("MediaChatVideo %s RTC_SYSTEM_MSG %s", WebRtcUtils.shortId(data.getAuthor().getId()), data.getChatMsgType());
        connection.getAppRTCClient().onReceive(data.getMsg().getData());
        Timber.e("on connection updated %s", data.getRemoteId());
        notifyConnectionUpdated(data.getRemoteId(), connection);
    }

    @Override
    public CallSingleConnection getConnection(String peerId) {
        return mCallConnectionMap.get(peerId);
    }

    @Override
    public long getCallStartedTime() {
        return mCallStartedTime;
    }

    @Override
    public void onPeerConnected(String peerId) {
        // Recounts ICE-connected peers over the whole map. For example, three connections with two
        // connected set mConnectedPeers to 2. A peer that had dropped is unmarked and reported as
        // updated, which signals a reconnect.
        CallSingleConnection connection = mCallConnectionMap.get(peerId);

        Timber.e("on peer connected %s", peerId);
        if (connection != null) {
            connection.setIceConnected(true);
            int connections = 0;
            for (CallSingleConnection connection1 : mCallConnectionMap.values())
                if (connection1.isIceConnected()) connections++;
            mConnectedPeers = connections;

            if (isCandidateForDisconnection(peerId)) {
                removeCandidateFromDisconnection(peerId);
                notifyConnectionUpdated(peerId, connection);
            }
        }
    }

    @Override
    public void onPeerDisconnected(String peerId) {
        Timber.v("DISONNECT_FLOW %s", "onPeerDisconnected " + peerId);
        Timber.e("on peer disconnected %s", peerId);
        // Teardown is not done here: the peer is only marked and observers are warned. Removal
        // waits for onConnectionClosed or a per-peer error.
        CallSingleConnection connection = mCallConnectionMap.get(peerId);
        if (connection != null) {
            setCandidateForDisconnection(peerId);
            connection.setIceConnected(false);
            notifyLosingConnection(peerId);
        }

    }

    @Override
    public void onConnectionClosed(String peerId) {
        Timber.e("on connection closed %s", peerId);
        // A close disconnects only peers previously marked by an ICE drop. A close without that
        // mark leaves the map entry in place.
        if (isCandidateForDisconnection(peerId)) {
            disconnect(peerId);
        }
    }

    @Override
    public void reportError(String errorMessage) {
        notifyError(null, errorMessage);
    }

    @Override
    public void reportError(String connectionId, String errorMessage) {
        // Observers always get the error. The connection is removed only if the peer had already
        // lost ICE.
        Timber.e("on error %s", connectionId);
        notifyError(connectionId, errorMessage);
        if (isCandidateForDisconnection(connectionId)) {
            disconnect(connectionId);
        }

    }

    @Override
    public void onConnectionFullyEstablished(String peerId) {
        // Unknown peers, for example ones already disconnected, produce no notification.
        CallSingleConnection connection = mCallConnectionMap.get(peerId);
        if (connection != null) {
            notifyConnectionUpdated(peerId, connection);
        }
    }


    private void disconnect(String peerId) {
        disconnect(peerId, true);
    }

    /**
     * Releases the peer's signaling client and renderer target, removes it from the map, closes
     * its peer connection and data channel, then notifies observers even when the peer was
     * unknown. The whole-call flag is true only for a final disconnect that leaves the map empty.
     * For example, with two peers, CLOSE_CHAT from the first gives false, and from the second
     * gives true.
     */
    private void disconnect(String peerId, boolean isFinal) {
        CallSingleConnection conn = mCallConnectionMap.get(peerId);
        if (conn != null) {
            Timber.e("disconnecting... %s", peerId);
            conn.getAppRTCClient().disconnect();
            if (conn.getRemoteProxyRenderer().getTarget() != null)
                conn.getRemoteProxyRenderer().getTarget().release();
            mCallConnectionMap.remove(peerId);
            // Runs while mClient is still set, including from release, whose disconnect loop comes
            // before mClient is nulled.
            mClient.close(peerId);
            mDataChannel.removeChannel(peerId);
        }
        notifyDisconnect(peerId, isFinal && mCallConnectionMap.size() == 0);
    }

    int getCurrentPeerConnections() {
        return mConnectedPeers;
    }

    int getConnectionsCount() {
        return mCallConnectionMap.size();
    }


    /**
     * Disconnects every peer non-finally, so observers never receive the whole-call flag from
     * release. It then closes the shared client, timers, data channels and NodeManager. The null
     * checks make a second call skip the parts already released.
     */
    void release() {
        // Destroy peer connection factory after removing its observer
        Timber.v("BASE_FLOW %s", "disconnect presenter boolean");
        Timber.v("DISCONNECT");
        for (String s : mCallConnectionMap.keySet())
            disconnect(s, false);
        for (CallSingleConnection connection : mCallConnectionMap.values()) {
            ProxyRenderer<MirrorSurfaceViewRenderer> renderer = connection.getRemoteProxyRenderer();
            if (renderer != null)
                renderer.setTarget(null);
        }

        mCallConnectionMap.clear();

        if (mClient != null) {
            // The stats handler is disposed only while the client still exists, so a repeated
            // release does not dispose it twice.
            mStatsHandler.dispose();
            mClient.setOnDataChannelReadyListener(null);
            mClient.close();
            mClient = null;
        }

        if (mGroupChangesSubscription != null) {
            mGroupChangesSubscription.unsubscribe();
            mGroupChangesSubscription = null;
        }

        if (mStatsTimer != null) {
            mStatsTimer.cancel();
            mStatsTimer = null;
        }

        if (mDataChannel != null) mDataChannel.dispose();
        if (mNodeManager != null) {
            mNodeManager.dispose();
            mNodeManager = null;
        }
        // Unregistering the socket listener stops further socket messages from reaching the
        // handlers.
        AlsmSDK.getInstance().getSocketApi().removeListener(mTrackingListener);
        mCandidatesForDisconnection.clear();
    }

    private void setCandidateForDisconnection(String sender) {
        mCandidatesForDisconnection.add(sender);
        Timber.e("set as candidate for disconnect %s", sender);
    }

    private void removeCandidateFromDisconnection(String sender) {
        mCandidatesForDisconnection.remove(sender);
        Timber.e("remove as candidate for disconnect %s", sender); 
    }

    private boolean isCandidateForDisconnection(String sender) {
        return mCandidatesForDisconnection.contains(sender);
    }


    /**
     * Returns true as soon as any connection has its remote render flag set from that peer's
     * messages or its creation data.
     */
    boolean hasAnyVideo() {

        for (CallSingleConnection conn : mCallConnectionMap.values()) {
            if (conn.isRemoteRender()) return true;
        }

        return false;

    }


    /**
     * Observers notifiers
     */

    private void notifyConnectionAdded(String peerId) {
        // Each notifier calls the observers in list order, with the caller's callback before
        // NodeManager.
        for (IPeerConnectionCallback observer : mConnectionObservers) {
            observer.onConnectionAdded(peerId);
        }
    }

    private void notifyConnectionUpdated(String peerId, CallSingleConnection connection) {
        for (IPeerConnectionCallback observer : mConnectionObservers) {
            // Observers receive the shared PeerConnectionClient along with the connection, so they
            // can act on this peer's media.
            observer.onConnectionUpdated(peerId, mClient, connection);
        }
    }

    private void notifyUpdateParts(MediaChatUpdateParts parts) {
        for (IPeerConnectionCallback observer : mConnectionObservers) {
            observer.updateParts(parts);
        }
    }

    private void notifyLosingConnection(String peerId) {
        for (IPeerConnectionCallback observer : mConnectionObservers) {
            observer.onLosingConnectionWithClient(peerId);
        }
    }

    private void notifyError(String peerId, String error) {
        for (IPeerConnectionCallback observer : mConnectionObservers) {
            observer.onError(peerId, error);
        }
    }

    private void notifyDisconnect(String peer, boolean disconnectActivity) {
        for (IPeerConnectionCallback observer : mConnectionObservers) {
            // disconnectActivity comes from disconnect and is true only for a final disconnect of
            // the last remaining peer.
            observer.onDisconnected(peer, disconnectActivity);
        }
    }


}
