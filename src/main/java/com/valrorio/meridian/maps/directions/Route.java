package com.valrorio.meridian.maps.directions;

import android.graphics.PointF;

import com.valrorio.meridian.Meridian;
import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.editor.Placemark;
import com.valrorio.meridian.internal.util.Geom;
import com.valrorio.meridian.location.MeridianLocation;
import com.valrorio.meridian.locationsharing.Location;
import com.valrorio.meridian.log.MeridianLogger;
import com.valrorio.meridian.maps.MapInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A path from an origin point to a destination point. Consists of multiple
 * {@link RouteStep}s.
 *
 * @see com.valrorio.meridian.maps.directions.RouteStep
 */
public class Route implements Serializable {

    private static final long serialVersionUID = 0L;
    private List<RouteStep> steps;
    private float distance; // meters
    private double expectedTravelTime; // seconds

    private TransportType transportType;

    private DirectionsSource.MapPoint origin;
    private DirectionsDestination.MapPoint destination;

    /**
     * Nearest placemarks to the start and the end of the route, if the server provided them.
     */
    private Placemark fromPlacemark;
    private Placemark toPlacemark;

    private static final MeridianLogger logger =
            MeridianLogger.forTag("Route").andFeature(MeridianLogger.Feature.DIRECTIONS);

    /**
     * Used to determine when to auto-advance steps and when the route has been left.
     */
    public static class AutoAdvanceInfo {

        private final ArrayList<Double> distancesToStepTransitions;
        private final PointF clampedPoint = new PointF(0.0F, 0.0F);
        private int autoAdvanceIndex = 0;
        private Boolean shouldReroute = false;

        private AutoAdvanceInfo(MeridianLocation location, List<RouteStep> steps, MapInfo mapInfo, DirectionsSource.MapPoint origin, DirectionsDestination.MapPoint destination) {

            // One slot per step, defaulting to 0 for steps not on this map or not within snap
            // distance of the location.
            distancesToStepTransitions = new ArrayList<>(Collections.nCopies(steps.size(), 0d));
            // Without a map key or point, the info keeps index 0, no reroute and the origin-zero
            // clamped point.
            if (location.getMapKey() == null || location.getPoint() == null) return;
            clampedPoint.set(location.getPoint());

            double minDist = Double.MAX_VALUE;
            for (RouteStep step : steps) {
                if (step.getMapKey() == null) continue;
                if (!step.getMapKey().equals(location.getMapKey())) continue;
                PathProjection projection = new PathProjection(location.getPoint(), step.getPathPoints());
                // Dividing map units by units-per-meter puts every distance compared below in
                // meters.
                double projectedClosestDist = projection.getMinDistance() / mapInfo.getUnitsPerMeter();
                // Uses <= so that on equal distances the later step wins, which favours progress
                // along the route.
                if (projectedClosestDist <= minDist) {
                    autoAdvanceIndex = steps.indexOf(step);
                    // The clamped point and remaining distance are only set when close enough to
                    // snap; otherwise the raw location is kept.
                    if (projectedClosestDist < Meridian.getShared().getRouteSnapDistance()) {
                        clampedPoint.set(projection.getClosestPoint());
                        distancesToStepTransitions.set(steps.indexOf(step), projection.getRemainingDistance());
                    }
                    minDist = projectedClosestDist;
                }
            }

            // If the location is near the start of the next step on the same map, advance early:
            // within 15% of the current step's length, capped at maxSnapDistance meters. For a 20
            // m step the limit is min(3, 6.1) = 3 m.
            if (autoAdvanceIndex + 1 < steps.size()) {
                RouteStep currentStep = steps.get(autoAdvanceIndex);
                RouteStep nextStep = steps.get(autoAdvanceIndex + 1);
                float[] nextStepPathPoints = nextStep.getPathPoints();
                // Assumes the next step has at least one point.
                PointF nextStepFirstPoint = new PointF(nextStepPathPoints[0], nextStepPathPoints[1]);
                if (nextStep.getMapKey() != null && nextStep.getMapKey().equals(currentStep.getMapKey())) {
                    float distanceToNextStepStart = (float) (Geom.distanceBetweenTwoPoints(location.getPoint(), nextStepFirstPoint) / mapInfo.getUnitsPerMeter());
                    if (distanceToNextStepStart < Math.min(currentStep.getDistance() * 0.15f, maxSnapDistance)) {
                        autoAdvanceIndex++;
                        clampedPoint.set(nextStepFirstPoint);
                    }
                }
            }

            // When no step is on the location's map, minDist stays Double.MAX_VALUE, which exceeds
            // the reroute distance and marks the route for rerouting; a route with no steps stays
            // false.
            if (minDist > Meridian.getShared().getRerouteDistance() && !steps.isEmpty()) {
                shouldReroute = true;
                RouteStep currentStep = steps.get(0);
                float[] pathPoints = currentStep.getPathPoints();
                PointF firstPoint = new PointF(pathPoints[0], pathPoints[1]);
                // Before the first step is reached, being near the line from the origin to the
                // first step's start does not count as leaving the route.
                if (location.getMapKey() != null
                        && location.getMapKey().equals(origin.getMapKey())
                        && location.getMapKey().equals(currentStep.getMapKey())
                        && Geom.distanceBetweenTwoPoints(
                        Geom.closestPointAlongLineToPoint(origin.getPoint(), firstPoint, location.getPoint()),
                        location.getPoint()) / mapInfo.getUnitsPerMeter()
                        <= Meridian.getShared().getRerouteDistance()
                        ) {
                    shouldReroute = false;
                }
            }

            // A friend destination that has changed map or moved more than the reroute distance
            // from where the route was planned also forces a reroute.
            if (destination != null && destination instanceof DirectionsDestination.FriendPoint) {
                DirectionsDestination.FriendPoint friendDest = (DirectionsDestination.FriendPoint) destination;
                Location initialDestLoc = friendDest.getInitialLocation();
                Location currFriendLoc = friendDest.getFriend().getLocation();
                if (currFriendLoc != null && currFriendLoc.getMapKey() != null) {
                    // Coordinates are truncated to ints before measuring.
                    if (!initialDestLoc.getMapKey().equals(currFriendLoc.getMapKey())
                            || Geom.distanceBetweenTwoPoints(
                            new PointF(initialDestLoc.getX().intValue(), initialDestLoc.getY().intValue()),
                            new PointF(currFriendLoc.getX().intValue(), currFriendLoc.getY().intValue())
                    ) / mapInfo.getUnitsPerMeter() > Meridian.getShared().getRerouteDistance()) {
                        shouldReroute = true;
                    }
                }
            }

        }

