/*
 * Adds a rich-text styling step to the modular style contract.
 */
package co.galtefen.alsma.presentation.fragment.universal.form

import co.galtefen.alsma.data.model.form.style.inversion.IModularStyles

interface IRichText : IModularStyles {
    fun applyRichTextStyle()
}
