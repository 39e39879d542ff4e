/*
 * Turns fling callbacks from a GestureDetector into one swipe event for a stack of listeners. The
 * thresholds are read from ViewConfiguration once, at construction, already scaled for the screen.
 * onFling checks distance, direction and speed before offering the swipe to the listeners.
 */
package co.galtefen.alsma.presentation.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Gesture listener that recognises a horizontal fling from left to right and offers it to the
 * registered listeners, the latest added first, until one handles it.
 */
public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    private final List<SwipeListener> mListeners = new ArrayList<>();
    private final int mMinDistance;
    private final int mMinVelocity;

    public SwipeGestureListener(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // Four times the platform touch slop and minimum fling speed, so short or slow flings are
        // ignored; for example, a slop of 24 px needs more than 96 px of travel.
        mMinDistance = configuration.getScaledTouchSlop() * 4;
        mMinVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
    }

    public interface SwipeListener {
        /**
         * @return true when the swipe was handled
         */
        boolean onSwipe();
    }

    public void addSwipeListener(SwipeListener listener) {
        // Null and duplicate listeners are ignored, so a listener is never asked twice for the
        // same fling.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeSwipeListener(SwipeListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null || e2 == null) {
            return false;
        }
        float dx = e2.getX() - e1.getX();
        float dy = e2.getY() - e1.getY();
        // dx must be positive, so right-to-left flings never match. Horizontal travel must also
        // exceed twice the vertical travel: dx 200 passes with dy 90 but fails with dy 110.
        if (dx > mMinDistance && Math.abs(dx) > Math.abs(dy) * 2 && Math.abs(velocityX) > mMinVelocity) {
            // The loop runs over a copy, so a listener may remove itself inside onSwipe.
            List<SwipeListener> listeners = new ArrayList<>(mListeners);
            for (int i = listeners.size() - 1; i >= 0; i--) {
                if (listeners.get(i).onSwipe()) {
                    return true;
                }
            }
        }
        return false;
    }
}
