/*
 * Turns periodic WebRTC stats reports into a debounced speaking/silent signal for the local
 * microphone. The constructor registers handleStats with the client, and each report yields at
 * most one timestamped sample. addMyStat appends that sample to a window of the last six. Once the
 * window is full, checkMyStats calls the listener only when the verdict differs from the state
 * last reported. dispose unregisters the callback and drops the client.
 */
package co.galtefen.alsma.webrtc.call.stats;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import org.bradarex.apprtc.PeerConnectionClient;
import org.webrtc.StatsReport;

public class MyStatsHandler {

    public static final String TYPE = "ssrc";
    public static final String AUDIO_INPUT_LEVEL = "audioInputLevel";

    private final IMyStatsChangeListener mListener;
    private PeerConnectionClient mClient;
    private List<StatLevel> mMyStats = new ArrayList<>();
    /**
     * Last state sent to the listener, so repeated windows with the same verdict notify only once.
     */
    private boolean isSpeaking = false;

    public MyStatsHandler(PeerConnectionClient client, IMyStatsChangeListener listener) {
        mClient = client;
        mListener = listener;

        mClient.setMyStatsEvents(true, 100, this::handleStats);
    }

    private synchronized void handleStats(StatsReport[] statsReports) {
        Stream.of(statsReports)
                .filter(rep -> TYPE.equals(rep.type))
                .flatMap(rep -> Stream.of(rep.values))
                .filter(val -> AUDIO_INPUT_LEVEL.equals(val.name))
                .map(val -> {
                    // Example: a value of "251" while unmuted gives true and "250" gives false.
                    // Once dispose has run, the null client makes every sample false. Text that is
                    // not an integer makes parseInt throw out of handleStats.
                    final boolean isSpeaking = Integer.parseInt(val.value) > 250
                            && mClient != null && !mClient.isMuted();
                    final long timeNow = System.currentTimeMillis();
                    return new StatLevel(isSpeaking, timeNow);
                })
                .findFirst()
                .ifPresent(this::addMyStat);

    }

    private void addMyStat(StatLevel stat) {
        mMyStats.add(stat);
        if (mMyStats.size() > 6) {
            // keep only few last elements
            while (mMyStats.size() > 6) {
                mMyStats.remove(0);
            }
        }
        // No verdict is made until six samples exist, so the first five callbacks never notify.
        if (mMyStats.size() == 6) {
            checkMyStats();
        }
    }

    private void checkMyStats() {
        long speakingCount = Stream.of(mMyStats)
                .filter(StatLevel::isSpeaking)
                .count();

        if (speakingCount == 0) {
            // all zeros -> notify if needed
            if (isSpeaking) {
                isSpeaking = false;
                mListener.onStatsChanged(new StatLevel(false, System.currentTimeMillis()));
            }
            return;
        }

        if (speakingCount < 2) {
            // less then 2 speaking -> just ignore
            return;
        }

        // Counts the speaking samples among the newest three. Example: F,F,F,T,F,T has two in
        // total and two here, so speaking is reported; T,T,F,F,F,T has three in total but one
        // here, so nothing changes.
        long cntInSecond = Stream.of(mMyStats)
                .skip(3)
                .filter(StatLevel::isSpeaking)
                .count();

        if (cntInSecond < 2) {
            // less then 2 speaking in second half -> just ignore
            return;
        }

        if (isSpeaking) {
            // already notified speaking -> nothing to do
            return;
        }

        isSpeaking = true;
        mListener.onStatsChanged(new StatLevel(true, System.currentTimeMillis()));
    }

    public StatLevel getLatestStats() {
        if (mMyStats.isEmpty()) {
            return null;
        }
        return mMyStats.get(mMyStats.size() - 1);
    }

    public void dispose() {
        mClient.setMyStatsEvents(false, 100, null);
        mClient = null;
    }

    public interface IMyStatsChangeListener {
        void onStatsChanged(StatLevel stats);
    }
}
