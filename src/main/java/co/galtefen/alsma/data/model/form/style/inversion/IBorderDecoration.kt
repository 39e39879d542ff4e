/*
 * Contract for a styleable target that accepts a BorderDecoration through applyBorder.
 */
package co.galtefen.alsma.data.model.form.style.inversion

import co.galtefen.alsma.data.model.form.style.general.BorderDecoration

interface IBorderDecoration : IModularStyles {
    fun applyBorder(border: BorderDecoration)
}
