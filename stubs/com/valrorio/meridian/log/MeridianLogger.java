/*
 * Small working replacement for the indoor-maps SDK's MeridianLogger: a tagged logger, optionally
 * marked with the SDK feature it logs for, writing through Timber. Messages with arguments are
 * format strings.
 */
package com.valrorio.meridian.log;

import timber.log.Timber;

public class MeridianLogger {

    public enum Feature {
        CAMPAIGNS,
        DIRECTIONS,
        MAPS,
        SEARCH,
        TAGS
    }

    private final String mTag;
    private final Feature mFeature;

    private MeridianLogger(String tag, Feature feature) {
        mTag = tag;
        mFeature = feature;
    }

    public static MeridianLogger forTag(String tag) {
        return new MeridianLogger(tag, null);
    }

    public MeridianLogger andFeature(Feature feature) {
        return new MeridianLogger(mTag, feature);
    }

    private String withFeature(String message) {
        return mFeature == null ? message : "[" + mFeature + "] " + message;
    }

    public void d(String message, Object... args) {
        Timber.tag(mTag).d(withFeature(message), args);
    }

    public void w(String message, Object... args) {
        Timber.tag(mTag).w(withFeature(message), args);
    }

    public void e(String message, Throwable t) {
        Timber.tag(mTag).e(t, withFeature(message));
    }

    public void wtf(String message, Throwable t) {
        Timber.tag(mTag).wtf(t, withFeature(message));
    }
}
