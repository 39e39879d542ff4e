/*
 * Stand-in for im.ene.toro.media.PlaybackInfo (Toro list video playback, not served by any registry
 * here): where playback stands, as a window index and a position in it (unset by default).
 */
package im.ene.toro.media;

import com.google.android.exoplayer2.C;

public class PlaybackInfo {

    public static final int INDEX_UNSET = C.INDEX_UNSET;
    public static final long TIME_UNSET = C.TIME_UNSET;

    /**
     * Final here; Toro's PlaybackInfo has setters for both and is Parcelable.
     */
    private final int mResumeWindow;
    private final long mResumePosition;

    public PlaybackInfo() {
        this(INDEX_UNSET, TIME_UNSET);
    }

    public PlaybackInfo(int resumeWindow, long resumePosition) {
        mResumeWindow = resumeWindow;
        mResumePosition = resumePosition;
    }

    public int getResumeWindow() {
        return mResumeWindow;
    }

    public long getResumePosition() {
        return mResumePosition;
    }
}
