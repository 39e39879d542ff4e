package co.galtefen.alsma.utils;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.IntDef;

public class ViewUtils {

    /**
     * Returns float number, representing the ratio of the view's visible area to its whole area.
     * For example 0.33 stands for 33% of the view being visible on screen.
     * @param view View to check.
     * @param scrollableParent Parent of the view; 0 is returned when it is null.
     * @return float in range [0.0, 1.0].
     */
    public static float visibleAreaOffset(View view, ViewParent scrollableParent) {
        // The parent is only null-checked and never used in the calculation.
        if (scrollableParent == null)
            return 0.0f;

        Rect viewRect = new Rect();
        view.getDrawingRect(viewRect);
        // Uses the view's full drawing size. A view with no area gives 0 instead of dividing by
        // zero.
        int viewSquare = viewRect.width() * viewRect.height();

        Rect parentRect = new Rect();
        // Visible part of the view in global coordinates
        boolean getVisibleParentRect = view.getGlobalVisibleRect(parentRect, new Point());
        if (getVisibleParentRect && viewSquare > 0) {
            int parentSquare = parentRect.height() * parentRect.width();
            // Visible area is divided by full area. For example, 100x50 visible out of 100x150
            // gives 0.33.
            return ((float) (parentSquare)) / viewSquare;
        } else
            return 0.0f;
    }

    @IntDef({View.VISIBLE, View.INVISIBLE, View.GONE})
    public @interface Visibility {}
}
