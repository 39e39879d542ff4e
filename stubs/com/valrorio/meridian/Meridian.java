/*
 * Plain stand-in for the indoor-maps SDK's Meridian class (the SDK's configuration singleton).
 * It answers the settings the tree reads with fixed values: no editor token, no custom headers and
 * no server addresses, since the SDK's own server is not rebuilt.
 */
package com.valrorio.meridian;

import android.content.Context;
import android.net.Uri;

import com.valrorio.meridian.internal.util.Dev;
import com.valrorio.meridian.maps.levelpicker.LevelPickerControl;

import java.util.Map;

public class Meridian {

    /** Meters off the route before a reroute is wanted. */
    private static final float REROUTE_DISTANCE = 10f;
    /** Meters from a step's path within which the location is snapped onto it. */
    private static final float ROUTE_SNAP_DISTANCE = 5f;

    private static Meridian sShared;

    private Meridian() {
    }

    public static void configure(Context context) {
        Dev.init(context);
    }

    public static synchronized Meridian getShared() {
        if (sShared == null) {
            sShared = new Meridian();
        }
        return sShared;
    }

    public Uri getAPIBaseUri() {
        return Uri.EMPTY;
    }

    public Map<String, String> getCustomHttpHeaders() {
        return null;
    }

    public String getEditorToken() {
        return null;
    }

    public LevelPickerControl.PickerStyle getPickerStyle() {
        return LevelPickerControl.PickerStyle.PICKER_FLOOR_LIST;
    }

    public float getRerouteDistance() {
        return REROUTE_DISTANCE;
    }

    public float getRouteSnapDistance() {
        return ROUTE_SNAP_DISTANCE;
    }

    public String getSDKVersion() {
        return "stand-in";
    }

    public Uri getTagsBaseUri() {
        return Uri.EMPTY;
    }
}