        public int getAutoAdvanceIndex() {
            return autoAdvanceIndex;
        }

        public double getDistanceToStepTransition(int stepIndex) {
            return distancesToStepTransitions.get(stepIndex);
        }

        public PointF getPoint() {
            return clampedPoint;
        }

        public Boolean getShouldReroute() {
            return shouldReroute;
        }

    }

    // Projects a point onto a step's polyline and tracks the distance along it.
    private static class PathProjection {

        private PointF closestPoint = new PointF(0, 0);
        private double minDistance = Double.MAX_VALUE;
        private double distanceToClosest = 0;
        private double pathLength = 0;

        public PathProjection(PointF currentPoint, float[] pathPoints) {
            PointF segmentPrev = new PointF(0, 0);
            PointF segmentEnd = new PointF(0, 0);

            // pathPoints is flat x,y pairs; each iteration covers one segment from point (i-3,i-2)
            // to (i-1,i). Steps with a single point use that point directly; an empty or odd short
            // array leaves minDistance at Double.MAX_VALUE.
            if (pathPoints.length > 3){
                for (int i = 3; i < pathPoints.length; i += 2) {
                    segmentPrev.set(pathPoints[i - 3], pathPoints[i - 2]);
                    segmentEnd.set(pathPoints[i - 1], pathPoints[i]);
                    PointF projectedPoint = Geom.closestPointAlongLineToPoint(segmentPrev, segmentEnd, currentPoint);
                    double dist = Geom.distanceBetweenTwoPoints(currentPoint, projectedPoint);
                    if (dist < minDistance) {
                        closestPoint.set(projectedPoint);
                        minDistance = dist;
                        // Distance along the path from its start to the projected point, so
                        // remaining distance is pathLength minus this.
                        distanceToClosest = pathLength + Geom.distanceBetweenTwoPoints(segmentPrev, closestPoint);
                    }

                    pathLength += Geom.distanceBetweenTwoPoints(segmentPrev, segmentEnd);
                }
            } else if (pathPoints.length == 2) {
                closestPoint.set(pathPoints[0], pathPoints[1]);
                minDistance = Geom.distanceBetweenTwoPoints(currentPoint, new PointF(pathPoints[0], pathPoints[1]));
            }
        }

