/*
 * Contract for rewriting a text string according to a style.
 */
package co.galtefen.alsma.data.model.form.style

interface TextFormatter {
    fun formatTextToStyle(text: String): String
}
