/*
 * Plain stand-in for the indoor-maps SDK's location-sharing Location: a friend's shared map and
 * position.
 */
package com.valrorio.meridian.locationsharing;

import com.valrorio.meridian.editor.EditorKey;

import java.io.Serializable;

public class Location implements Serializable {

    private static final long serialVersionUID = 0L;

    private EditorKey mMapKey;
    private Float mX;
    private Float mY;

    public EditorKey getMapKey() {
        return mMapKey;
    }

    public Float getX() {
        return mX;
    }

    public Float getY() {
        return mY;
    }
}
