/*
 * Contract for a target that takes a font size as a bare Int.
 */
package co.galtefen.alsma.data.model.form.style.inversion

interface IFontSizeable : IModularStyles {
    fun applyFontSize(rawPx: Int)
}
