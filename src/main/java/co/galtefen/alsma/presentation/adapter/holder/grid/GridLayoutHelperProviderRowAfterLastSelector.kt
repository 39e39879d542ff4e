/*
 * Selector over mosaic items; its largest result over a set of items is the first row below all of
 * them.
 */
package co.galtefen.alsma.presentation.adapter.holder.grid

import co.galtefen.alsma.data.model.IMosaicableItem

internal object GridLayoutHelperProviderRowAfterLastSelector : (IMosaicableItem) -> Int {
    /**
     * Row just past the item's last row, e.g. start 2 spanning 3 rows gives 5.
     */
    override fun invoke(item: IMosaicableItem): Int = item.startRow() + item.occupiedRows
}
