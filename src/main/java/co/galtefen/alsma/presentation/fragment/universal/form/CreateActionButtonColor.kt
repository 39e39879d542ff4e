/*
 * Colors the action button's text view and stores the same color in the applier's bgColor, keeping
 * the two in step.
 */
package co.galtefen.alsma.presentation.fragment.universal.form

import co.galtefen.alsma.data.model.form.style.inversion.IColorable

class CreateActionButtonColor(private val consumer: GroupItemFormViewActionButtonStyleApplier) : IColorable {
    override fun setColor(color: Int) {
        consumer.childBinding.textView.setColor(color)
        consumer.bgColor.set(color)
    }
}
