/*
 * A scroll view that makes its single child at least as tall as itself unless fillViewport is on
 * or the child wraps content. After the normal measure pass it raises the child's layout height to
 * the view's measured height when smaller, then measures the child again with that exact height.
 */
package co.galtefen.alsma.presentation.view.scrollable_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MatchableScrollView extends SizeNotifScrollView {

    public MatchableScrollView(Context context) {
        super(context);
    }

    public MatchableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    private void doFixContentSizeMatchParent() {
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            ViewGroup.LayoutParams params = content.getLayoutParams();

            params.height = ViewGroup.LayoutParams.MATCH_PARENT;

            requestLayout();
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // if its possible just return
        if (isFillViewport())
            return;

        if (getChildCount() > 0) {
            View child = getChildAt(0);

            // get all available height
            final int availableHeight = getMeasuredHeight();

            // The child's params must be FrameLayout.LayoutParams, or this cast fails.
            final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();

            // if child.wrapContent just return;
            if (lp.height == FrameLayout.LayoutParams.WRAP_CONTENT) return;

            // match parent or a fixed height smaller than available is stretched to available height
            if (lp.height <= 0 || lp.height < availableHeight) {
                // This writes into the child's own params, so the new height persists into later
                // passes. With 800px available, MATCH_PARENT or 500 become 800, while 1000 stays
                // as it is.
                lp.height = availableHeight;
            }

            // EXACTLY so the child gets the forced height
            final int childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width);
            final int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);

            child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
        }

    }

}
