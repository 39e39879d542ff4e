/*
 * Checks which peer connection client calls CallSignalingEvents makes for remote SDP, using a
 * client that records setRemoteDescription and createAnswer with their peer ids. The main looper
 * is idled before the check so anything queued there is counted.
 */
package co.galtefen.alsma.webrtc.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bradarex.apprtc.PeerConnectionClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.webrtc.SessionDescription;

/** Remote SDP reaching the peer connection client: an offer is applied and answered, an answer only applied. */
@RunWith(RobolectricTestRunner.class)
public class CallSignalingEventsAnswerTest {

    @Test
    public void offerIsAnsweredAnswerIsOnlyApplied() {
        List<String> calls = new ArrayList<>();
        PeerConnectionClient client = new PeerConnectionClient() {
            @Override
            public void setRemoteDescription(String peerId, SessionDescription sdp) {
                calls.add("remote " + sdp.type + " " + peerId);
            }

            @Override
            public void createAnswer(String peerId) {
                calls.add("answer " + peerId);
            }
        };
        // The two callbacks do nothing, so only the client's recorded calls are checked.
        CallSignalingEvents events = new CallSignalingEvents(client, peerId -> {}, error -> {});

        events.onRemoteDescription("7", false, new SessionDescription(SessionDescription.Type.OFFER, "v=0"));
        events.onRemoteDescription("8", true, new SessionDescription(SessionDescription.Type.ANSWER, "v=0"));
        shadowOf(Looper.getMainLooper()).idle();

        // The offer from "7" is set before its answer is made, and "8" gets no answer.
        assertEquals(Arrays.asList("remote OFFER 7", "answer 7", "remote ANSWER 8"), calls);
    }
}
