/*
 * Keeps the filter state behind a FiltersSheet overlay and passes each change to the presenter.
 * The delegate hands itself to the sheet as its change listener. Adding, removing and clearing
 * edit currentFilters, write the whole list to the presenter's exploreDataProvider, then force a
 * ListPresenter reload or otherwise call onDataChanged. A load of type 0 refreshes the sheet with
 * the response's autocomplete filters and the provider's filter items.
 */
package co.galtefen.alsma.presentation.controllers.delegate.filter

import android.content.Context

import co.galtefen.alsma.data.ModelsConverter
import co.galtefen.alsma.data.model.IItemIdentificable
import co.galtefen.alsma.data.model.filter.FilterAutocompleteItem
import co.galtefen.alsma.data.model.filter.FilterItem
import co.galtefen.alsma.data.model.filter.FilterParameter
import co.galtefen.alsma.data.model.filter.IFilterItem
import co.galtefen.alsma.data.model.filter.IFilterParameter
import co.galtefen.alsma.data.response.base.IExploreResponse
import co.galtefen.alsma.presentation.adapter.holder.new_filter.FiltersSheet
import co.galtefen.alsma.presentation.controllers.ListPresenter
import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate
import co.galtefen.alsma.presentation.controllers.delegate.IListDataDependableDelegate

import timber.log.Timber

class FiltersViewDelegate(context: Context) : BaseDelegate(), IListDataDependableDelegate, IFilterViewChangesListener {
    
    private var overlay = FiltersSheet(context, this)
    
    private val currentFilters = ArrayList<IFilterItem>()
    private val addedFilterParameters = ArrayList<IFilterParameter>()
    
    override fun onSuccessDataLoad(exploreResponse: IExploreResponse<*>?, loadType: Int) {
        // Only load type 0 refreshes the sheet; other load types leave its filters as they were.
        if (loadType == 0) {
            exploreResponse?.let {
                overlay.updateFilters(it.getFiltersAutocomplete(), presenter?.exploreDataProvider?.filterItems)
            }
        }
    }
    
    override fun onErrorDataLoad(throwable: Throwable?, loadType: Int) {
        Timber.e(throwable)
    }
    
    fun showFiltersOverlay(filters: List<FilterAutocompleteItem>) {
        // The list is filled from the view type's non-hidden filters only while it is empty, so
        // later shows reuse the edited items and keep selections.
        if (currentFilters.isEmpty()) {
            presenter?.viewType?.filters
                ?.filter { !it.isHidden }
                ?.forEach { currentFilters.add(FilterItem(it)) }
        }
        overlay.show(filters, currentFilters)
    }
    
    override fun clearAllFilters() {
        // Unlike the first show, this rebuild also includes hidden filters.
        currentFilters.clear()
        // Данные еще не подгружены. Смотрю в картоточку View.
        presenter?.viewType?.filters?.forEach { currentFilters.add(FilterItem(it)) }
        // Устанавливаю фильтры
        presenter?.exploreDataProvider?.setFilterItems(currentFilters)
        
        // A ListPresenter reloads forcibly; any other presenter only gets onDataChanged.
        if (presenter is ListPresenter) {
            (presenter as ListPresenter).forceReload(true)
        } else {
            presenter?.onDataChanged()
        }
    }
    
    override fun addFilterParameter(filterItem: IFilterItem, filterParameter: IItemIdentificable) {
        val parameter = FilterParameter(filterParameter.getItemId(), ModelsConverter.getName(filterParameter))
        // The parameter is kept both here and on the item; removal finds it on the item by
        // valueId.
        addedFilterParameters.add(parameter)
        filterItem.addParameter(parameter)
        
        // Only currentFilters is sent, so the change reaches the provider only if filterItem is
        // one of its entries.
        presenter?.exploreDataProvider?.setFilterItems(currentFilters)
        
        if (presenter is ListPresenter) {
            (presenter as ListPresenter).forceReload(true)
        } else {
            presenter?.onDataChanged()
        }
    }
    
    override fun removeFilterParameter(filterItem: IFilterItem, filterParameter: IItemIdentificable) {
        // Matches valueId against the item id. With no match nothing is removed, but the filters
        // are still re-sent and reloaded.
        val parameter = filterItem.filterParameters.firstOrNull { it.valueId == filterParameter.getItemId() }
        if (parameter != null) {
            addedFilterParameters.remove(parameter)
            filterItem.removeParameter(parameter)
        }
        
        presenter?.exploreDataProvider?.setFilterItems(currentFilters)
        
        if (presenter is ListPresenter) {
            (presenter as ListPresenter).forceReload(true)
        } else {
            presenter?.onDataChanged()
        }
    }
    
    
}
