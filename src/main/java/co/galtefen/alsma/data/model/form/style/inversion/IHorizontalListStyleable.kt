/*
 * Contract for a target that receives a whole HorizontalListStyle object via applyStyle.
 */
package co.galtefen.alsma.data.model.form.style.inversion

import co.galtefen.alsma.data.model.form.style.list.HorizontalListStyle

interface IHorizontalListStyleable : IModularStyles {
    fun applyStyle(horizontalListStyle: HorizontalListStyle)
}
