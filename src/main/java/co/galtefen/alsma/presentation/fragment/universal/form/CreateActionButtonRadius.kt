/*
 * Converts a corner radius from dp to pixels and stores it in the applier's roundCorner. The form
 * view's binding must already be set, or the !! throws.
 */
package co.galtefen.alsma.presentation.fragment.universal.form

import co.galtefen.alsma.data.model.form.style.inversion.IRadiusAppliable
import co.galtefen.alsma.utils.DeviceUtils

class CreateActionButtonRadius(private val consumer: GroupItemFormViewActionButtonStyleApplier) : IRadiusAppliable {
    override fun applyCornerRadius(radius: Float) {
        consumer.roundCorner.set(
                DeviceUtils.convertDpToPixel(radius, consumer.groupItemFormView.binding!!.root.context).toFloat())
    }
}
