/*
 * Small working replacement for the indoor-maps SDK's MapInfo: the description of one map (a level of
 * a building), read from its JSON by fromJSONObject. Fields: "id", "name", "group_id" and
 * "group_name" (the building), "level", "level_label", "units_per_meter" (map units in a meter).
 */
package com.valrorio.meridian.maps;

import com.valrorio.meridian.editor.EditorKey;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class MapInfo implements Serializable {

    private static final long serialVersionUID = 0L;

    private EditorKey mKey;
    private EditorKey mGroupKey;
    private String mGroupName;
    private String mName;
    private int mLevel;
    private String mLevelLabel;
    private double mUnitsPerMeter;

    private MapInfo() {
    }

    /**
     * @param locationKey key of the app (location) the map belongs to; parent of the map and group keys
     */
    public static MapInfo fromJSONObject(JSONObject o, EditorKey locationKey) throws JSONException {
        MapInfo mapInfo = new MapInfo();
        mapInfo.mKey = EditorKey.forMap(o.getString("id"), locationKey);
        String groupId = optString(o, "group_id");
        if (groupId != null && !groupId.isEmpty()) {
            mapInfo.mGroupKey = new EditorKey(groupId, locationKey);
        }
        mapInfo.mGroupName = o.isNull("group_name") ? "" : o.optString("group_name");
        mapInfo.mName = o.isNull("name") ? "" : o.optString("name");
        mapInfo.mLevel = o.optInt("level", 0);
        mapInfo.mLevelLabel = optString(o, "level_label");
        mapInfo.mUnitsPerMeter = o.optDouble("units_per_meter", 1.0);
        return mapInfo;
    }

    /** Null for a missing key or a JSON null, which optString would turn into "" or "null". */
    private static String optString(JSONObject o, String name) {
        return o.isNull(name) ? null : o.optString(name);
    }

    public EditorKey getGroupKey() {
        return mGroupKey;
    }

    public String getGroupName() {
        return mGroupName;
    }

    public EditorKey getKey() {
        return mKey;
    }

    public int getLevel() {
        return mLevel;
    }

    public String getLevelLabel() {
        return mLevelLabel;
    }

    public String getName() {
        return mName;
    }

    public double getUnitsPerMeter() {
        return mUnitsPerMeter;
    }
}
