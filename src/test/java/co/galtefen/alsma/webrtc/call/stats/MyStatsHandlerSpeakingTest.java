/*
 * Captures the stats observer that MyStatsHandler registers with the client, then feeds it
 * single-report samples carrying an audio input level. The test records every speaking state the
 * handler reports, to check that state is reported only on a change, with a hold of six quiet
 * samples.
 */
package co.galtefen.alsma.webrtc.call.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bradarex.apprtc.PeerConnectionClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.webrtc.StatsObserver;
import org.webrtc.StatsReport;

/** The local user's speaking state, as group calls tell it to the other peers, from the stats the client delivers. */
@RunWith(RobolectricTestRunner.class)
public class MyStatsHandlerSpeakingTest {

    /**
     * Filled in by the overridden setMyStatsEvents while the handler is built, so it is set before
     * the samples are sent.
     */
    private StatsObserver mStats;

    @Test
    public void loudInputIsSpeakingUntilSixQuietSamples() {
        PeerConnectionClient client = new PeerConnectionClient() {
            @Override
            public void setMyStatsEvents(boolean enable, int periodMs, StatsObserver observer) {
                mStats = observer;
            }
        };
        List<StatLevel> changes = new ArrayList<>();
        new MyStatsHandler(client, changes::add);

        // Six loud samples give a single change, not six, so the handler reports a state only when
        // it changes.
        for (int i = 0; i < 6; i++) mStats.onComplete(inputLevel("3000"));
        // Five quiet samples after loud ones are not enough to stop speaking.
        for (int i = 0; i < 5; i++) mStats.onComplete(inputLevel("10"));
        assertEquals(1, changes.size());
        assertTrue(changes.get(0).isSpeaking());

        // The sixth quiet sample in a row is the one that reports not speaking.
        mStats.onComplete(inputLevel("10"));
        assertEquals(2, changes.size());
        assertFalse(changes.get(1).isSpeaking());
    }

    private static StatsReport[] inputLevel(String level) {
        return new StatsReport[]{new StatsReport("ssrc_1_send", "ssrc", 0,
                new StatsReport.Value[]{new StatsReport.Value("audioInputLevel", level)})};
    }
}
