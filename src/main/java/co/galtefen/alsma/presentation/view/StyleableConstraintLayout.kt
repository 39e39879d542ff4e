/*
 * A ConstraintLayout that takes styling calls through shared interfaces and paints a border over
 * its content. applyBorder stores the border in a BorderDrawerDelegate owned by this view and
 * schedules a redraw. The drawing hooks then hand the canvas to that delegate after the foreground
 * and after every child. Color and visibility map to the standard View setters, and every margin
 * variant funnels into ApplyMarginsDelegate.
 */
package co.galtefen.alsma.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import co.galtefen.alsma.data.model.form.style.Position
import co.galtefen.alsma.data.model.form.style.general.BorderDecoration
import co.galtefen.alsma.data.model.form.style.inversion.IBorderDecoration
import co.galtefen.alsma.data.model.form.style.inversion.IColorable
import co.galtefen.alsma.data.model.form.style.inversion.IHorizontalMarginStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IMarginStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IPaddingStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IVerticalMarginStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IVisibilityEditable
import co.galtefen.alsma.presentation.view.delegate.ApplyMarginsDelegate
import co.galtefen.alsma.presentation.view.delegate.ApplyPaddingDelegate
import co.galtefen.alsma.presentation.view.delegate.BorderDrawerDelegate
import co.galtefen.alsma.utils.DeviceUtils

class StyleableConstraintLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), IStyleableContainer,
        IBorderDecoration,
        IColorable,
        IVisibilityEditable,
        IMarginStyleable,
        IHorizontalMarginStyleable,
        IVerticalMarginStyleable,
        IPaddingStyleable {

    /**
     * Holds the current border between applyBorder and the draw passes, one instance per view.
     */
    private val borderDrawerDelegate: BorderDrawerDelegate = BorderDrawerDelegate()

    init {
        // Lets children and the border draw inside the padding area instead of being clipped to
        // it.
        clipToPadding = false
    }

    /**
     * The axis that does not fill is one dp in pixels, and a null or false fill result both mean
     * not filling. The returned params also constrain the border's own edge to the parent, so a
     * view added with them is pinned to that side.
     */
    override fun provideLayoutParamsForBorder(border: BorderDecoration.Border): ViewGroup.LayoutParams {
        val width = if (border.position!!.isFillWidth() == true)
            ViewGroup.LayoutParams.MATCH_PARENT
        else
            DeviceUtils.convertDpToPixel(1f, context)

        val height = if (border.position!!.isFillHeight() == true)
            ViewGroup.LayoutParams.MATCH_PARENT
        else
            DeviceUtils.convertDpToPixel(1f, context)

        val lp = LayoutParams(width, height)
        setBorderPositions(lp, border.position!!)

        return lp
    }


    private fun setBorderPositions(lp: LayoutParams, position: Position) {
        // Only TOP, BOTTOM, RIGHT and LEFT add a constraint, each to the parent's matching edge.
        // Any other position leaves lp with no constraint added.
        when (position) {
            Position.TOP -> lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            Position.BOTTOM -> lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            Position.RIGHT -> lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            Position.LEFT -> lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            else -> {}
        }
    }

    override fun getAsViewGroup(): ViewGroup = this

    override fun applyBorder(border: BorderDecoration) {
        borderDrawerDelegate.setBorder(border)
        // The invalidate is posted rather than called directly, so the redraw request is queued on
        // the view's message queue and runs on the UI thread.
        post {
            invalidate()
        }
    }

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        if (!isInEditMode) borderDrawerDelegate.draw(this, canvas)
    }

    /**
     * The border is redrawn after each child, so it stays above every child drawn so far. With
     * three children, the delegate draws three times here plus once in onDrawForeground. It is
     * skipped in the layout editor preview.
     */
    override fun drawChild(canvas: Canvas, child: View?, drawingTime: Long): Boolean {
        val resp = super.drawChild(canvas, child, drawingTime)
        if (!isInEditMode) borderDrawerDelegate.draw(this, canvas)
        return resp
    }

    override fun setColor(color: Int) = setBackgroundColor(color)

    override fun applyPadding(left: Int?, top: Int?, right: Int?, bottom: Int?) =
        ApplyPaddingDelegate.applyPadding(this, left, top, right, bottom)

    override fun applyVisibility(visibility: Int) = setVisibility(visibility)

    override fun applyMargins(left: Int?, top: Int?, right: Int?, bottom: Int?) =
        ApplyMarginsDelegate.applyMargins(this, left, top, right, bottom)

    /**
     * applyHorizontalMarginStyle(8) becomes applyMargins(8, null, 8, null). The vertical variant
     * fills top and bottom instead, passing null for the sides.
     */
    override fun applyHorizontalMarginStyle(value: Int) = applyMargins(value, null, value, null)
    override fun applyVerticalMarginStyle(value: Int) = applyMargins(null, value, null, value)
}
