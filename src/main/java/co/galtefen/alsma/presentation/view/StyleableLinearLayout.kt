/*
 * Wraps LinearLayout so the form style system can colour it, show or hide it, set its margins and
 * padding, and give it a border. Styles arrive through the interface methods. applyBorder stores
 * the border in a BorderDrawerDelegate, and both draw hooks then ask that delegate to paint it on
 * every frame. provideLayoutParamsForBorder sizes and aligns a view for one border edge, and
 * getAsViewGroup lets style code treat the container as a plain ViewGroup. Margins and padding go
 * to shared delegates, so the same rules hold across the styleable layouts.
 */
package co.galtefen.alsma.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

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

/**
 * Linear container with the same border drawing as the other styleable layouts; border views are
 * placed by edge gravity.
 */
class StyleableLinearLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle), IColorable,
        IVisibilityEditable,
        IBorderDecoration,
        IStyleableContainer,
        IMarginStyleable,
        IPaddingStyleable {


    init {
        // Lets borders and children draw into the padding area.
        clipToPadding = false
    }

    /**
     * Each layout has its own delegate, which holds the current border between applyBorder and the
     * draw passes.
     */
    private val borderDrawerDelegate: BorderDrawerDelegate = BorderDrawerDelegate()
    /**
     * setBackgroundColor replaces any background that is not a plain colour, including one set in
     * the layout XML.
     */
    override fun setColor(color: Int) = setBackgroundColor(color)
    // Alignment styles (HAlignStyle) place the children through the layout's own gravity.
    fun applyGravity(gravity: Int) = setGravity(gravity)
    /**
     * Takes View.VISIBLE, INVISIBLE or GONE as the platform defines them.
     */
    override fun applyVisibility(visibility: Int) = setVisibility(visibility)
    override fun applyBorder(border: BorderDecoration) {
        borderDrawerDelegate.setBorder(border)
        // Posting the invalidate means a border applied before the first layout still gets drawn.
        post {
            invalidate()
        }
    }

    /**
     * Only the four edge values of Position have a gravity here.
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
     * The non-fill side uses border.size in dp converted to pixels, so size 1 on density 2 gives 2
     * px. A null position throws.
     */
    override fun provideLayoutParamsForBorder(border: BorderDecoration.Border): ViewGroup.LayoutParams {
        // Comparing with true makes a null answer from isFillWidth count as false, so the width
        // falls back to the dp size.
        val width = if (border.position!!.isFillWidth() == true)
            ViewGroup.LayoutParams.MATCH_PARENT
        else
            DeviceUtils.convertDpToPixel(border.size, context)

        val height = if (border.position!!.isFillHeight() == true)
            ViewGroup.LayoutParams.MATCH_PARENT
        else
            DeviceUtils.convertDpToPixel(border.size, context)

        // LinearLayout.LayoutParams is needed for its gravity field. In a vertical layout only
        // horizontal gravity takes effect, so a LEFT border hugs the left edge, while TOP has no
        // effect there and the view stays in child order.
        val lp = LinearLayout.LayoutParams(width, height)
        // The border view is aligned to its edge by gravity across the layout's orientation;
        // unknown positions fall back to NO_GRAVITY.
        lp.gravity = mapToGravity(border.position!!) ?: Gravity.NO_GRAVITY
        return lp
    }

    /**
     * Returns this same instance, so views added through it are children of this layout.
     */
    override fun getAsViewGroup(): ViewGroup = this

    /**
     * Null sides are handled by ApplyMarginsDelegate; this layout adds no rule of its own.
     */
    override fun applyMargins(left: Int?, top: Int?, right: Int?, bottom: Int?) =
        ApplyMarginsDelegate.applyMargins(this, left, top, right, bottom)

    override fun applyPadding(left: Int?, top: Int?, right: Int?, bottom: Int?) =
        ApplyPaddingDelegate.applyPadding(this, left, top, right, bottom)

    /**
     * The foreground pass runs after the children and after the view's own foreground, so the
     * border drawn here ends on top of everything in this view.
     */
    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        // Skipped in edit mode, so previews render without borders.
        if (!isInEditMode) borderDrawerDelegate.draw(this, canvas)
    }

    override fun drawChild(canvas: Canvas, child: View?, drawingTime: Long): Boolean {
        // The border is drawn again after each child so it stays above the content.
        val resp = super.drawChild(canvas, child, drawingTime)
        if (!isInEditMode) borderDrawerDelegate.draw(this, canvas)
        return resp
    }
}
