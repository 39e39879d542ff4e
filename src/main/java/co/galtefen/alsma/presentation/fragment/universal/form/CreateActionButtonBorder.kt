/*
 * Applies a border decoration to the action button by painting its text view with the first
 * border's color and storing that color in the applier's bgColor.
 */
package co.galtefen.alsma.presentation.fragment.universal.form

import co.galtefen.alsma.data.model.form.style.general.BorderDecoration
import co.galtefen.alsma.data.model.form.style.inversion.IBorderDecoration

class CreateActionButtonBorder(private val consumer: GroupItemFormViewActionButtonStyleApplier) : IBorderDecoration {
    override fun applyBorder(border: BorderDecoration) {
        val borderSize = if (border.borders != null && border.borders!!.firstOrNull() != null) border.borders!!.first().size else 0
        // A missing or empty border list, or a first border of size 0, leaves both untouched.
        if (borderSize > 0 && border.borders != null && border.borders!!.firstOrNull() != null) {
            val color = border.borders!!.first().color
            consumer.childBinding.textView.setBackgroundColor(color)
            consumer.bgColor.set(color)
        }
    }
}
