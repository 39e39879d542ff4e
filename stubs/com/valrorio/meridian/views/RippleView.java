/*
 * Plain stand-in for the indoor-maps SDK's RippleView (a container that ripples when touched): a
 * plain FrameLayout, without the ripple.
 */
package com.valrorio.meridian.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RippleView extends FrameLayout {

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
