package com.valrorio.meridian.maps.directions;

import android.graphics.RectF;

import com.valrorio.meridian.editor.EditorKey;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a single step in a {@link Route}. Contains path data regarding
 * the steps location and instruction for the user.
 */
public class RouteStep implements Serializable {

    private static final long serialVersionUID = 0L;

    private float[] pathPoints;
    private transient RectF pathRect;
    private EditorKey mapKey;
    private String instructions;
    private String notice;
    private String icon;
    private float distance;

    private float updatingDistance;

    // returns the bounding box of the step's path points
    private static RectF computePathRect(float[] pathPoints) {
        float x1 = Float.MAX_VALUE, y1 = Float.MAX_VALUE;
        // Max starts at 0, so for paths with only negative coordinates the right or bottom edge
        // stays at 0; an empty path yields Float.MAX_VALUE minimums.
        float x2 = 0, y2 = 0;

        // Stops before a trailing unpaired value.
        for (int i = 0; i < pathPoints.length - 1; i += 2) {
            float x = pathPoints[i], y = pathPoints[i + 1];
            if (x > x2) x2 = x;
            if (y > y2) y2 = y;
            if (x < x1) x1 = x;
            if (y < y1) y1 = y;
        }

        return new RectF(x1, y1, x2, y2);
    }

    private static float[] parsePathPoints(String ptsString) {
        // Expects comma-separated floats alternating x and y; a malformed value throws
        // NumberFormatException.
        String[] components = ptsString.split(",");
        float[] floatPts = new float[components.length];
        for (int i = 0; i < floatPts.length; i++) {
            String fStr = components[i];
            floatPts[i] = Float.parseFloat(fStr);
        }
        return floatPts;
    }

    /**
     * Creates a single {@link RouteStep} object from the JSON format used by
     * the REST API.
     * @param jRouteStep JSON to parse fields from.
     * @param overlayKey {@link EditorKey} of the overlay
     * @return new {@link RouteStep}
     * @throws JSONException thrown if there is a problem with the JSON format.
     */
    @SuppressWarnings("WeakerAccess")
    public static RouteStep fromJSONObject(JSONObject jRouteStep, EditorKey overlayKey) throws JSONException {
        RouteStep step = new RouteStep();

        step.mapKey = new EditorKey(jRouteStep.getString("map_id"), overlayKey);
        step.instructions = jRouteStep.getString("text");
        step.pathPoints = parsePathPoints(jRouteStep.getString("points"));
        step.pathRect = computePathRect(step.pathPoints);
        step.distance = (float) jRouteStep.getDouble("distance");
        step.updatingDistance = 0;
        // An icon explicitly set to JSON null becomes null instead of the string "null".
        step.icon = jRouteStep.isNull("icon") ? null : jRouteStep.getString("icon");

        return step;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // pathRect is transient, so it is rebuilt from the points after deserialization.
        this.pathRect = computePathRect(this.pathPoints);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
    }

    public void setUpdatingDistance(float d) {
        this.updatingDistance = d;
    }

    // Properties

    /**
     * @return The {@link EditorKey} that corresponds to the map that this step spans.
     */
    public EditorKey getMapKey() {
        return mapKey;
    }

    /**
     * Method to get a bunch of user-readable text describing how to get from
     * point A to B for this route step.
     *
     * @return String of user-readable instructions.
     */
    public String getInstructions() {
        return instructions;
    }

    /**
     * @return The notice for this step; currently never set, so null.
     */
    @SuppressWarnings("unused")
    public String getNotice() {
        return notice;
    }

    /**
     * @return Bounding rectangle of the route step's points.
     */
    public RectF getPathRect() {
        return pathRect;
    }

    /**
     * @return Straight heading from first to last point of step geometry, in radians,
     * negated and offset by a quarter turn.
     */
    @SuppressWarnings("unused")
    public float getHeading() {
        // Needs at least two points; fewer gives heading 0.
        if (pathPoints.length < 4) {
            return 0;
        }

        float prevX = pathPoints[0];
        float prevY = pathPoints[1];
        double thisX = pathPoints[pathPoints.length - 2];
        double thisY = pathPoints[pathPoints.length - 1];

        double radians = -(Math.atan2(thisY - prevY, thisX - prevX) + Math.PI / 2);
        return (float) radians;
    }

    /**
     * Note that these will be 2x the number of path points, because
     * each point is stored as an x value followed by a y value.
     *
     * @return Array of coordinates describing the path plotted by the step.
     */
    public float[] getPathPoints() {
        return pathPoints;
    }

    /**
     * @return How many segments of path this step contains.
     */
    public int getPathSegmentCount() {
        // n points make n-1 segments; a single point gives 0 and an empty array gives -1.
        return getPathPoints().length / 2 - 1;
    }

    /**
     * @return Distance along this step which intermediate route objects should
     * keep track of; falls back to the step's distance when not set.
     */
    @SuppressWarnings("unused")
    public float getUpdatingDistance() {
        // 0 means unset, so a genuine updating distance of 0 also falls back to the full distance.
        return updatingDistance == 0 ? distance : updatingDistance;
    }

    /**
     * @return The name of the icon that should be used to represent this step, or null.
     */
    @SuppressWarnings("unused")
    public String getIcon() {
        return icon;
    }

    /**
     * @return Total length of this step, in meters.
     */
    public float getDistance() {
        return distance;
    }
}
