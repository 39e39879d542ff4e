/*
 * Small working replacement for the indoor-maps SDK's Placemark: a named point on a map, read from
 * its JSON by fromJSONObject. Fields: "id", "map_id", "name", "type", "type_name", "x", "y", "color"
 * (hex, with or without '#'), "min_zoom_level", "max_zoom_level", "hide_on_map", "related_map_id".
 * A placemark without a position (x or y missing) is invalid.
 */
package com.valrorio.meridian.editor;

import android.graphics.Color;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Placemark implements Serializable {

    private static final long serialVersionUID = 0L;

    private static final int DEFAULT_COLOR = Color.GRAY;

    private EditorKey mKey;
    private String mName;
    private String mType;
    private String mTypeName;
    private float mX = Float.NaN;
    private float mY = Float.NaN;
    private int mColor = DEFAULT_COLOR;
    private float mMinZoomLevel = 0f;
    private float mMaxZoomLevel = Float.MAX_VALUE;
    private boolean mHideOnMap;
    private EditorKey mRelatedMapKey;

    public Placemark() {
    }

    /**
     * @param locationId id of the app (location) the placemark's map belongs to
     */
    public static Placemark fromJSONObject(JSONObject o, String locationId) throws JSONException {
        Placemark placemark = new Placemark();
        EditorKey mapKey = EditorKey.forMap(o.getString("map_id"), locationId);
        placemark.mKey = EditorKey.forPlacemark(o.getString("id"), mapKey);
        placemark.mName = optString(o, "name");
        placemark.mType = optString(o, "type");
        placemark.mTypeName = optString(o, "type_name");
        placemark.mX = (float) o.optDouble("x");
        placemark.mY = (float) o.optDouble("y");
        placemark.mColor = parseColor(optString(o, "color"));
        placemark.mMinZoomLevel = (float) o.optDouble("min_zoom_level", 0);
        placemark.mMaxZoomLevel = (float) o.optDouble("max_zoom_level", Float.MAX_VALUE);
        placemark.mHideOnMap = o.optBoolean("hide_on_map", false);
        String relatedMapId = optString(o, "related_map_id");
        if (relatedMapId != null && !relatedMapId.isEmpty()) {
            placemark.mRelatedMapKey = EditorKey.forMap(relatedMapId, locationId);
        }
        return placemark;
    }

    /** Null for a missing key or a JSON null, which optString would turn into "" or "null". */
    private static String optString(JSONObject o, String name) {
        return o.isNull(name) ? null : o.optString(name);
    }

    private static int parseColor(String color) {
        if (color == null || color.isEmpty()) {
            return DEFAULT_COLOR;
        }
        try {
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return DEFAULT_COLOR;
        }
    }

    public int getColor() {
        return mColor;
    }

    public EditorKey getKey() {
        return mKey;
    }

    public float getMaxZoomLevel() {
        return mMaxZoomLevel;
    }

    public float getMinZoomLevel() {
        return mMinZoomLevel;
    }

    public String getName() {
        return mName;
    }

    public EditorKey getRelatedMapKey() {
        return mRelatedMapKey;
    }

    public String getType() {
        return mType;
    }

    public String getTypeName() {
        return mTypeName;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public boolean isHideOnMap() {
        return mHideOnMap;
    }

    public boolean isInvalid() {
        return Float.isNaN(mX) || Float.isNaN(mY);
    }

    public void setKey(EditorKey key) {
        mKey = key;
    }

    public void setName(String name) {
        mName = name;
    }
}
