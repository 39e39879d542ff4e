/*
 * Adds a width ratio to ZoomLayout for working out how far a tile must zoom. It keeps no state, so
 * the result depends only on its two arguments.
 */
package co.galtefen.alsma.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Size;

/**
 * Zoom layout used as the root of a grid tile. Beside pinch zoom while active, it tells how many
 * times an item of a given real size is larger than the width it is shown in.
 */
public class ZoomableContainer extends ZoomLayout {

    public ZoomableContainer(Context context) {
        super(context);
    }

    public ZoomableContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomableContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The real width over the shown width, e.g. a 2000 px wide image in a 1000 px tile gives 2; the
     * item then has to be zoomed by at least that much to show at its real size. Without a usable
     * width this gives 1.
     */
    public float getRealSizeAndMinZoomCoefficient(Size realSize, int parentWidth) {
        if (realSize == null || realSize.getWidth() <= 0 || parentWidth <= 0) {
            return 1f;
        }
        // An item narrower than its tile gives less than 1, e.g. 500 over 1000 gives 0.5. The
        // float cast keeps the fraction that integer division would drop.
        return realSize.getWidth() / (float) parentWidth;
    }
}
