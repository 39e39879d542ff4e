/*
 * Small working replacement for the indoor-maps SDK's Geom helper: plane geometry on map points.
 */
package com.valrorio.meridian.internal.util;

import android.graphics.PointF;

public final class Geom {

    private Geom() {
    }

    /**
     * The point of the segment from start to end that is closest to point: its projection onto the
     * line, held between the two ends. A segment of zero length gives its start.
     */
    public static PointF closestPointAlongLineToPoint(PointF start, PointF end, PointF point) {
        float dx = end.x - start.x;
        float dy = end.y - start.y;
        float lengthSquared = dx * dx + dy * dy;
        if (lengthSquared == 0f) {
            return new PointF(start.x, start.y);
        }
        float t = ((point.x - start.x) * dx + (point.y - start.y) * dy) / lengthSquared;
        t = Math.max(0f, Math.min(1f, t));
        return new PointF(start.x + t * dx, start.y + t * dy);
    }

    public static double distanceBetweenTwoPoints(PointF a, PointF b) {
        return Math.hypot(b.x - a.x, b.y - a.y);
    }
}
