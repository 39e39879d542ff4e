/*
 * Holds static settings: two aspect-ratio constants, a list of host strings that addresses are
 * checked against by substring, and release switches derived from a lazily cached flag that
 * Build.isRelease() sets to true.
 */
package co.galtefen.alsma;

import com.annimon.stream.Stream;

public class Config {
    public static final float MOSAIC_ASPECT_RATIO = 0.8729447f;
    public static final float MOSAIC_ASPECT_RATIO_WEB = 0.89f;

    public static String[] sStreamingServices = {"youtube.com", "youtu.be", "y2u.be"};

    public static boolean isStreamingService(String address) {
        return Stream.of(sStreamingServices).anyMatch(address::contains);
    }

    /**
     * Build.isRelease() only ever yields true, so this returns false.
     */
    public static boolean checkExploreRequest() {
        return !Build.isRelease();
    }

    public static boolean mosaicFixedEnabled() {
        return false;
    }

    public static class Build {
        private static Boolean isRelease;

        public static boolean isRelease() {
            if (isRelease == null)
                synchronized (Build.class) {
                    if (isRelease == null)
                        isRelease = true;
                }
            return isRelease;
        }
    }
}
