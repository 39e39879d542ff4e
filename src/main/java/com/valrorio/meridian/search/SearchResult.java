/*
 * Turns one JSON search hit into a result that holds at most one of a placemark, a tag beacon or a
 * map, chosen by the object's "kind" string. The static factory is the only way to build an
 * instance. getType then reports which field is filled by checking the fields in a fixed order,
 * and callers use the matching getter.
 */
package com.valrorio.meridian.search;

import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.editor.Placemark;
import com.valrorio.meridian.log.MeridianLogger;
import com.valrorio.meridian.maps.MapInfo;
import com.valrorio.meridian.tags.TagBeacon;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Search result object representing a search result parsed from JSON.
 */
public class SearchResult implements Serializable {

    private static final MeridianLogger logger = MeridianLogger.forTag("SearchResult")
                                                               .andFeature(MeridianLogger.Feature.SEARCH);

    private Placemark placemark;
    private TagBeacon tag;
    private MapInfo map;

    private SearchResult() {}

    public enum ResultType {
        PLACEMARK,
        TAG,
        MAP,
        NONE
    }

    /**
     * Returns null for any kind it does not recognise, after logging it. A missing "kind" key
     * makes getString throw JSONException. For "placemark" only the location key's id is passed
     * on, while a map receives the whole key.
     */
    public static SearchResult fromJSONObject(JSONObject o, EditorKey locationKey) throws JSONException {
        SearchResult r = new SearchResult();

        String kind = o.getString("kind");
        switch (kind) {
            case "placemark": {
                r.placemark = Placemark.fromJSONObject(o, locationKey.getId());
                break;
            }
            case "assetbeacon": {
                r.tag = TagBeacon.fromJSON(o);
                break;
            }
            case "map": {
                r.map = MapInfo.fromJSONObject(o, locationKey);
                break;
            }
            default: {
                logger.d("Search received unhandled kind:" + kind);
                return null;
            }

        }
        return r;
    }

    public MapInfo getMap() {
        return map;
    }

    public Placemark getPlacemark() {
        return placemark;
    }

    public TagBeacon getTag() {
        return tag;
    }

    /**
     * Checks placemark, then tag, then map. NONE covers an "assetbeacon" hit whose beacon parser
     * returned null, for example an object without "mac".
     */
    public ResultType getType() {
        if (placemark != null) return ResultType.PLACEMARK;
        if (tag != null) return ResultType.TAG;
        if (map != null) return ResultType.MAP;
        return ResultType.NONE;
    }
}
