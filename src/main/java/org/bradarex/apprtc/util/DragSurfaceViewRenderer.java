/*
 * Adds no behaviour to MirrorSurfaceViewRenderer; both constructors hand the context and optional
 * layout attributes straight to it.
 */
package org.bradarex.apprtc.util;

import android.content.Context;
import android.util.AttributeSet;

public class DragSurfaceViewRenderer extends MirrorSurfaceViewRenderer {

    public DragSurfaceViewRenderer(Context context) {
        super(context);
    }

    public DragSurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
