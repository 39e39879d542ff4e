/*
 * Gives a FlowLayout from an external library the same styling contract as the other containers.
 * Color and visibility go to View setters, and margins and padding go to shared delegates. A
 * BorderDrawerDelegate stores the border set by applyBorder and paints it after the foreground and
 * after each child. Border child views get FrameLayout parameters, with thickness taken from the
 * border's size and gravity from its position.
 */
package co.galtefen.alsma.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import co.galtefen.alsma.data.model.form.style.Position
import co.galtefen.alsma.data.model.form.style.general.BorderDecoration
import co.galtefen.alsma.data.model.form.style.inversion.IBorderDecoration
import co.galtefen.alsma.data.model.form.style.inversion.IColorable
import co.galtefen.alsma.data.model.form.style.inversion.IMarginStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IPaddingStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IVisibilityEditable
import co.galtefen.alsma.presentation.view.delegate.ApplyMarginsDelegate
import co.galtefen.alsma.presentation.view.delegate.ApplyPaddingDelegate
import co.galtefen.alsma.presentation.view.delegate.BorderDrawerDelegate
import co.galtefen.alsma.utils.DeviceUtils

import com.nex3z.flowlayout.FlowLayout

class StyleableFlowLayout : FlowLayout,
        IColorable,
        IVisibilityEditable,
        IBorderDecoration,
        IStyleableContainer,
        IMarginStyleable,
        IPaddingStyleable {


    /**
     * Each constructor turns off padding clipping itself because there is no primary constructor
     * or init block. The borderDrawerDelegate initializer still runs before either body.
     */
    constructor(context: Context?) : super(context) {
        clipToPadding = false
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        clipToPadding = false
    }

    private val borderDrawerDelegate: BorderDrawerDelegate = BorderDrawerDelegate()
    override fun setColor(color: Int) = setBackgroundColor(color)
    override fun applyVisibility(visibility: Int) = setVisibility(visibility)
    override fun applyBorder(border: BorderDecoration) {
        borderDrawerDelegate.setBorder(border)
        post {
            invalidate()
        }
    }

    /**
     * Returns null for any position other than the four edges, and provideLayoutParamsForBorder
     * turns that null into NO_GRAVITY.
     */
    private fun mapToGravity(position: Position): Int? =
        when (position) {
            Position.TOP -> Gravity.TOP
            Position.BOTTOM -> Gravity.BOTTOM
            Position.LEFT -> Gravity.LEFT
            Position.RIGHT -> Gravity.RIGHT
            else -> null
        }

    /**
     * An axis that does not fill uses border.size converted from dp to pixels. For example, a LEFT
     * border of size 2 that fills height gets a width of 2 dp in pixels, MATCH_PARENT height and
     * LEFT gravity. A null fill result counts as not filling, and a null position throws.
     */
    override fun provideLayoutParamsForBorder(border: BorderDecoration.Border): ViewGroup.LayoutParams {
        val width = if (border.position!!.isFillWidth() == true)
            ViewGroup.LayoutParams.MATCH_PARENT
        else
            DeviceUtils.convertDpToPixel(border.size, context)

        val height = if (border.position!!.isFillHeight() == true)
            ViewGroup.LayoutParams.MATCH_PARENT
        else
            DeviceUtils.convertDpToPixel(border.size, context)

        val lp = FrameLayout.LayoutParams(width, height)
        lp.gravity = mapToGravity(border.position!!) ?: Gravity.NO_GRAVITY
        return lp
    }

    override fun getAsViewGroup(): ViewGroup = this

    override fun applyMargins(left: Int?, top: Int?, right: Int?, bottom: Int?) =
        ApplyMarginsDelegate.applyMargins(this, left, top, right, bottom)

    override fun applyPadding(left: Int?, top: Int?, right: Int?, bottom: Int?) =
        ApplyPaddingDelegate.applyPadding(this, left, top, right, bottom)

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        if (!isInEditMode) borderDrawerDelegate.draw(this, canvas)
    }

    /**
     * Border drawing follows every child as well as the foreground, which keeps it above the
     * children. The isInEditMode check skips it in tool previews.
     */
    override fun drawChild(canvas: Canvas, child: View?, drawingTime: Long): Boolean {
        val resp = super.drawChild(canvas, child, drawingTime)
        if (!isInEditMode) borderDrawerDelegate.draw(this, canvas)
        return resp
    }
}