        public PointF getClosestPoint() {
            return closestPoint;
        }

        public double getMinDistance() {
            return minDistance;
        }

        public double getRemainingDistance() {
            return pathLength - distanceToClosest;
        }
    }

    /**
     * Meters; upper bound on the early-advance distance in AutoAdvanceInfo.
     */
    private static float maxSnapDistance = 6.1f;

    /**
     * Creates a {@link Route} object from a JSON of the format returned by the REST API
     *
     * @param routeData  {@link JSONObject} with the parsed JSON data response.
     * @param overlayKey {@link EditorKey} of the overlay
     * @param origin     {@link DirectionsSource.MapPoint}, origin of the route.
     * @param dest       {@link DirectionsDestination.MapPoint}, destination of the route.
     * @return A new {@link Route} object.
     */
    @SuppressWarnings("WeakerAccess")
    public static Route fromJSONObject(JSONObject routeData, EditorKey overlayKey, DirectionsSource.MapPoint origin, DirectionsDestination.MapPoint dest)
            throws JSONException {
        Route result = new Route();

        result.distance = (float) routeData.getDouble("distance");
        result.expectedTravelTime = routeData.getDouble("time");

        String transportTypeString = routeData.getString("type");
        // Any other type string leaves transportType null.
        if (transportTypeString.equals("walking")) {
            result.transportType = TransportType.WALKING;
        } else if (transportTypeString.equals("accessible")) {
            result.transportType = TransportType.ACCESSIBLE;
        }

        result.origin = origin;
        result.destination = dest;

        result.steps = new ArrayList<>();
        JSONArray jSteps = routeData.getJSONArray("steps");
        for (int i = 0; i < jSteps.length(); i++) {
            JSONObject mp = jSteps.getJSONObject(i);
            RouteStep step = RouteStep.fromJSONObject(mp, overlayKey);
            result.steps.add(step);
        }

        // Placemark keys take the map of the first or last step, so they are only built when there
        // is at least one step.
        if (result.steps.size() > 0) {

            EditorKey startMapKey = result.steps.get(0).getMapKey();
            if (routeData.has("from_placemark_id")) {
                result.fromPlacemark = new Placemark();
                result.fromPlacemark.setKey(
                        EditorKey.forPlacemark(
                                routeData.optString("from_placemark_id"), startMapKey
                        )
                );
                result.fromPlacemark.setName(
                        routeData.optString("from_placemark_name", "")
                );
            }

            EditorKey endMapKey = result.steps.get(result.steps.size() - 1).getMapKey();
            if (routeData.has("to_placemark_id")) {
                result.toPlacemark = new Placemark();
                result.toPlacemark.setKey(
                        EditorKey.forPlacemark(
                                routeData.optString("to_placemark_id"), endMapKey
                        )
                );
                result.toPlacemark.setName(
                        routeData.optString("to_placemark_name", "")
                );
            }

        }

        return result;
    }

    /**
     * @return The placemark nearest to the origin of the route, or null if none was provided.
     */
    @SuppressWarnings("unused")
    public Placemark getNearestPlacemarkToOrigin() {
        return fromPlacemark;
    }

    /**
     * See {@link #getNearestPlacemarkToOrigin()} for more info.
     *
     * @return The placemark nearest to the destination of the route, or null if none was provided.
     */
    @SuppressWarnings("unused")
    public Placemark getNearestPlacemarkToDestination() {
        return toPlacemark;
    }

    /**
     * @return Total expected travel time of the route, in seconds.
     */
    public double getExpectedTravelTime() {
        return expectedTravelTime;
    }

    /**
     * @return the {@link List} of {@link RouteStep}s that make up the route.
     */
    public List<RouteStep> getSteps() {
        return steps;
    }

    /**
     * @return Descriptive information on what transport mode this route uses. See {@link TransportType} for more information.
     */
    public TransportType getTransportType() {
        return transportType;
    }

    // Metric

    /**
     * @return Distance of the route, in meters.
     */
    public float getDistance() {
        return distance;
    }

    /**
     * See {@link RouteStep#getPathSegmentCount}.
     *
     * @param step {@link RouteStep}
     * @return Range into the polyline, expressed in integer segment
     * offsets to the specified step in this route.
     */
    @SuppressWarnings("unused")
    public int[] getIndexesForStep(RouteStep step) {
        return getIndexesForStepInRoute(step, this);
    }

