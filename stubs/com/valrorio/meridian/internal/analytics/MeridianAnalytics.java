/*
 * Plain stand-in for the indoor-maps SDK's MeridianAnalytics: screen views are only logged, nothing
 * is sent.
 */
package com.valrorio.meridian.internal.analytics;

import timber.log.Timber;

public final class MeridianAnalytics {

    private MeridianAnalytics() {
    }

    public static void screen(String name) {
        Timber.d("Meridian screen: %s", name);
    }
}
