/*
 * Plain stand-in for the indoor-maps SDK's DefaultOrientationDetector. The compass readings it would
 * compare with the route step are not rebuilt (MeridianOrientation carries none), so it never reports
 * a right or wrong orientation.
 */
package com.valrorio.meridian.location;

import com.valrorio.meridian.maps.directions.RouteStep;

public class DefaultOrientationDetector implements OrientationDetector {

    private Listener mListener;

    @Override
    public void checkOrientation(MeridianLocation location, MeridianOrientation orientation, RouteStep step) {
        // No orientation data to check.
    }

    @Override
    public void reset() {
        // Nothing is tracked between checks.
    }

    @Override
    public void setListener(Listener listener) {
        mListener = listener;
    }
}
