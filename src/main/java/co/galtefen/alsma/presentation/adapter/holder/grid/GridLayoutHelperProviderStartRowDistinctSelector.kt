/*
 * Gives the same key as the sort selector, the start row, kept as a separate function object.
 */
package co.galtefen.alsma.presentation.adapter.holder.grid

import co.galtefen.alsma.data.model.IMosaicableItem

internal object GridLayoutHelperProviderStartRowDistinctSelector : (IMosaicableItem) -> Int {
    /**
     * Groups or distincts items by starting row.
     */
    override fun invoke(item: IMosaicableItem): Int = item.startRow()
}
