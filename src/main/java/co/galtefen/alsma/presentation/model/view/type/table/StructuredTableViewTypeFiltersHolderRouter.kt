/*
 * Connects the filters container view holder to the filtering logic. The grid holder factory
 * creates one router per filters holder, and every callback looks up the presenter's single
 * FiltersViewDelegate at call time rather than keeping it, so a delegate registered after the
 * holder was built is still reached.
 */
package co.galtefen.alsma.presentation.model.view.type.table

import co.galtefen.alsma.data.model.IItemIdentificable
import co.galtefen.alsma.data.model.filter.FilterAutocompleteItem
import co.galtefen.alsma.data.model.filter.IFilterItem
import co.galtefen.alsma.presentation.adapter.holder.new_filter.ItemFiltersContainerViewHolder
import co.galtefen.alsma.presentation.controllers.delegate.filter.FiltersViewDelegate

/**
 * Routes filter-chip actions from the holder to the presenter's filters delegate; each action does
 * nothing when there is no presenter or no such delegate.
 */
class StructuredTableViewTypeFiltersHolderRouter(private val configImpl: StructuredTableViewType.ConfigurationImpl) :
    ItemFiltersContainerViewHolder.IHolderRouter {
    override fun clearFilters() {
        configImpl.presenter?.getSingleDelegate(FiltersViewDelegate::class.java)
            ?.executeIfPresent { filtersViewDelegate -> filtersViewDelegate.clearAllFilters() }
    }

    override fun openFiltersOverlay(filters: List<FilterAutocompleteItem>) {
        configImpl.presenter?.getSingleDelegate(FiltersViewDelegate::class.java)
            ?.executeIfPresent { filtersViewDelegate -> filtersViewDelegate.showFiltersOverlay(filters) }
    }

    /**
     * The parameter is nullable in the signature but forced non-null inside the lambda, so a null
     * value throws only when a filters delegate is present to receive it.
     */
    override fun removeFilter(filterItem: IFilterItem, filterParameter: IItemIdentificable?) {
        configImpl.presenter?.getSingleDelegate(FiltersViewDelegate::class.java)
            ?.executeIfPresent { filtersViewDelegate ->
                filtersViewDelegate.removeFilterParameter(
                    filterItem,
                    filterParameter!!
                )
            }
    }
}
