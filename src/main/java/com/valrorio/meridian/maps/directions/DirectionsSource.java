/*
 * Describes where a route starts, either as a map point or as a placemark key. Static factories
 * check their arguments and throw IllegalArgumentException before returning the matching subclass.
 * Unlike DirectionsDestination, a source carries no search exclusions.
 */
package com.valrorio.meridian.maps.directions;

import android.graphics.PointF;

import com.valrorio.meridian.editor.EditorKey;

import java.io.Serializable;

public class DirectionsSource implements Serializable {

    public static DirectionsSource forMapPoint(EditorKey mapKey, PointF point) {
        if (mapKey == null) {
            throw new IllegalArgumentException("mapKey parameter must not be null.");
        }
        // NaN coordinates are rejected, but infinite values pass.
        if (point == null || Float.isNaN(point.x) || Float.isNaN(point.y)) {
            throw new IllegalArgumentException("point parameter must not be null and must have real numbers.");
        }
        MapPoint mp = new MapPoint();
        mp.setPoint(point);
        mp.setMapKey(mapKey);
        return mp;
    }

    public static DirectionsSource forPlacemarkKey(EditorKey placemarkKey) {
        if (placemarkKey == null) {
            throw new IllegalArgumentException("placemarkKey parameter must not be null.");
        }
        PlacemarkKey pk = new PlacemarkKey();
        pk.setPlacemarkKey(placemarkKey);
        return pk;
    }

    /**
     * Keeps the point as two floats and returns a new PointF from getPoint, so callers cannot
     * change the stored coordinates.
     */
    public static class MapPoint extends DirectionsSource {
        private EditorKey mMapKey;
        private float x, y;

        public EditorKey getMapKey() {
            return mMapKey;
        }

        public PointF getPoint() {
            return new PointF(x, y);
        }

        public void setMapKey(EditorKey mapKey) {
            mMapKey = mapKey;
        }

        public void setPoint(PointF point) {
            x = point.x;
            y = point.y;
        }
    }

    public static class PlacemarkKey extends DirectionsSource {
        private EditorKey mPlacemarkKey;

        public EditorKey getPlacemarkKey() {
            return mPlacemarkKey;
        }

        public void setPlacemarkKey(EditorKey placemarkKey) {
            mPlacemarkKey = placemarkKey;
        }
    }
}
