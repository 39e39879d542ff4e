/*
 * Checks that CallPeerConnEvents routes a peer's local offer and ICE candidates to that peer's own
 * signalling client. It builds a CallSingleConnection around a recording AppRTCClient and uses a
 * router that knows only peer "2". It then feeds events for peers "2" and "3", runs the main
 * looper so anything queued there is counted, and compares the record of sends.
 */
package co.galtefen.alsma.webrtc.call;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import co.galtefen.alsma.webrtc.connection.CallSingleConnection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bradarex.apprtc.AppRTCClient;
import org.bradarex.apprtc.PeerConnectionClient;
import org.bradarex.apprtc.util.ProxyRenderer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

/** Local SDP and ICE candidates of a connection go out through that peer's signalling client. */
@RunWith(RobolectricTestRunner.class)
public class CallPeerConnEventsSendTest {

    @Test
    public void initiatorSendsOfferAndCandidatesOnlyToKnownPeer() {
        List<String> sent = new ArrayList<>();
        // Each send is recorded as its kind plus its SDP text, so the final list shows both what
        // went out and in what order; calls that are not sends do nothing.
        AppRTCClient signalling = new AppRTCClient() {
            public void signalingParametersReady(SignalingParameters p) {}
            public void sendOfferSdp(SessionDescription sdp) { sent.add("offer " + sdp.description); }
            public void sendAnswerSdp(SessionDescription sdp) { sent.add("answer " + sdp.description); }
            public void sendLocalIceCandidate(IceCandidate candidate) { sent.add("candidate " + candidate.sdp); }
            public void sendLocalIceCandidateRemovals(IceCandidate[] candidates) {}
            public void onReceive(String message) {}
            public void setIsLocalVideoRender(boolean isLocalVideoRender) {}
            public void disconnect() {}
        };
        CallSingleConnection connection = CallSingleConnection.newBuilder()
                .appRTCClient(signalling)
                .remoteProxyRenderer(new ProxyRenderer<>())
                .signalingParameters(new AppRTCClient.SignalingParameters(Collections.emptyList(), true,
                        "1", "2", "10", "20", null, null, "s"))
                .build();
        CallPeerConnEvents.ConnectionEventsRouter router = new CallPeerConnEvents.ConnectionEventsRouter() {
            public void reportError(String peerId, String message) {}
            public void reportError(String peerId) {}
            public long getCallStartedTime() { return 0; }
            // Only "2" maps to the connection; any other id gets null, as an unknown peer would.
            public CallSingleConnection getConnection(String peerId) { return "2".equals(peerId) ? connection : null; }
            public void onPeerConnected(String peerId) {}
            public void onConnectionFullyEstablished(String peerId) {}
            public void onPeerDisconnected(String peerId) {}
            public void onConnectionClosed(String peerId) {}
        };
        PeerConnectionClient.PeerConnectionParameters parameters = new PeerConnectionClient.PeerConnectionParameters(
                true, false, true, 480, 480, 0, 0, "VP8", true, false, 0, "OPUS",
                false, false, false, false, false, false, true, false, null);
        CallPeerConnEvents events = new CallPeerConnEvents(new PeerConnectionClient(), parameters, router);

        // The true flag goes with the offer here, matching the test's name that the initiator
        // sends it.
        events.onLocalDescription("2", true, new SessionDescription(SessionDescription.Type.OFFER, "v=0 o"));
        events.onIceCandidate("2", new IceCandidate("0", 0, "candidate:1"));
        // Peer "3" has no connection, so this candidate must reach no signalling client; the final
        // list shows it was dropped without a send or an exception.
        events.onIceCandidate("3", new IceCandidate("0", 0, "candidate:2"));
        shadowOf(Looper.getMainLooper()).idle();

        // The offer has to go out before the first candidate, in the order the events arrived.
        assertEquals(Arrays.asList("offer v=0 o", "candidate candidate:1"), sent);
    }
}
