// Stand-in for org.bradarex.apprtc.AppRTCClient, the signalling contract of the AppRTC sample code
// that the app's calls were built on; no registry serves it. Written from its callers
// (co/galtefen/alsma/webrtc: SocketAppRtcClient, CallSignalingEvents, SignalingParametersProvider,
// PeerConnectionHandler), with only the members they use.
package org.bradarex.apprtc;

import java.util.List;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

/**
 * Signalling for one remote peer: sends the local SDP and ICE candidates and hands what arrives
 * for that peer to {@link SignalingEvents}.
 */
public interface AppRTCClient {

    /**
     * Gives the client the parameters of its connection; it must come before any send or receive.
     */
    void signalingParametersReady(SignalingParameters signalingParameters);

    void sendOfferSdp(SessionDescription sdp);

    void sendAnswerSdp(SessionDescription sdp);

    void sendLocalIceCandidate(IceCandidate candidate);

    void sendLocalIceCandidateRemovals(IceCandidate[] candidates);

    /**
     * A signalling message from the remote peer, as the JSON text it was sent in.
     */
    void onReceive(String message);

    /**
     * Whether the local video renders; sent along with every message.
     */
    void setIsLocalVideoRender(boolean isLocalVideoRender);

    void disconnect();

    /**
     * What one peer connection is set up from: the ICE servers, which side makes the offer, the
     * ids of both users, of the group and of its media chat, the remote offer and early ICE
     * candidates (answering side only), and the session id.
     */
    class SignalingParameters {
        public final List<PeerConnection.IceServer> iceServers;
        public final boolean initiator;
        public final String localId;
        public final String remoteId;
        public final String groupId;
        public final String mediaChatId;
        public final SessionDescription offerSdp;
        public final List<IceCandidate> iceCandidates;
        public final String sid;

        public SignalingParameters(List<PeerConnection.IceServer> iceServers, boolean initiator,
                                   String localId, String remoteId, String groupId,
                                   String mediaChatId, SessionDescription offerSdp,
                                   List<IceCandidate> iceCandidates, String sid) {
            this.iceServers = iceServers;
            this.initiator = initiator;
            this.localId = localId;
            this.remoteId = remoteId;
            this.groupId = groupId;
            this.mediaChatId = mediaChatId;
            this.offerSdp = offerSdp;
            this.iceCandidates = iceCandidates;
            this.sid = sid;
        }
    }

    /**
     * What the signalling client reports, each for the connection id (the remote user's id).
     */
    interface SignalingEvents {

        /**
         * A remote offer (initiator false) or answer (initiator true) arrived.
         */
        void onRemoteDescription(String connId, boolean initiator, SessionDescription sdp);

        void onRemoteIceCandidate(String connId, IceCandidate candidate);

        void onRemoteIceCandidatesRemoved(String connId, IceCandidate[] candidates);

        /**
         * The remote peer hung up.
         */
        void onChannelClose(String connId);

        void onChannelError(String connId, String error);
    }
}
