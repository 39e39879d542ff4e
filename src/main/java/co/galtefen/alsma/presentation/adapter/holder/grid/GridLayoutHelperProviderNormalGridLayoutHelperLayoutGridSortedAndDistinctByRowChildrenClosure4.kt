package co.galtefen.alsma.presentation.adapter.holder.grid

import co.galtefen.alsma.data.model.IMosaicableItem

internal object GridLayoutHelperProviderNormalGridLayoutHelperLayoutGridSortedAndDistinctByRowChildrenClosure4 : (IMosaicableItem) -> Int {
    /**
     * Negated so an ascending sort puts items spanning more rows first.
     */
    override fun invoke(item: IMosaicableItem): Int = item.occupiedRows * -1
}
