/*
 * Contract for a target that receives a FontStyle.Style through applyStyle.
 */
package co.galtefen.alsma.data.model.form.style.inversion

import co.galtefen.alsma.data.model.form.style.ad.FontStyle

interface IFontStyleable : IModularStyles {
    fun applyStyle(fontStyle: FontStyle.Style)
}
