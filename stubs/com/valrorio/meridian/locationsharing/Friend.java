/*
 * Plain stand-in for the indoor-maps SDK's location-sharing Friend. The location-sharing service is
 * not rebuilt, so nothing in the app makes one; it only carries the friend's last shared location.
 */
package com.valrorio.meridian.locationsharing;

import com.valrorio.meridian.editor.EditorKey;

import java.io.Serializable;

public class Friend implements Serializable {

    private static final long serialVersionUID = 0L;

    private Location mLocation;

    public Location getLocation() {
        return mLocation;
    }

    /** A friend with a location shares it; true when that location is on the given map. */
    public boolean isInSameMapAndSharing(EditorKey mapKey) {
        return mLocation != null && mapKey != null && mapKey.equals(mLocation.getMapKey());
    }
}
