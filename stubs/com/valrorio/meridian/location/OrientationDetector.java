/*
 * Plain stand-in for the indoor-maps SDK's OrientationDetector interface: checks whether the user
 * faces the way of the current route step and tells its listener.
 */
package com.valrorio.meridian.location;

import com.valrorio.meridian.maps.directions.RouteStep;

public interface OrientationDetector {

    interface Listener {

        void onOrientationRight();

        void onOrientationWrong();
    }

    void checkOrientation(MeridianLocation location, MeridianOrientation orientation, RouteStep step);

    void reset();

    void setListener(Listener listener);
}
