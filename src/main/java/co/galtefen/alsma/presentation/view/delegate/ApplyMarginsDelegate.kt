/*
 * Sets a view's four margins from nullable values, each converted by DeviceUtils.convertDpToPixel,
 * with a null side becoming zero. If the view has no layout params yet, the whole call is retried
 * on the view's message queue.
 */
package co.galtefen.alsma.presentation.view.delegate

import android.view.View
import android.view.ViewGroup

import co.galtefen.alsma.utils.DeviceUtils

object ApplyMarginsDelegate {
    fun applyMargins(view: View, left: Int?, top: Int?, right: Int?, bottom: Int?) {
        // With no params there is nothing to write into. The retry posts again each time the
        // params are still null.
        if (view.layoutParams == null) {
            //layout params is being set after view
            view.post { applyMargins(view, left, top, right, bottom) }
            return
        }

        val context = view.context
        // The cast needs the params to be a MarginLayoutParams; any other type throws
        // ClassCastException.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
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
        // Left and right go to the start and end margins, so they follow the layout direction.
        params.marginStart = l
        params.topMargin = t
        params.marginEnd = r
        params.bottomMargin = b
        view.layoutParams = params

    }
}
