/*
 * Plain stand-in for the indoor-maps SDK's MeridianLocation: a position on a map with its accuracy
 * and age. The location providers are not rebuilt, so no location has a provider.
 */
package com.valrorio.meridian.location;

import android.graphics.PointF;

import com.valrorio.meridian.editor.EditorKey;

public class MeridianLocation {

    private EditorKey mMapKey;
    private PointF mPoint;
    private double mAccuracy;
    private long mAgeMillis;
    private String mProvider;

    public long getAgeMillis() {
        return mAgeMillis;
    }

    public EditorKey getMapKey() {
        return mMapKey;
    }

    public PointF getPoint() {
        return mPoint;
    }

    public String getProvider() {
        return mProvider;
    }

    public void setAccuracy(double accuracy) {
        mAccuracy = accuracy;
    }

    public void setAgeMillis(long ageMillis) {
        mAgeMillis = ageMillis;
    }

    public void setMap(EditorKey mapKey) {
        mMapKey = mapKey;
    }

    public void setPoint(PointF point) {
        mPoint = point;
    }
}
