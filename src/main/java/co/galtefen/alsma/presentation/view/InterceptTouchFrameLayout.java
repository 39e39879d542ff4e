/*
 * Frame layout that takes every touch event from its children and runs it through a
 * GestureDetector. Drags scroll the first child by the drag distance, and single taps fire this
 * layout's own click listener. Events the detector does not claim are passed straight to the first
 * child's onTouchEvent. A scroll flag decides whether ancestors may intercept the gesture and
 * toggles the scroll bars.
 */
package co.galtefen.alsma.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class InterceptTouchFrameLayout extends FrameLayout implements GestureDetector.OnGestureListener {

    private GestureDetector mDetector;
    private boolean isScrollEnabled;

    public InterceptTouchFrameLayout(Context context) {
        super(context);
        init();
    }

    public InterceptTouchFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InterceptTouchFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public InterceptTouchFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        mDetector = new GestureDetector(getContext(), this);
    }

    /**
     * Because this always intercepts, children get touches only through the forwarding in
     * onTouchEvent. While scrolling is enabled, the parent is asked not to steal the gesture.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        getParent().requestDisallowInterceptTouchEvent(isScrollEnabled);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps the rest of the gesture coming here. Because onDown returns false,
        // a down event goes unclaimed and is forwarded to the child, which starts its own handling
        // from it.
        if (!mDetector.onTouchEvent(event)) {
            View child = getChildAt(0);
            if (child != null) {
                child.onTouchEvent(event);
            }
        }
        return true;
    }

    /**
     * Updates the flag read on the next intercept and the scroll bars of this layout and its
     * current children; children added later keep their own settings.
     */
    public void setScrollEnabled(boolean scrollEnabled) {
        this.isScrollEnabled = scrollEnabled;
        setVerticalScrollBarEnabled(scrollEnabled);
        setHorizontalScrollBarEnabled(scrollEnabled);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVerticalScrollBarEnabled(scrollEnabled);
            child.setHorizontalScrollBarEnabled(scrollEnabled);
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    /**
     * Returns false so the up event goes unclaimed and also reaches the child.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (hasOnClickListeners()) {
            callOnClick();
        }
        return false;
    }

    /**
     * distanceX and distanceY are the change since the last scroll callback, truncated to whole
     * pixels and applied whatever the scroll flag is. Returning true stops these move events from
     * being forwarded to the child.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        boolean consumed = false;
        View child = getChildAt(0);
        if (child != null) {
            child.scrollBy((int) distanceX, (int) distanceY);
            consumed = true;
        }
        return consumed;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
