/*
 * Small working replacement for the indoor-maps SDK's EditorKey: the id of an app (location), map or
 * placemark together with the key of what it belongs to (placemark -> map -> app). Two keys are equal
 * when their ids and parents are.
 */
package com.valrorio.meridian.editor;

import java.io.Serializable;

public class EditorKey implements Serializable {

    private static final long serialVersionUID = 0L;

    private final String mId;
    private final EditorKey mParent;

    public EditorKey(String id) {
        this(id, null);
    }

    public EditorKey(String id, EditorKey parent) {
        mId = id;
        mParent = parent;
    }

    public static EditorKey forApp(String appId) {
        return new EditorKey(appId);
    }

    public static EditorKey forMap(String mapId, EditorKey appKey) {
        return new EditorKey(mapId, appKey);
    }

    public static EditorKey forMap(String mapId, String appId) {
        return new EditorKey(mapId, appId != null ? forApp(appId) : null);
    }

    public static EditorKey forPlacemark(String placemarkId, EditorKey mapKey) {
        return new EditorKey(placemarkId, mapKey);
    }

    public String getId() {
        return mId;
    }

    public EditorKey getParent() {
        return mParent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EditorKey)) {
            return false;
        }
        EditorKey other = (EditorKey) o;
        return (mId != null ? mId.equals(other.mId) : other.mId == null)
                && (mParent != null ? mParent.equals(other.mParent) : other.mParent == null);
    }

    @Override
    public int hashCode() {
        int result = mId != null ? mId.hashCode() : 0;
        return 31 * result + (mParent != null ? mParent.hashCode() : 0);
    }
}
