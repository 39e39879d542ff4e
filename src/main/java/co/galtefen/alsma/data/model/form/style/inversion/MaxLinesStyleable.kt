/*
 * Contract for a target that takes a nullable maximum line count.
 */
package co.galtefen.alsma.data.model.form.style.inversion

interface MaxLinesStyleable : IModularStyles {
    fun applyMaxLinesStyle(maxLines: Int?)
}
