/*
 * Stand-in for im.ene.toro.ToroUtil (Toro list video playback, not served by any registry here).
 * visibleAreaOffset is the share (0 to 1) of the player's view that lies inside the parent's bounds.
 */
package im.ene.toro;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class ToroUtil {

    private ToroUtil() {
    }

    /**
     * Only the parent's bounds clip the view here, where Toro measures the view's global visible
     * rect on screen and ignores the parent.
     */
    public static float visibleAreaOffset(ToroPlayer player, ViewParent parent) {
        View view = player.getPlayerView();
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return 0f;
        }
        if (!(parent instanceof ViewGroup)) {
            return 0f;
        }
        ViewGroup group = (ViewGroup) parent;
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        try {
            group.offsetDescendantRectToMyCoords(view, rect);
        } catch (IllegalArgumentException notADescendant) {
            return 0f;
        }
        if (!rect.intersect(0, 0, group.getWidth(), group.getHeight())) {
            return 0f;
        }
        return (rect.width() * (float) rect.height()) / (view.getWidth() * (float) view.getHeight());
    }
}
