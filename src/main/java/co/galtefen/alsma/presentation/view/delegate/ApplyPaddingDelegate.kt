/*
 * Sets padding on a plain view or on a CardView from four nullable values, each converted by
 * DeviceUtils.convertDpToPixel, with a null side becoming zero. Kotlin picks the overload by the
 * argument's static type, so a CardView held as a View gets ordinary padding.
 */
package co.galtefen.alsma.presentation.view.delegate

import android.view.View

import androidx.cardview.widget.CardView

import co.galtefen.alsma.utils.DeviceUtils

object ApplyPaddingDelegate {

    /**
     * A null side clears that padding to 0 rather than keeping its current value; for example, top
     * = null sets the top padding to 0.
     */
    fun applyPadding(view: View, left: Int?, top: Int?, right: Int?, bottom: Int?) {
        val context = view.context
        val l = if (left == null) {
            0
        } else {
            DeviceUtils.convertDpToPixel(left, context)
        }
        val t = if (top == null) {
            0
        } else {
            DeviceUtils.convertDpToPixel(top, context)
        }
        val r = if (right == null) {
            0
        } else {
            DeviceUtils.convertDpToPixel(right, context)
        }
        val b = if (bottom == null) {
            0
        } else {
            DeviceUtils.convertDpToPixel(bottom, context)
        }
        view.setPadding(l, t, r, b)
    }

    fun applyPadding(view: CardView, left: Int?, top: Int?, right: Int?, bottom: Int?) {
        val context = view.context
        val l = if (left == null) {
            0
        } else {
            DeviceUtils.convertDpToPixel(left, context)
        }
        val t = if (top == null) {
            0
        } else {
            DeviceUtils.convertDpToPixel(top, context)
        }
        val r = if (right == null) {
            0
        } else {
            DeviceUtils.convertDpToPixel(right, context)
        }
        val b = if (bottom == null) {
            0
        } else {
            DeviceUtils.convertDpToPixel(bottom, context)
        }
        // setContentPadding insets the card's children and leaves the card's ordinary padding
        // untouched.
        view.setContentPadding(l, t, r, b)
    }
}
