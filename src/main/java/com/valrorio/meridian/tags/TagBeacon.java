/*
 * Holds one tag beacon, identified by its MAC, along with its editor fields, label lists, map
 * names and last computed position. fromJSON builds a full beacon from a listing object. It reads
 * the descriptive fields either from a nested "editor_data" object or from the top level, the
 * position from "calculations.default.location", and the map names from "map". fromUpdateJSON and
 * update apply live stream messages, which change fields only when "editor_data" is present.
 * equals and hashCode use only the MAC, so a list lookup matches a freshly parsed beacon against a
 * stored one with the same MAC.
 */
package com.valrorio.meridian.tags;

import android.graphics.PointF;

import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.internal.util.Strings;
import com.valrorio.meridian.location.MeridianLocation;
import com.valrorio.meridian.log.MeridianLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tag Beacon representing a tag beacon in a location. All fields are
 * optional except "mac".
 */
public class TagBeacon implements Serializable {

    private static final MeridianLogger logger = MeridianLogger.forTag("TagBeacon")
                                                               .andFeature(MeridianLogger.Feature.TAGS);

    /**
     * The only final field, and the sole identity used by equals and hashCode. Every other field
     * can change through update.
     */
    private final String mac;
    private String name;
    private String imageURL;
    private String locationId;
    private String externalId;
    private String mapId;
    private String mapName;
    private String groupName;
    private List<String> labels;
    private List<String> labelIDs;
    private double locationX;
    private double locationY;
    private boolean controlTag;
    private double timestamp;
    private double confidence;

    private TagBeacon(String mac) {
        this.mac = mac;
    }

    /**
     * optString gives an empty string for a missing key, so an absent name, image_url or
     * external_id becomes "". The label lists are rebuilt from scratch on each call, so an update
     * without "tags" clears the previous labels.
     */
    private void updateFromJSON(JSONObject o) throws JSONException {

        this.name = o.optString("name");
        this.imageURL = o.optString("image_url");
        this.externalId = o.optString("external_id");

        // && binds tighter than ||, so the beacon is a control tag when either control_x or
        // control_y is present and numeric (optDouble yields NaN otherwise). controlTag is only
        // ever set to true here and is never reset by a later update.
        if (o.has("control_x") && !Double.isNaN(o.optDouble("control_x")) ||
            o.has("control_y") && !Double.isNaN(o.optDouble("control_y"))) {
            controlTag = true;
        }

        labels = new ArrayList<>();
        labelIDs = new ArrayList<>();

        if (o.has("tags")) {
            JSONArray labelsArray = o.getJSONArray("tags");
            for (int i = 0; i < labelsArray.length(); i++) {
                JSONObject tag = labelsArray.getJSONObject(i);
                // Entries missing either name or id are skipped, which keeps labels and labelIDs
                // the same length and aligned by index.
                if (tag.has("name") && tag.has("id")) {
                    labels.add(tag.getString("name"));
                    labelIDs.add(tag.getString("id"));
                }
            }
        }
    }

    private void updateMapInfo(JSONObject o) throws JSONException {
        this.mapName = o.optString("name");
        this.groupName = o.optString("group_name");
    }

    /**
     * Walks calculations, then default, then location; if any level is absent, the position fields
     * keep their previous values. An empty map_id or location_id becomes null, and a null mapId
     * makes getLocation return null. A missing map_id or location_id key throws inside the try and
     * is logged, and fields assigned before the throw stay in place.
     */
    private void parseLocation(JSONObject update) {
        if (update.optJSONObject("calculations")    != null ) {
            try {
                JSONObject calculations = update.getJSONObject("calculations");
                if (calculations.optJSONObject("default") != null) {
                    JSONObject defaultCalculation = calculations.getJSONObject("default");
                    if (defaultCalculation.optJSONObject("location") != null) {
                        JSONObject location = defaultCalculation.getJSONObject("location");
                        this.mapId = location.getString("map_id");
                        if (Strings.isNullOrEmpty(this.mapId)) this.mapId = null;
                        this.locationId = location.getString("location_id");
                        if (Strings.isNullOrEmpty(this.locationId)) this.locationId = null;
                        this.locationX = location.optDouble("x");
                        this.locationY = location.optDouble("y");
                        this.confidence = defaultCalculation.optDouble("confidence");
                        this.timestamp = defaultCalculation.optDouble("timestamp");
                    }
                }
            } catch (JSONException e) {
                logger.e("Error parsing location", e);
            }
        }
    }

