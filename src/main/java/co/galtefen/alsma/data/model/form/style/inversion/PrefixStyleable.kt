/*
 * Contract for a target that receives prefix text with nullable size, weight and color arguments.
 */
package co.galtefen.alsma.data.model.form.style.inversion

import co.galtefen.alsma.data.model.form.style.ad.FontWeight

interface PrefixStyleable : IModularStyles {
    fun applyPrefix(text: String, size: Float?, weight: FontWeight.Weight?, color: Int?)
}
