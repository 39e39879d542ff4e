/*
 * Slides the activity's content container up from below its own bottom edge into its laid-out
 * place. Each run writes the container's translation on every animation frame and stores the
 * animator in the activity's field, so a later run, or the activity itself, can cancel it.
 */
package co.galtefen.alsma.presentation.activity

import android.animation.ValueAnimator
import android.view.View

/**
 * Posted as a Runnable so that the container's height has been measured before it is read.
 */
internal class NewQRScannerActivityContainerSlideUp(private val activity: NewQRScannerActivity) : Runnable {

    override fun run() {
        // If the container has not been laid out yet its measured height is 0, so it simply
        // appears in place with no visible slide.
        val currHeight = activity.binding.contentContainer.measuredHeight.toFloat()
        // Moves the container down by its own height before it becomes visible, so it starts
        // hidden below.
        activity.binding.contentContainer.translationY = currHeight
        activity.binding.contentContainer.visibility = View.VISIBLE
        // Cancels any running animation so two animators never drive the same translation.
        activity.animator?.cancel()
        activity.animator = ValueAnimator.ofFloat(currHeight, 0f)
        // Duration is 300 ms.
        activity.animator?.duration = 300
        // Slides the container up from below into place
        activity.animator?.addUpdateListener { va ->
            val value = va.animatedValue as Float
            // The value runs from currHeight down to 0, e.g. 600 to 0, so the last frame leaves
            // the container at its laid-out position.
            activity.binding.contentContainer.translationY = value
        }
        activity.animator?.start()
    }
}
