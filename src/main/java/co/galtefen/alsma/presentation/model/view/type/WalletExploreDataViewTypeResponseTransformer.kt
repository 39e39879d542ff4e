/*
 * Rewrites explore responses as they pass through the stream, based on the data provider's display
 * type and the configuration's shared hasMainGrid flag. In grid mode, search-result ad ideas are
 * removed. In list or grid mode, a main-grid ad idea stops paging and empties the response's
 * items. The flag it sets then keeps clearing the items of later responses while no search text is
 * set. Other display types pass through with their ad and item lists unchanged.
 */
package co.galtefen.alsma.presentation.model.view.type

import android.text.TextUtils

import co.galtefen.alsma.data.model.DisplayType
import co.galtefen.alsma.data.model.IExploreListModel
import co.galtefen.alsma.data.model.ad.IAdIdea
import co.galtefen.alsma.data.model.ad.ViewAdIdea
import co.galtefen.alsma.data.response.base.BaseExploreResponse
import co.galtefen.alsma.data.response.base.IExploreResponse
import co.galtefen.alsma.presentation.provider.ExploreDataProvider

import rx.Observable
import rx.functions.Action1

/**
 * Stream transformer that edits each explore response in place before passing it on; it emits the
 * same response objects, not copies.
 */
class WalletExploreDataViewTypeResponseTransformer(private val configuration:WalletExploreDataViewType.ConfigurationImpl,
                              private val dataProvider: ExploreDataProvider<*>
)
    : Observable.Transformer<IExploreResponse<out IExploreListModel>, IExploreResponse<out IExploreListModel>> {

    /**
     * doOnNext runs the edit on each emission before downstream observers see it, and errors and
     * completion pass through untouched.
     */
    override fun call(exploreResponseObservable: Observable<IExploreResponse<out IExploreListModel>>): Observable<IExploreResponse<out IExploreListModel>> {
        return exploreResponseObservable.doOnNext(object : Action1<IExploreResponse<out IExploreListModel>?> {
                override fun call(response: IExploreResponse<out IExploreListModel>?) {
                    // Throws if a null response is emitted; the response is assumed never to be
                    // null.
                    val adIdeas = response!!.getAdIdeas()
                    val adIdeasList = adIdeas.filterIsInstance<ViewAdIdea>();
                    for (adIdea in adIdeasList) {
                        val columns = adIdea.getOccupiedColumns()
                    }
                    // search-result ad slots are dropped in grid mode
                    if (dataProvider.displayType === DisplayType.GRID && !adIdeas.isNullOrEmpty()) {
                        // Walks backwards so that removeAt does not shift indexes still to be
                        // visited.
                        var i = adIdeas.size
                        // Example: with ads at positions [MAIN_GRID, SERP_TOP, SERP_INLINE], i
                        // visits 2, then 1, then 0, removing indexes 2 and 1 and leaving
                        // [MAIN_GRID].
                        while (--i >= 0) {
                            val adIdea = adIdeas[i]
                            if (adIdea.getPosition() === IAdIdea.Position.SERP_BOTTOM
                                    || adIdea.getPosition() === IAdIdea.Position.SERP_INLINE
                                    || adIdea.getPosition() === IAdIdea.Position.SERP_TOP) {
                                adIdeas.removeAt(i)
                            }
                        }
                    }
                    // Only list and grid display types take part in main-grid handling.
                    if (dataProvider.displayType === DisplayType.LIST || dataProvider.displayType === DisplayType.GRID) {
                        var hasMainGrid = false
                        // The search stops at the first MAIN_GRID idea, and the grid-mode removal
                        // above never removes MAIN_GRID ideas.
                        for (adIdea in adIdeas) {
                            if (adIdea.getPosition() === IAdIdea.Position.MAIN_GRID) {
                                hasMainGrid = true
                                break
                            }
                        }
                        // Once any response carries a main-grid ad, the flag stays set on the
                        // shared configuration for later responses, and paging stops.
                        if (hasMainGrid) {
                            configuration.hasMainGrid = true
                            // Only a BaseExploreResponse can be told it has no more pages; other
                            // IExploreResponse types keep their own paging state.
                            if (response is BaseExploreResponse<*>) {
                                (response as BaseExploreResponse<*>).setHasMore(false)
                            }
                        }
                        // Precedence makes this "hasMainGrid || (flag && no search text)": the
                        // current response's items are always cleared when it has a main-grid ad,
                        // but an earlier flag clears them only when no search is active.
                        if (hasMainGrid || configuration.hasMainGrid
                                && TextUtils.isEmpty(dataProvider.searchData)) {
                            // Example: once the flag is set, a later response keeps its items
                            // while the search text is "shoes", but is cleared when the search
                            // text is null or empty. The list cleared is the response's own, so
                            // downstream sees zero items.
                            if (response!!.getItems() != null && !response!!.getItems()!!.isEmpty()!!) {
                                response!!.getItems()!!.clear()
                            }
                        }
                    }
                }
            })
    }
}
