/*
 * Receives peer connection callbacks from the AppRTC client and forwards each one, keyed by peer
 * id, to a ConnectionEventsRouter on the main thread through a Handler. Local SDP and ICE
 * candidate events are sent to the remote side through that peer's signaling client, which is
 * looked up from the router when the posted task runs. ICE connect, disconnect, completion, close
 * and error events go straight to the matching router callbacks. Stats reports are only logged,
 * and the client-wide close event is ignored.
 */
package co.galtefen.alsma.webrtc.call;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import co.galtefen.alsma.webrtc.connection.CallSingleConnection;

import org.bradarex.apprtc.PeerConnectionClient;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;

import timber.log.Timber;

/**
 * Peer connection events.
 */
public class CallPeerConnEvents implements PeerConnectionClient.PeerConnectionEvents {

    private static final String TAG = "CallPeerConnEvents";

    /**
     * Lookups and callbacks supplied by the owning call. This class calls them on the main thread,
     * except getCallStartedTime, which onLocalDescription reads on the callback's own thread.
     */
    public interface ConnectionEventsRouter {

        void reportError(String peerId, String message);

        void reportError(String peerId);

        long getCallStartedTime();

        CallSingleConnection getConnection(String peerId);

        void onPeerConnected(String peerId);

        void onConnectionFullyEstablished(String peerId);

        void onPeerDisconnected(String peerId);

        void onConnectionClosed(String peerId);
    }

    private PeerConnectionClient mPeerConnectionClient;

    private ConnectionEventsRouter mRouter;

    /**
     * Bound to the main looper, so every posted router call runs on the UI thread no matter which
     * thread raised the event.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private PeerConnectionClient.PeerConnectionParameters mPeerConnectionParameters;

    public CallPeerConnEvents(PeerConnectionClient peerConnectionClient, PeerConnectionClient.PeerConnectionParameters parameters,
                              ConnectionEventsRouter router) {
        mRouter = router;
        mPeerConnectionParameters = parameters;
        mPeerConnectionClient = peerConnectionClient;
    }

    // Send local peer connection SDP and ICE candidates to remote party.
    // All callbacks are invoked from peer connection client looper thread and
    // are routed to UI thread.
    @Override
    public void onLocalDescription(final String peerId, final boolean isInitiator, final SessionDescription sdp) {
        // The delay is measured when the SDP arrives, before the task is posted, so it excludes
        // the wait in the queue; a call started at 1000 ms with an SDP at 1350 ms logs
        // delay=350ms.
        final long delta = System.currentTimeMillis() - mRouter.getCallStartedTime();
        mHandler.post(() -> {
            // The connection may be gone by the time the task runs. A null result skips sending,
            // but the bitrate step below still runs.
            CallSingleConnection callClient = mRouter.getConnection(peerId);
            if (callClient != null) {
                Log.d(TAG, "Sending " + sdp.type + ", delay=" + delta + "ms");
                // Whether to send an offer or an answer is decided by the signaling parameters'
                // initiator flag, not by the isInitiator argument. Missing parameters count as the
                // answering side.
                if (callClient.getSignalingParameters() != null && callClient.getSignalingParameters().initiator) {
                    callClient.getAppRTCClient().sendOfferSdp(sdp);
                } else {
                    callClient.getAppRTCClient().sendAnswerSdp(sdp);
                }
            }
            // setVideoMaxBitrate is called only for a positive configured maximum; zero or less
            // skips it.
            if (mPeerConnectionParameters.videoMaxBitrate > 0) {
                Log.d(TAG, "Set video maximum bitrate: " + mPeerConnectionParameters.videoMaxBitrate);
                mPeerConnectionClient.setVideoMaxBitrate(peerId, mPeerConnectionParameters.videoMaxBitrate);
            }
        });
    }

    @Override
    public void onIceCandidate(final String peerId, final IceCandidate candidate) {
        mHandler.post(() -> {
            CallSingleConnection connectionClient = mRouter.getConnection(peerId);
            if (connectionClient != null) {
                connectionClient.getAppRTCClient().sendLocalIceCandidate(candidate);
            }
        });
    }

    @Override
    public void onIceCandidatesRemoved(final String peerId, final IceCandidate[] candidates) {
        mHandler.post(() -> {
            CallSingleConnection connectionClient = mRouter.getConnection(peerId);
            if (connectionClient != null) {
                connectionClient.getAppRTCClient().sendLocalIceCandidateRemovals(candidates);
            }
        });
    }

    @Override
    public void onIceConnected(String peerId) {
        mHandler.post(() -> mRouter.onPeerConnected(peerId));
    }

    @Override
    public void onIceDisconnected(String peerId) {
        mHandler.post(() -> mRouter.onPeerDisconnected(peerId));
    }

    @Override
    public void onPeerConnectionStatsReady(String peerId, StatsReport[] reports) {
        // Reports are not forwarded anywhere; only the peer id is logged.
        Timber.d("STATS: stats for id: %s", peerId);
    }

    @Override
    public void onPeerConnectionClosed() {}

    @Override
    public void onPeerConnectionError(final String peerId, String s) {
        mHandler.post(() -> mRouter.reportError(peerId, s));
    }

    @Override
    public void onConnectionClosed(String peerId) {
        mHandler.post(() -> mRouter.onConnectionClosed(peerId));
    }

    @Override
    public void onPeerConnectionError(final String peerId) {
        mHandler.post(() -> mRouter.reportError(peerId));
    }

    @Override
    public void onConnectionCompleted(String peerId) {
        mHandler.post(() -> mRouter.onConnectionFullyEstablished(peerId));
    }
}
