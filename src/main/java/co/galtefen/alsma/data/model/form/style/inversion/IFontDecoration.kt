/*
 * Contract for a target that receives a TextDecoration.Decoration value through its applyStyle
 * method.
 */
package co.galtefen.alsma.data.model.form.style.inversion

import co.galtefen.alsma.data.model.form.style.ad.TextDecoration

interface IFontDecoration : IModularStyles {
    fun applyStyle(fontDecoration: TextDecoration.Decoration)
}
