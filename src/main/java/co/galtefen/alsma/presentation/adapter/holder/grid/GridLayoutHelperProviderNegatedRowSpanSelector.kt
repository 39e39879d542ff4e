/*
 * Selector over mosaic items; for example, spans of 1 and 3 give keys -1 and -3, so the span of 3
 * sorts first.
 */
package co.galtefen.alsma.presentation.adapter.holder.grid

import co.galtefen.alsma.data.model.IMosaicableItem

internal object GridLayoutHelperProviderNegatedRowSpanSelector : (IMosaicableItem) -> Int {
    /**
     * Negated so an ascending sort puts items spanning more rows first.
     */
    override fun invoke(item: IMosaicableItem): Int = item.occupiedRows * -1
}
