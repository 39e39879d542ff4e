/*
 * Lets a span be given a new color as an int value.
 */
package co.galtefen.alsma.presentation.view.spans

interface ColorDependableSpan {
    fun updateColor(color: Int)
}
