/*
 * Makes the step pager exactly as tall as its current page, instead of taking the height its
 * parent offers. It finds that page by the "step" plus position tag set in DirectionsControl's
 * adapter, measures it at the given width with unlimited height, and passes that height on as
 * exact. When no page carries the tag yet, normal measurement applies.
 */
package com.valrorio.meridian.maps.directions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DirectionsStepPager extends ViewPager {
    public DirectionsStepPager(Context context) {
        super(context);
    }

    public DirectionsStepPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View step = findViewWithTag("step" + getCurrentItem());
        if (step != null) {
            // Re-measure the pager using the current step to determine height
            step.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = step.getMeasuredHeight();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
