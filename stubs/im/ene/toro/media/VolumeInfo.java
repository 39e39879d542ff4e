/*
 * Stand-in for im.ene.toro.media.VolumeInfo (Toro list video playback, not served by any registry
 * here): a volume and whether it is muted.
 */
package im.ene.toro.media;

public class VolumeInfo {

    /**
     * Fixed at construction here; Toro's VolumeInfo has setters and is Parcelable.
     */
    private final boolean mMute;
    private final float mVolume;

    public VolumeInfo(boolean mute, float volume) {
        mMute = mute;
        mVolume = volume;
    }

    public boolean isMute() {
        return mMute;
    }

    public float getVolume() {
        return mVolume;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VolumeInfo)) return false;
        VolumeInfo that = (VolumeInfo) o;
        return mMute == that.mMute && Float.compare(mVolume, that.mVolume) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * (mMute ? 1 : 0) + Float.floatToIntBits(mVolume);
    }
}
