/*
 * Contract for a target that takes a single Int vertical margin value.
 */
package co.galtefen.alsma.data.model.form.style.inversion

interface IVerticalMarginStyleable : IModularStyles {
    fun applyVerticalMarginStyle(value: Int)
}
