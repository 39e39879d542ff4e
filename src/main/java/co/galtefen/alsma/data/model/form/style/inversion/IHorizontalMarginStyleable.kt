/*
 * Contract for a target that takes a single Int horizontal margin value.
 */
package co.galtefen.alsma.data.model.form.style.inversion

interface IHorizontalMarginStyleable : IModularStyles {
    fun applyHorizontalMarginStyle(value: Int)
}
