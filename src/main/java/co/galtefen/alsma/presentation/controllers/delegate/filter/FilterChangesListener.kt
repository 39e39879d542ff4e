/*
 * Declares callbacks that report a filter item's changed values or its changed parameter list,
 * which may be null.
 */
package co.galtefen.alsma.presentation.controllers.delegate.filter

import co.galtefen.alsma.data.model.filter.FilterItem
import co.galtefen.alsma.data.model.filter.IFilterParameter

/**
 * Для обратной связи со View
 */
interface FilterChangesListener {
    fun onFilterValuesChanged(filterItem: FilterItem)
    fun onFilterParametersChanged(filterItem: FilterItem, filterParameters: List<IFilterParameter>?)
}