    /**
     * This is a static version of {@link #getIndexesForStep(RouteStep)} used internally.
     */
    public static int[] getIndexesForStepInRoute(RouteStep step, Route route) {
        // indexes[0] counts segments before the step on the current map, restarting when the map
        // changes, so the range is relative to that map's polyline. For steps of 3 and 2 segments
        // on one map, the second returns {3, 5}.
        EditorKey lastMapKey = null;
        int[] indexes = new int[]{0, 0};
        for (RouteStep aStep : route.getSteps()) {
            if (aStep == step) {
                if (lastMapKey != null && !lastMapKey.equals(aStep.getMapKey())) {
                    indexes[0] = 0;
                }
                indexes[1] += indexes[0] + aStep.getPathSegmentCount();
                break;
            }
            if (lastMapKey != null && !lastMapKey.equals(aStep.getMapKey())) {
                indexes[0] = aStep.getPathSegmentCount();
            } else {
                indexes[0] += aStep.getPathSegmentCount();
            }
            lastMapKey = aStep.getMapKey();
        }
        // A step not in the route, or with zero segments and no preceding segments, yields null.
        return indexes[1] == 0 ? null : indexes;
    }


    /**
     * Determines when to auto-advance steps, and when you've gone off course.
     * @param location A {@link MeridianLocation}, your location to check.
     * @param mapInfo A {@link MapInfo} object corresponding to the map key you're on, to check if you've gone off course.
     * @return A non-null AutoAdvanceInfo object.
     */
    public AutoAdvanceInfo getAutoAdvanceInfo(MeridianLocation location, MapInfo mapInfo) {
        // A route with no origin adopts the first queried location as its origin, and keeps it for
        // later calls.
        if (origin == null) {
            origin = new DirectionsSource.MapPoint();
            origin.setMapKey(location.getMapKey());
            origin.setPoint(location.getPoint());
        }

        return new Route.AutoAdvanceInfo(location, steps, mapInfo, origin, destination);
    }

    /**
     * Returns all the points, as a new array, for a route given a certain
     * {@link EditorKey}.
     *
     * @param mapKey May be of a start point, end point, and/or any number of
     *               intermediate points.
     * @return Flat array of the route's path points on the given map. Points are arranged in
     * adjacent pairs; first, the x-coordinate of a point, and second,
     * its y-coordinate.
     */
    public float[] getPointsFor(EditorKey mapKey) {
        List<RouteStep> routeSteps = getStepsForMapKey(mapKey);
        if (routeSteps == null) return new float[0];

        // compute total number of points...
        int totalPts = 0;
        for (RouteStep s : routeSteps)
            totalPts += s.getPathPoints().length;

        // ...so we can allocate space for them in the primitive array
        float[] floats = new float[totalPts - ((routeSteps.size() - 1) * 2)];

        // add all points to array, skipping the first point of every step after the first
        for (int i = 0, pos = 0; i < routeSteps.size(); i++) {
            RouteStep step = routeSteps.get(i);
            for (int pt = 0; pt < step.getPathPoints().length; pt++) {
                if (i == 0 || pt >= 2)
                    floats[pos++] = step.getPathPoints()[pt];
            }
        }

        return floats;
    }

    public float[][] getSegmentedPointsFor(EditorKey mapKey) {
        float[][] segments = new float[steps.size()][];
        for (int i = 0; i < steps.size(); i++) {
            RouteStep step = steps.get(i);
            // Array is indexed like steps; entries for other maps are null, and each match is a
            // copy.
            if (mapKey.equals(step.getMapKey()))
                segments[i] = Arrays.copyOf(step.getPathPoints(), step.getPathPoints().length);
            else
                segments[i] = null;
        }
        return segments;
    }

    /**
     * Returns all the {@link RouteStep} objects, as a new {@link List}, for a route given a certain
     * {@link EditorKey}.
     *
     * @param mapKey May be of a start point, end point, and/or any number of intermediate points.
     * @return List of route steps on the given map, or null if there are none.
     */
    public List<RouteStep> getStepsForMapKey(EditorKey mapKey) {
        ArrayList<RouteStep> matching = new ArrayList<>();
        for (RouteStep step : getSteps()) {
            // Assumes every step has a non-null map key.
            if (step.getMapKey().equals(mapKey))
                matching.add(step);
        }
        return matching.size() <= 0 ? null : matching;
    }
}
