/*
 * Runs a search for the keyword given at construction once the delegate is attached, guarded by
 * didAlreadySearch, which only the data-load callbacks set. The search adds a ScanCodeFilter for
 * the keyword to the FilterDelegate when one is present, forces a ListPresenter to reload, and
 * puts the keyword into the search view. When a load then returns exactly one item, the initial
 * search string is cleared again.
 */
package co.galtefen.alsma.presentation.controllers.delegate.search

import co.galtefen.alsma.data.model.filter.IFilterItem
import co.galtefen.alsma.data.model.filter.ScanCodeFilter
import co.galtefen.alsma.data.response.base.IExploreResponse
import co.galtefen.alsma.presentation.controllers.ListPresenter
import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate
import co.galtefen.alsma.presentation.controllers.delegate.IListDataDependableDelegate
import co.galtefen.alsma.presentation.controllers.delegate.filter.FilterDelegate
import co.galtefen.alsma.presentation.fragment.content.layout.SearchViewLayoutManager

class InitialSearchDelegate(val keyword: String) : BaseDelegate(), IListDataDependableDelegate {
    private var codeFilter: IFilterItem? = null
    private var didAlreadySearch: Boolean = false

    /**
     * The search is started on each attach until a load callback has reported, so a second attach
     * before any result searches again.
     */
    override fun onPostAttach() {
        super.onPostAttach()
        if (!didAlreadySearch) {
            didAlreadySearch = false
            searchWithText(keyword)
        }
    }

    private fun searchWithText(text: String) {
        // The filter is kept in codeFilter as well as being handed to the FilterDelegate.
        codeFilter = ScanCodeFilter(text)
        getSingleDelegate(FilterDelegate::class.java).executeIfPresent { delegate -> delegate.addFilter(codeFilter) }
        // Only a ListPresenter is reloaded; with any other presenter only the search string is
        // set.
        if (this.presenter is ListPresenter) {
            val presenter = presenter as ListPresenter
            presenter.forceReload(true)
        }
        (presenter?.layoutManager as SearchViewLayoutManager).searchViewConfiguration.setInitialSearchString(text)
    }


    /**
     * Example: a response with one item clears the search string, while a response with zero or
     * three items leaves it in place.
     */
    override fun onSuccessDataLoad(exploreResponse: IExploreResponse<*>?, loadType: Int) {
        if (!didAlreadySearch) {
            val codeFilter = this.codeFilter
        }
        didAlreadySearch = true

        val size = (exploreResponse?.items?.size ?: 0)
        if (size == 1) {
            (presenter?.layoutManager as SearchViewLayoutManager).searchViewConfiguration.setInitialSearchString(null)
        }

    }

    /**
     * A failed load also marks the search as done, so later attaches do not search again.
     */
    override fun onErrorDataLoad(throwable: Throwable, loadType: Int) {
        if (!didAlreadySearch) {
            val codeFilter = this.codeFilter
        }
        didAlreadySearch = true

    }
}
