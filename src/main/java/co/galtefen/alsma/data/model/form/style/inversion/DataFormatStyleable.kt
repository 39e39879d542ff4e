/*
 * Contract for a styleable target that accepts a format string through apply.
 */
package co.galtefen.alsma.data.model.form.style.inversion

interface DataFormatStyleable : IModularStyles {
    fun apply(format: String)
}