    /**
     * Returns null when "mac" is absent. The position is always read from the top-level object,
     * even when the descriptive fields come from "editor_data".
     */
    public static TagBeacon fromJSON(JSONObject o) throws JSONException {
        if (!o.has("mac")) {
            return null;
        }

        TagBeacon tag = new TagBeacon(o.getString("mac"));

        if (o.optJSONObject("editor_data") != null) {
            tag.updateFromJSON(o.getJSONObject("editor_data"));
        } else {
            tag.updateFromJSON(o);
        }

        tag.parseLocation(o);

        if (o.optJSONObject("map") != null) {
            tag.updateMapInfo(o.getJSONObject("map"));
        }

        return tag;
    }

    /**
     * Returns null for a missing or empty "mac". Otherwise the new beacon is filled through
     * update, so it holds only its MAC when the message has no "editor_data".
     */
    public static TagBeacon fromUpdateJSON(JSONObject update) {
        String mac = update.optString("mac");
        if (Strings.isNullOrEmpty(mac)) {
            return null;
        }
        TagBeacon tag = new TagBeacon(mac);
        tag.update(update);
        return tag;
    }

    /*package*/ TagBeacon update(JSONObject update) {
        String mac = update.optString("mac");

        // The MAC comparison ignores case, so "AA:BB" matches "aa:bb".
        if (!mac.equalsIgnoreCase(this.mac)) {
            throw new IllegalArgumentException("MAC address must be the same when updating.");
        }

        // Location is parsed only alongside editor data, so a message without "editor_data"
        // changes nothing and returns this. Malformed editor data returns null, but fields parsed
        // before the error stay updated.
        if (update.optJSONObject("editor_data") != null) {
            try {
                updateFromJSON(update.getJSONObject("editor_data"));
                parseLocation(update);
            } catch (JSONException e) {
                logger.e("Error parsing editor data", e);
                return null;
            }
        }
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TagBeacon &&
               ((TagBeacon) o).getMac().equals(mac);
    }

    public String getExternalId() {
        return externalId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getImageURL() {
        return imageURL;
    }

    public List<String> getLabelIDs() {
        return labelIDs;
    }

    public List<String> getLabels() {
        return labels;
    }

    /**
     * Returns null until a position with a map id has been parsed. x and y are narrowed to floats,
     * and confidence becomes the accuracy. The age is the current clock minus the timestamp in ms:
     * a timestamp of 1000.5 s subtracts 1000500 ms.
     */
    public MeridianLocation getLocation() {
        if (this.mapId == null)
            return null;

        MeridianLocation location = new MeridianLocation();
        location.setMap(EditorKey.forMap(mapId, locationId));
        location.setPoint(new PointF((float)locationX, (float)locationY));
        location.setAccuracy(confidence);
        // Convert from seconds (with decimals for ms) to ms
        location.setAgeMillis((long) (System.currentTimeMillis() - timestamp * 1000));
        return location;
    }

    public String getMac() {
        return mac;
    }

    public String getMapId() { return this.mapId; }

    public String getMapName() {
        return mapName;
    }

    public String getName() {
        return name;
    }

    /**
     * @return the name if it exists, otherwise the last four characters of the mac
     */
    public String getTitle() {
        // Falls back to the MAC tail only when the name is empty and the MAC has at least four
        // characters. For example, "00:11:22:33:AB:CD" gives "B:CD". Otherwise the name is
        // returned as it is.
        if (Strings.isNullOrEmpty(name) && mac.length() >= 4)
            return mac.substring(mac.length() - 4, mac.length());
        return name;
    }

    @Override
    public int hashCode() {
        // Matches equals, since both use only the MAC.
        return mac.hashCode();
    }

    public boolean isControlTag() {
        return controlTag;
    }

    public void setName(String name) { this.name = name; }

    @Override
    public String toString() {
        return "TagBeacon{" +
               "mac='" + mac + '\'' +
               ", name='" + name + '\'' +
               ", imageURL='" + imageURL + '\'' +
               ", locationId='" + locationId + '\'' +
               ", externalId='" + externalId + '\'' +
               ", mapId='" + mapId + '\'' +
               ", labels=" + labels +
               ", x=" + locationX +
               ", y=" + locationY +
               ", isControlTag=" + controlTag +
               ", timestamp=" + timestamp +
               ", confidence=" + confidence +
               '}';
    }

}
