/*
 * Relays AppRTC signaling callbacks to a PeerConnectionClient. SDP and ICE callbacks are posted to
 * the main looper, where the client is checked before use. A remote hang-up calls the disconnect
 * action, also on the main thread, while channel errors call the error action directly on the
 * caller's thread.
 */
package co.galtefen.alsma.webrtc.ui;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.bradarex.apprtc.AppRTCClient;
import org.bradarex.apprtc.PeerConnectionClient;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

import rx.functions.Action1;

public class CallSignalingEvents implements AppRTCClient.SignalingEvents{
    private static final String TAG = "CallSignalingEvents";

    private PeerConnectionClient mPeerConnectionClient;
    /**
     * Bound to the main looper, so every posted block runs on the UI thread, whichever thread
     * delivered the signal.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Action1<String> mErrorAction;
    private Action1<String> mDisconnectAction;

    public CallSignalingEvents(PeerConnectionClient client, Action1<String> disconnectAction, Action1<String> errorAction) {
        mPeerConnectionClient = client;
        mDisconnectAction = disconnectAction;
        mErrorAction = errorAction;
    }

    @Override
    public void onRemoteDescription(final String connId, final boolean initiator, final SessionDescription
            sdp) {
        Log.d(TAG, "onRemoteDescription " + connId);

        mHandler.post(() -> {
            if (mPeerConnectionClient == null) {
                Log.e(TAG, "Received remote SDP for non-initilized peer connection.");
                return;
            }

            // The remote description is set first; only the side that did not start the exchange
            // (initiator false) then creates an answer for this connection.
            mPeerConnectionClient.setRemoteDescription(connId, sdp);
            if (!initiator) {
                Log.d(TAG, "Creating ANSWER...");
                mPeerConnectionClient.createAnswer(connId);
            }
        });
    }

    @Override
    public void onRemoteIceCandidate(final String connId, final IceCandidate candidate) {
        Log.d(TAG, "onRemoteIceCandidate " + connId);

        mHandler.post(() -> {
            if (mPeerConnectionClient == null) {
                Log.e(TAG, "Received ICE candidate for a non-initialized peer connection.");
                return;
            }

            mPeerConnectionClient.addRemoteIceCandidate(connId, candidate);
        });
    }

    @Override
    public void onRemoteIceCandidatesRemoved(final String connId, final IceCandidate[] candidates) {
        Log.d(TAG, "onRemoteIceCandidatesRemoved " + connId);

        mHandler.post(() -> {
            if (mPeerConnectionClient == null) {
                Log.e(TAG, "Received ICE candidate removals for a non-initialized peer connection.");
                return;
            }

            mPeerConnectionClient.removeRemoteIceCandidates(connId, candidates);
        });
    }

    @Override
    public void onChannelClose(final String connId) {
        Log.d(TAG, "onChannelClose " + connId);

        // The connection id goes to the disconnect action, which may be null, on the main thread.
        mHandler.post(() -> {
            Log.d(TAG, "Remote end hung up; dropping PeerConnection");
            if (mDisconnectAction != null)
                mDisconnectAction.call(connId);
        });
    }

    @Override
    public void onChannelError(String connId, String error){
        Log.d(TAG, "onChannelError: " + connId + " " + error);
        // Unlike the other callbacks, this is not posted, so the error action runs on whatever
        // thread reported the error.
        if (mErrorAction != null)
            mErrorAction.call(error);
    }
}
