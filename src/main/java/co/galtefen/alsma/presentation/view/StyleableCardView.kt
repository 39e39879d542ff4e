/*
 * Wraps a CardView so a styling layer can drive it through shared interfaces, with each setter
 * converting or forwarding its argument to a CardView property or a shared delegate. Radius
 * arrives in dp and is converted to pixels. Color goes to the card background. Margins and padding
 * go to ApplyMarginsDelegate and ApplyPaddingDelegate with this view as the target.
 */
package co.galtefen.alsma.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.cardview.widget.CardView

import co.galtefen.alsma.data.model.form.style.general.BorderDecoration
import co.galtefen.alsma.data.model.form.style.inversion.IColorable
import co.galtefen.alsma.data.model.form.style.inversion.IMarginStyleable
import co.galtefen.alsma.data.model.form.style.inversion.INoShadowAppliable
import co.galtefen.alsma.data.model.form.style.inversion.IPaddingStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IRadiusAppliable
import co.galtefen.alsma.presentation.view.delegate.ApplyMarginsDelegate
import co.galtefen.alsma.presentation.view.delegate.ApplyPaddingDelegate
import co.galtefen.alsma.utils.DeviceUtils

open class StyleableCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : CardView(context, attributeSet, defStyle), IStyleableContainer,
    IColorable,
    IRadiusAppliable,
    INoShadowAppliable,
    IMarginStyleable,
    IPaddingStyleable
{
    override fun applyCornerRadius(radius: Float) {
        this.radius = DeviceUtils.convertDpToPixel(radius, context).toFloat()
    }

    // Both elevation values are zeroed, because the card's shadow comes from its elevation.
    override fun removeShadow() {
        cardElevation = 0f
        maxCardElevation = 0f
    }

    override fun setColor(color: Int) = setCardBackgroundColor(color)

    // An axis whose fill result is true gets MATCH_PARENT, and any other axis gets one dp in
    // pixels. A null from isFillWidth or isFillHeight counts as false through the elvis. No
    // gravity or position is set on the params. A null position throws at the !!.
    override fun provideLayoutParamsForBorder(border: BorderDecoration.Border): ViewGroup.LayoutParams {
        val width = if (border.position!!.isFillWidth() ?: false)
            ViewGroup.LayoutParams.MATCH_PARENT
        else
            DeviceUtils.convertDpToPixel(1f, context)

        val height = if (border.position!!.isFillHeight() ?: false)
            ViewGroup.LayoutParams.MATCH_PARENT
        else
            DeviceUtils.convertDpToPixel(1f, context)

        return FrameLayout.LayoutParams(width, height)
    }


    override fun getAsViewGroup(): ViewGroup = this

    override fun applyMargins(left: Int?, top: Int?, right: Int?, bottom: Int?) =
        ApplyMarginsDelegate.applyMargins(this, left, top, right, bottom)

    override fun applyPadding(left: Int?, top: Int?, right: Int?, bottom: Int?) =
        ApplyPaddingDelegate.applyPadding(this, left, top, right, bottom)
}
