/*
 * Stand-in for com.google.android.gms.analytics.Tracker (Google Analytics for Android, not served by
 * any registry here). Records the last hit (with the tracking id and current screen name) and sends
 * nothing.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private final String mTrackingId;
    private String mScreenName;
    private Map<String, String> mLastHit;

    Tracker(String trackingId) {
        mTrackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        hit.put("&tid", mTrackingId);
        if (mScreenName != null) {
            hit.put("&cd", mScreenName);
        }
        // Only kept, not sent; the library's Tracker sends each hit to Google Analytics.
        mLastHit = hit;
    }
}
