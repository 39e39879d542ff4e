/*
 * Turns raw touch events on a view into four-direction swipe callbacks. Each event goes to a
 * GestureDetector, which reports back to the supplied GestureListener. onFling compares how far
 * the gesture travelled on each axis and picks the larger one. If both the distance and the speed
 * on that axis exceed their thresholds, it fires one of four open hooks, which subclasses override
 * as needed.
 */
package co.galtefen.alsma.presentation.listeners

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

class OnSwipeTouchListener(context: Context, gestureListener: GestureListener) : View.OnTouchListener {

    private val gestureDetector: GestureDetector = GestureDetector(context, gestureListener)

    /**
     * The detector's result is returned as-is, so whatever onDown answers for the first event
     * decides whether the view keeps sending the rest of the gesture here.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return gestureDetector.onTouchEvent(event!!)
    }

    open class GestureListener : GestureDetector.SimpleOnGestureListener() {
        companion object {
            private const val SWIPE_THRESHOLD = 100
            private const val SWIPE_VELOCITY_THRESHOLD = 100
        }

        /**
         * Claiming the down event is what lets a later fling for the same gesture reach onFling.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            var result = false
            val diffY = (e2?.y ?: 0f) - (e1?.y ?: 0f)
            val diffX = (e2?.x ?: 0f) - (e1?.x ?: 0f)
            // If both differences are zero - this is not a swipe, it is a touch
            if (diffX == 0f && diffY == 0f) {
                return false
            }
            // Equal differences are not treated as a swipe either
            if (diffX == diffY) {
                return false
            }
            // Example: diffX 150, diffY -40, velocityX 800 gives horizontal, 150 > 100 and 800 >
            // 100, so onSwipeRight fires and true is returned; diffX 80 would fire nothing and
            // return false.
            if (abs(diffX) > abs(diffY)) {
                if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        onSwipeRight()
                    } else {
                        onSwipeLeft()
                    }
                    result = true
                }
            } else if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                // Screen y grows downward, so a positive diffY is a swipe toward the bottom.
                if (diffY > 0) {
                    onSwipeBottom()
                } else {
                    onSwipeTop()
                }
                result = true
            }
            return result
        }

        /**
         * Hooks do nothing by default.
         */
        open fun onSwipeRight() {

        }

        open fun onSwipeLeft() {

        }

        open fun onSwipeTop() {

        }

        open fun onSwipeBottom() {

        }
    }
}
