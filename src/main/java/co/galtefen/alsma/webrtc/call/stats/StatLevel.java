/*
 * Holds one speaking sample and its millisecond timestamp, written by Gson under "timestamp" and
 * "isSpeaking". Both values are fixed at construction.
 */
package co.galtefen.alsma.webrtc.call.stats;

import com.google.gson.annotations.SerializedName;

public class StatLevel implements Comparable<StatLevel> {

    @SerializedName("timestamp")
    private final long mTimeOfChange;
    @SerializedName("isSpeaking")
    private final boolean mIsSpeaking;

    public StatLevel(boolean isSpeaking, long timestamp) {
        mIsSpeaking = isSpeaking;
        mTimeOfChange = timestamp;
    }

    public long getTimeOfChange() {
        return mTimeOfChange;
    }

    public boolean isSpeaking() {
        return mIsSpeaking;
    }

    /**
     * Ordering puts speaking first, oldest first among speakers, and non-speakers next, newest
     * first. A timestamp of -1 sorts after real timestamps.
     */
    @Override
    public int compareTo(StatLevel statLevel) {
        // A timestamp of -1 is placed last, whatever its speaking flag, before the speaking rules
        // are applied.
        if (mTimeOfChange == -1L && statLevel.mTimeOfChange != -1L) {
            return 1;
        }
        if (statLevel.mTimeOfChange == -1L && mTimeOfChange != -1L) {
            return -1;
        }
        if (mIsSpeaking) {
            if (statLevel.mIsSpeaking) {
                return Long.compare(mTimeOfChange, statLevel.mTimeOfChange);
            }
            return -1;
        } else if (statLevel.mIsSpeaking) {
            return 1;
        }
        // The negation reverses the order: 200 against 100 compares as 1 and becomes -1, so the
        // newer sample sorts first.
        return -1 * Long.compare(mTimeOfChange, statLevel.mTimeOfChange);
    }
}
