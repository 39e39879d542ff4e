/*
 * Selector over mosaic items, so sorts order them by the row they start in.
 */
package co.galtefen.alsma.presentation.adapter.holder.grid

import co.galtefen.alsma.data.model.IMosaicableItem

internal object GridLayoutHelperProviderStartRowSortSelector : (IMosaicableItem) -> Int {
    /**
     * Sort key by starting row.
     */
    override fun invoke(item: IMosaicableItem): Int = item.startRow()
}
