/*
 * Draws one line for each edge of a BorderDecoration onto the canvas it is given. setBorder only
 * stores the decoration. draw reads it, sizes each stroke and places each line from the view's
 * measured size. One Paint is reused across edges and calls.
 */
package co.galtefen.alsma.presentation.view.delegate

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

import co.galtefen.alsma.data.model.form.style.Position
import co.galtefen.alsma.data.model.form.style.general.BorderDecoration
import co.galtefen.alsma.data.model.form.style.inversion.IBorderDecoration
import co.galtefen.alsma.utils.DeviceUtils

class BorderDrawerDelegate {

    private val paint = Paint()
    private var border: BorderDecoration? = null

    fun setBorder(border: BorderDecoration?) {
        this.border = border
    }

    fun draw(view: View, canvas: Canvas) {
        // Without a stored border, nothing is drawn.
        if (border == null) {
            return
        }

        border?.applyStyle(object : IBorderDecoration {
            override fun applyBorder(border: BorderDecoration) {
                //no-op
            }
        })

        border?.borders?.forEach { borderEdge ->

            val size = DeviceUtils.convertDpToPixel(borderEdge.size, view.context)
            // Each edge overwrites the shared paint's color and width before drawing its line, so
            // no edge keeps another edge's settings.
            val borderPaint = paint.apply {
                color = borderEdge.color
                strokeWidth = size.toFloat()
            }

            if (borderEdge.position == Position.LEFT) {
                canvas.drawLine(0f, borderEdge.startOffset.toFloat(), 0f, (view.measuredHeight - borderEdge.endOffset).toFloat(), borderPaint)
            } else if (borderEdge.position == Position.TOP) {
                // Only the size goes through DeviceUtils.convertDpToPixel; the offsets are used as
                // given. For example, a measured width of 200 with startOffset 10 and endOffset 20
                // draws the top line from x 10 to x 180 at y 0.
                canvas.drawLine(borderEdge.startOffset.toFloat(), 0f, (view.measuredWidth - borderEdge.endOffset).toFloat(), 0f, borderPaint)
            } else if (borderEdge.position == Position.RIGHT) {
                canvas.drawLine(view.measuredWidth.toFloat(), borderEdge.startOffset.toFloat(), view.measuredWidth.toFloat(), (view.measuredHeight - borderEdge.endOffset).toFloat(), borderPaint)
            } else if (borderEdge.position == Position.BOTTOM) {
                canvas.drawLine(borderEdge.startOffset.toFloat(), view.measuredHeight.toFloat(), (view.measuredWidth - borderEdge.endOffset).toFloat(), view.measuredHeight.toFloat(), borderPaint)
            }

        }
    }

}
