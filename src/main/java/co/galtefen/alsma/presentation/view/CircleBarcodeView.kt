/*
 * Replaces the scanner's framing rectangle calculation. With a fixed frame size, the frame is
 * centred horizontally and placed at a top margin read from layout attributes, or centred
 * vertically when no margin is set. Without a fixed size, the visible area is shrunk by a margin
 * and trimmed to a square. In the layout editor the view also draws a red guide line at the margin
 * height.
 */
package co.galtefen.alsma.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet

import co.galtefen.R

import com.journeyapps.barcodescanner.BarcodeView

class CircleBarcodeView : BarcodeView {

    private val debugPaint: Paint = Paint()
    /**
     * Top offset in pixels for the framing rectangle. It stays null without attributes and becomes
     * -1 when the attribute is absent; either value means centre vertically.
     */
    private var topMargin: Float? = null

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        if (attributeSet != null) {
            val styledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CircleBarcodeView)
            topMargin = styledAttributes.getDimension(0, -1f)
            styledAttributes.recycle()
        }

        debugPaint.color = Color.RED
    }

    override fun calculateFramingRect(container: Rect?, surface: Rect?): Rect {
        val intersection = Rect(container)
        intersection.intersect(surface!!)
        if (framingRectSize != null) {
            val left: Int = maxOf(0, (intersection.width() - framingRectSize.width) / 2)
            // Example: an intersection of 1080x1920 with a 600x600 frame and no margin gives left
            // 240 and top 660. A margin of 200 gives top 200 instead.
            val top: Int = maxOf(0, topMargin?.takeIf { it != -1f }?.toInt() ?: ((intersection.height() - framingRectSize.height) / 2))

            intersection.left = left
            intersection.top = top
            intersection.right = left + framingRectSize.width
            intersection.bottom = top + framingRectSize.height
            return intersection
        }
        // The margin is the smaller side's fraction, applied on every edge. Example: 1000x1600
        // with fraction 0.1 becomes 800x1400, then the top and bottom are trimmed to give 800x800.
        val horizontalMargin: Int = (minOf(intersection.width() * marginFraction, intersection.height() * marginFraction)).toInt()
        intersection.inset(horizontalMargin, horizontalMargin)
        if (intersection.height() > intersection.width()) {
            intersection.inset(0, (intersection.height() - intersection.width()) / 2)
        }
        return intersection
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isInEditMode && canvas != null) {
            canvas.drawLine(0f, topMargin ?: 150f, width.toFloat(), topMargin ?: 150f, debugPaint)
        }
    }
}
