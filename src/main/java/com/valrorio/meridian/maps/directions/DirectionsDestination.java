/*
 * Describes where a route should end, as one of four kinds built by static factories: a map point,
 * a friend's location, a specific placemark or a placemark type. Each factory checks its arguments
 * and throws IllegalArgumentException before building the matching subclass. A friend destination
 * copies the friend's map key and coordinates when it is created and can refresh them later. The
 * base type also holds placemark keys to leave out of searches, which the factories fill in only
 * for placemark-key destinations.
 */
package com.valrorio.meridian.maps.directions;

import android.graphics.PointF;

import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.internal.util.Strings;
import com.valrorio.meridian.locationsharing.Friend;
import com.valrorio.meridian.locationsharing.Location;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class DirectionsDestination implements Serializable {
    /**
     * Null unless set; for a placemark destination it holds that placemark's own key.
     */
    private List<EditorKey> mSearchExclusions;

    public static DirectionsDestination forFriend(Friend f) {
        if (f == null) {
            throw new IllegalArgumentException("friend parameter must not be null.");
        }
        // Both the location and its map key are checked here, because setFriend copies them into
        // the map point fields.
        if (f.getLocation() == null || f.getLocation().getMapKey() == null) {
            throw new IllegalArgumentException("friend must have a valid location.");
        }
        FriendPoint fp = new FriendPoint();
        fp.setFriend(f);
        return fp;
    }

    public static DirectionsDestination forMapPoint(EditorKey mapKey, PointF point) {
        if (mapKey == null) {
            throw new IllegalArgumentException("mapKey parameter must not be null.");
        }
        // NaN coordinates are rejected, but infinite ones pass.
        if (point == null || Float.isNaN(point.x) || Float.isNaN(point.y)) {
            throw new IllegalArgumentException("point parameter must not be null and must have real numbers.");
        }
        MapPoint mp = new MapPoint();
        mp.setMapKey(mapKey);
        mp.setPointF(point);
        return mp;
    }

    public static DirectionsDestination forPlacemarkKey(EditorKey placemarkKey) {
        if (placemarkKey == null) {
            throw new IllegalArgumentException("placemarkKey parameter must not be null.");
        }
        PlacemarkKey pk = new PlacemarkKey();
        // The exclusions list set next is an immutable single-element list, so replace it rather
        // than adding to it.
        pk.setPlacemarkKey(placemarkKey);
        // exclude the destination placemark itself from searches
        pk.setSearchExclusions(Collections.singletonList(placemarkKey));
        return pk;
    }

    /**
     * Builds one destination per key, in the collection's iteration order. A null key inside the
     * collection makes forPlacemarkKey throw, so no partial list is returned.
     */
    public static List<DirectionsDestination> forPlacemarkKeys(Collection<EditorKey> placemarkKeys) {
        if (placemarkKeys == null || placemarkKeys.size() <= 0) {
            throw new IllegalArgumentException("placemarkKeys parameter must not be null or of zero size.");
        }
        List<DirectionsDestination> list = new ArrayList<>();
        for (EditorKey key : placemarkKeys) {
            list.add(forPlacemarkKey(key));
        }
        return list;
    }

    public static DirectionsDestination forPlacemarkType(String placemarkType) {
        if (Strings.isNullOrEmpty(placemarkType)) {
            throw new IllegalArgumentException("placemarkType parameter must not be null or empty.");
        }
        PlacemarkType pt = new PlacemarkType();
        pt.setPlacemarkType(placemarkType);
        return pt;
    }

    public List<EditorKey> getSearchExclusions() {
        return mSearchExclusions;
    }

    public void setSearchExclusions(List<EditorKey> searchExclusions) {
        mSearchExclusions = searchExclusions;
    }

    /**
     * A map point whose map key and coordinates are copied from a friend's location, so it works
     * wherever a MapPoint destination is expected. The copy is a snapshot that changes only when
     * setFriend or updateInitialLocation runs.
     */
    public static class FriendPoint extends DirectionsDestination.MapPoint {
        private Friend mFriend;
        private Location mFriendInitialLocation;

        public Friend getFriend() {
            return mFriend;
        }

        public Location getInitialLocation() {
            return mFriendInitialLocation;
        }

        /**
         * Needs a non-null friend. Coordinates are truncated to whole numbers, so x 12.8 is stored
         * as 12.0. If the friend has no location, the map key and point are left as they were.
         */
        public void setFriend(Friend friend) {
            mFriend = friend;
            mFriendInitialLocation = mFriend.getLocation();
            if (mFriendInitialLocation != null) {
                setMapKey(mFriendInitialLocation.getMapKey());
                setPointF(new PointF(mFriendInitialLocation.getX().intValue(), mFriendInitialLocation.getY().intValue()));
            }
        }

        /**
         * Re-reads the friend's current location into the same fields; a null location keeps the
         * previous values. Call setFriend first, because this method dereferences the stored
         * friend.
         */
        public void updateInitialLocation() {
            mFriendInitialLocation = mFriend.getLocation();
            if (mFriendInitialLocation != null) {
                setMapKey(mFriendInitialLocation.getMapKey());
                setPointF(new PointF(mFriendInitialLocation.getX().intValue(), mFriendInitialLocation.getY().intValue()));
            }
        }
    }

    /**
     * Keeps the point as two floats, and getPointF builds a new PointF on each call, so changing a
     * returned point does not alter the destination.
     */
    public static class MapPoint extends DirectionsDestination {
        private EditorKey mMapKey;
        private float x, y;

        public EditorKey getMapKey() {
            return mMapKey;
        }

        public PointF getPointF() {
            return new PointF(x, y);
        }

        public void setMapKey(EditorKey mapKey) {
            mMapKey = mapKey;
        }

        public void setPointF(PointF point) {
            x = point.x;
            y = point.y;
        }
    }

    public static class PlacemarkKey extends DirectionsDestination {
        private EditorKey mPlacemarkKey;

        public EditorKey getPlacemarkKey() {
            return mPlacemarkKey;
        }

        public void setPlacemarkKey(EditorKey placemarkKey) {
            mPlacemarkKey = placemarkKey;
        }
    }

    public static class PlacemarkType extends DirectionsDestination {
        private String mPlacemarkType;

        public String getPlacemarkType() {
            return mPlacemarkType;
        }

        public void setPlacemarkType(String placemarkType) {
            mPlacemarkType = placemarkType;
        }
    }
}
