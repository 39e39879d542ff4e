/*
 * Contract for a target that takes a font color as an Int value.
 */
package co.galtefen.alsma.data.model.form.style.inversion

interface IFontColorable : IModularStyles {
    fun applyStyle(fontColor: Int)
}
