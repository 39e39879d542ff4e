/*
 * Lets the user pinch-zoom and pan its first child, and scrolls or flings that child when it is a
 * RecyclerView. onInterceptTouchEvent feeds both gesture detectors and takes over the gesture only
 * while a pinch runs or a one-finger pan stays inside its range; otherwise the child gets the
 * events. The zoom and pan are kept in scale, dx and dy and are written to the child as scale and
 * translation. Nothing happens until setActive(true).
 */
package co.galtefen.alsma.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class ZoomLayout extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener, GestureDetector.OnGestureListener {

    private static final float MIN_ZOOM = 1.0f;
    private static final float MAX_ZOOM = 8.0f;


    private Mode mode = Mode.NONE;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    private float scale = 1.0f;
    /**
     * Factor of the last applied scale step; zero means none yet, or that the last step was
     * skipped.
     */
    private float lastScaleFactor = 0;

    // Where the finger first  touches the screen
    private float startX = 0f;
    private float startY = 0f;

    //How much to translate the canvas
    private float dx = 0f;
    private float dy = 0f;
    /**
     * Translation in place at the last ACTION_UP; the next drag starts from it, so panning resumes
     * where it stopped.
     */
    private float prevDx = 0f;
    private float prevDy = 0f;
    /**
     * True from onScaleBegin to onScaleEnd, which makes onInterceptTouchEvent take the pinch away
     * from the child.
     */
    private boolean mShouldIntercept;
    private boolean mIsActive;
    /**
     * Set by onSingleTapUp and cleared by the next onInterceptTouchEvent, which then returns false
     * so the tap reaches the child.
     */
    private boolean mOnChildTap;
    /**
     * True while onInterceptTouchEvent feeds the gesture detector. Those events go on to the child,
     * which scrolls itself with them, so onScroll must not scroll it again.
     */
    private boolean mChildGetsEvent;

    private Float prevFocusX = null, prevFocusY = null;
    private Float initialFocusX = null, initialFocusY = null;

    public ZoomLayout(Context context) {
        super(context);
        init(context);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mScaleDetector = new ScaleGestureDetector(context, this);
        mGestureDetector = new GestureDetector(context, this);
    }

    /**
     * While the layout is active, the parent is asked not to intercept touches, so its own
     * scrolling cannot steal pans or pinches.
     */
    public void setActive(boolean isActive) {
        this.mIsActive = isActive;
        disallowParent(isActive);
    }

    private void disallowParent(boolean b) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(b);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if(! mIsActive) {
            disallowParent(false);
            return false;
        }
        View child = child();
        boolean result = false;
        if (child == null) {
            disallowParent(false);
            return false;
        }
        mScaleDetector.onTouchEvent(event);
        // Skipped while pinching, so no scroll, tap or fling callbacks fire in the middle of a
        // zoom.
        if (!mScaleDetector.isInProgress()) {
            mChildGetsEvent = true;
            mGestureDetector.onTouchEvent(event);
            mChildGetsEvent = false;
        }
        // A tap that was just recognised is left to the child, without intercepting.
        if(mOnChildTap) {
            mOnChildTap = false;
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Subtracting the saved translation makes dx equal prevDx at this point, so the pan
            // continues instead of jumping back to centre.
            if (scale > MIN_ZOOM) {
                mode = Mode.DRAG;
                startX = event.getX() - prevDx;
                startY = event.getY() - prevDy;
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && mode == Mode.DRAG) {
            dx = event.getX() - startX;
            dy = event.getY() - startY;

            // maxDx equals width*(scale-1)/2. A width of 1000 at scale 2 gives 500, which is how
            // far the scaled child overhangs each side around its default centre pivot.
            float maxDx = (child.getWidth() - (child.getWidth() / scale)) / 2 * scale;
            float maxDy = (child.getHeight() - (child.getHeight() / scale)) / 2 * scale;

            // result is true only while the unclamped pan stays inside both limits. Once the
            // finger pushes past an edge, the event goes to the child instead.
            result = !(dx < -maxDx) && !(dx > maxDx);
            result = (!(dy < -maxDy) && !(dy > maxDy)) && result;

            dx = Math.min(Math.max(dx, -maxDx), maxDx);
            dy = Math.min(Math.max(dy, -maxDy), maxDy);

            applyScaleAndTranslation();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            mode = Mode.NONE;
            prevDx = dx;
            prevDy = dy;
        }
        return mShouldIntercept || result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached once this layout has intercepted; returning true keeps the rest of the gesture
        // coming here.
        View child = child();
        if (child == null) {
            disallowParent(false);
            return false;
        }
        // Handle touch events here...
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (scale > MIN_ZOOM) {
                    mode = Mode.DRAG;
                    startX = event.getX() - prevDx;
                    startY = event.getY() - prevDy;
                }
                if(child instanceof RecyclerView) {
                    ((RecyclerView) child).stopScroll();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if ((mode == Mode.DRAG)) {
                    dx = event.getX() - startX;
                    dy = event.getY() - startY;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mode = Mode.ZOOM;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                mode = Mode.DRAG;
                // If the finger at index 0 lifted, index 1 remains; otherwise index 0 remains.
                // Rebasing startX on that finger leaves dx unchanged, so the pan does not jump.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                startX = event.getX(remaining) - dx;
                startY = event.getY(remaining) - dy;
                break;

            case MotionEvent.ACTION_UP:
                mode = Mode.NONE;
                prevDx = dx;
                prevDy = dy;
                break;
        }
        mScaleDetector.onTouchEvent(event);
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        // Because scale never falls below MIN_ZOOM, any drag qualifies here. At scale 1 both
        // limits are 0, so the child is recentred.
        if ((mode == Mode.DRAG && scale >= MIN_ZOOM) || mode == Mode.ZOOM) {
            disallowParent(true);
            float maxDx = (child.getWidth() - (child.getWidth() / scale)) / 2 * scale;
            float maxDy = (child.getHeight() - (child.getHeight() / scale)) / 2 * scale;
            dx = Math.min(Math.max(dx, -maxDx), maxDx);
            dy = Math.min(Math.max(dy, -maxDy), maxDy);
            applyScaleAndTranslation();
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        mShouldIntercept = true;
        disallowParent(true);
        initialFocusX = initialFocusY = null;
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float currentScaleFactor = detector.getScaleFactor();
        // A factor whose sign differs from the previous one is not applied and clears
        // lastScaleFactor. Otherwise scale is multiplied and clamped: 7 times 1.5 gives 10.5,
        // which is held at 8.
        if(lastScaleFactor != 0 && Math.signum(currentScaleFactor) != Math.signum(lastScaleFactor)){
            lastScaleFactor = 0;
        } else {
            scale *= currentScaleFactor;
            scale = Math.max(MIN_ZOOM, Math.min(scale, MAX_ZOOM));
            lastScaleFactor = currentScaleFactor;
        }
        float translationX = 0, translationY = 0;

        // The focus is negated, offset by the current pan and divided by scale. The first call of
        // a pinch stores it; later calls add the change since then to the pan, and
        // applyTranslation clamps the result.
        float curFocusX = -detector.getFocusX();
        float curFocusY = -detector.getFocusY();
        curFocusX += dx;
        curFocusY += dy;
        curFocusX /= scale;
        curFocusY /= scale;
        if(this.initialFocusX == null && this.initialFocusY == null) {
            this.initialFocusX = curFocusX;
            this.initialFocusY = curFocusY;
        } else if(this.initialFocusY != null && this.initialFocusX != null) {
            translationX = this.initialFocusX - curFocusX;
            translationY = this.initialFocusY - curFocusY;
        }
        applyTranslation(translationX, translationY);
        applyScale();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        mShouldIntercept = false;
        // While zoomed in, the parent stays blocked so a later drag pans; back at scale 1 the
        // parent may intercept again.
        disallowParent(scale > MIN_ZOOM);
        this.initialFocusX = this.initialFocusY = null;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        mOnChildTap = true;
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        View child = child();
        if(child == null) {
            return false;
        }
        if(child instanceof RecyclerView && !mChildGetsEvent) {
            ((RecyclerView) child).scrollBy((int) (distanceX / scale),
                    (int) (distanceY / scale));
            return true;
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        View child = child();
        if(child == null) {
            return false;
        }
        if(child instanceof RecyclerView) {
            // Flings along the dominant axis only, with the finger velocity negated into a scroll
            // velocity: velocityX -2000 with velocityY 300 gives fling(2000, 0).
            if(Math.abs(velocityX) > Math.abs(velocityY)) {
                ((RecyclerView) child).fling((int)-velocityX, 0);
            } else {
                ((RecyclerView) child).fling(0, (int) -velocityY);
            }
            return true;
        }
        return false;
    }

    private void applyScale() {
        View child = child();
        if (child == null) {
            return;
        }
        child.setScaleX(scale);
        child.setScaleY(scale);
        if(child instanceof Zoomable) {
            ((Zoomable) child).updateScale(scale);
        }
    }

    private void applyScaleAndTranslation() {
        applyScale();
        applyTranslation();
    }

    private void applyTranslation() {
        applyTranslation(0, 0);
    }

    /**
     * The limits come from the current scale, so zooming out pulls the pan back into range; at
     * scale 1 the child returns to its place.
     */
    private void applyTranslation(float dxOffset, float dyOffset) {
        View child = child();
        if (child == null) {
            return;
        }
        float maxDx = (child.getWidth() - (child.getWidth() / scale)) / 2 * scale;
        float maxDy = (child.getHeight() - (child.getHeight() / scale)) / 2 * scale;

        dx += dxOffset;
        dy += dyOffset;
        dx = Math.min(Math.max(dx, -maxDx), maxDx);
        dy = Math.min(Math.max(dy, -maxDy), maxDy);
        child.setTranslationX(dx);
        child.setTranslationY(dy);
    }

    /**
     * Only the first child is zoomed. Returns null when the layout is empty, and every caller
     * checks for that.
     */
    private View child() {
        if(isChildless()) {
            return null;
        }
        return getChildAt(0);
    }

    private boolean isChildless() {
        return getChildCount() == 0;
    }

    private enum Mode {
        NONE,
        DRAG,
        ZOOM
    }
}
