/*
 * Contract for a target that receives a FontWeight.Weight via applyFontWeight.
 */
package co.galtefen.alsma.data.model.form.style.inversion

import co.galtefen.alsma.data.model.form.style.ad.FontWeight

interface IFontWeightStyleable : IModularStyles {
    fun applyFontWeight(weight: FontWeight.Weight)
}
