/*
 * Declares the actions a filter view calls on its owner: clearing all filters, and adding or
 * removing one parameter of a filter item.
 */
package co.galtefen.alsma.presentation.controllers.delegate.filter

import co.galtefen.alsma.data.model.IItemIdentificable
import co.galtefen.alsma.data.model.filter.IFilterItem

interface IFilterViewChangesListener {
    fun clearAllFilters()
    fun addFilterParameter(filterItem: IFilterItem, filterParameter: IItemIdentificable)
    fun removeFilterParameter(filterItem: IFilterItem, filterParameter: IItemIdentificable)
}
