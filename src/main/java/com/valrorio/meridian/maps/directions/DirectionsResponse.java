/*
 * Parses a directions reply into routes, turning each element of the JSON "routes" array, in
 * order, into a Route built with the same map key, source and destination. Instances come only
 * from fromJSONObject. A missing or malformed routes array raises JSONException.
 */
package com.valrorio.meridian.maps.directions;

import com.valrorio.meridian.editor.EditorKey;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DirectionsResponse {
    private List<Route> mRoutes;

    private DirectionsResponse() {
    }

    public static DirectionsResponse fromJSONObject(JSONObject json, EditorKey mapKey, DirectionsSource.MapPoint source, DirectionsDestination.MapPoint destination) throws JSONException {
        DirectionsResponse resp = new DirectionsResponse();
        resp.mRoutes = new ArrayList<Route>();

        JSONArray jsonRoutes = json.getJSONArray("routes");
        for (int i = 0; i < jsonRoutes.length(); i++) {
            JSONObject jsonRoute = jsonRoutes.getJSONObject(i);
            Route route = Route.fromJSONObject(jsonRoute, mapKey, source, destination);
            resp.mRoutes.add(route);
        }
        return resp;
    }

    public List<Route> getRoutes() {
        return mRoutes;
    }
}
