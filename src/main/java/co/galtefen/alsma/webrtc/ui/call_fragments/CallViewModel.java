/*
 * Parcelable holder for three call toggles: video, mute and speaker. A fragment passes it through
 * its arguments Bundle so that the button widget can start in the right state.
 */
package co.galtefen.alsma.webrtc.ui.call_fragments;

import android.os.Parcel;
import android.os.Parcelable;

public class CallViewModel implements Parcelable {

    private boolean isVideo;
    private boolean isMute;
    private boolean isSpeaker;

    public CallViewModel(boolean video, boolean mute, boolean speaker) {
        this.isVideo = video;
        this.isMute = mute;
        this.isSpeaker = speaker;
    }

    /**
     * Reads the flags in the same order writeToParcel writes them: video, mute, speaker. Any
     * nonzero byte counts as true.
     */
    protected CallViewModel(Parcel in) {
        isVideo = in.readByte() != 0;
        isMute = in.readByte() != 0;
        isSpeaker = in.readByte() != 0;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public boolean isMute() {
        return isMute;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    public boolean isSpeaker() {
        return isSpeaker;
    }

    public void setSpeaker(boolean speaker) {
        isSpeaker = speaker;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is written as one byte, 1 or 0; reordering these lines without changing the
        // constructor would swap the flags.
        dest.writeByte((byte) (isVideo ? 1 : 0));
        dest.writeByte((byte) (isMute ? 1 : 0));
        dest.writeByte((byte) (isSpeaker ? 1 : 0));
    }

    /**
     * Parcelable requires this static CREATOR so Bundle.getParcelable can rebuild instances.
     */
    public static final Creator<CallViewModel> CREATOR = new Creator<CallViewModel>() {
        @Override
        public CallViewModel createFromParcel(Parcel in) {
            return new CallViewModel(in);
        }

        @Override
        public CallViewModel[] newArray(int size) {
            return new CallViewModel[size];
        }
    };
}
