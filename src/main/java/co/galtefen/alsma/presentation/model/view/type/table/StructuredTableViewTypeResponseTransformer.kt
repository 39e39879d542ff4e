/*
 * As an RxJava Observable.Transformer it adds only a doOnNext step, so each response passes
 * through as the same object while its ad list and items are changed before later operators and
 * subscribers receive it. Ad trimming depends on the data provider's display type at the moment
 * each response arrives. Item parsing uses the configuration's mParser and mViewType.
 */
package co.galtefen.alsma.presentation.model.view.type.table

import co.galtefen.alsma.data.model.DisplayType
import co.galtefen.alsma.data.model.StructuredTableItem
import co.galtefen.alsma.data.model.ad.IAdIdea
import co.galtefen.alsma.data.model.ad.ViewAdIdea
import co.galtefen.alsma.data.response.base.IExploreResponse
import co.galtefen.alsma.presentation.model.view.type.table.prototype.IFieldModelProvider
import co.galtefen.alsma.presentation.provider.ExploreDataProvider
import co.galtefen.alsma.utils.CollectionsUtils

import rx.Observable

/**
 * Post-processes each explore response in place before it reaches the list: trims ads for the grid
 * and parses every item.
 */
internal class StructuredTableViewTypeResponseTransformer(
    private val configImpl: StructuredTableViewType.ConfigurationImpl,
    private val dataProvider: ExploreDataProvider<*>
) : Observable.Transformer<IExploreResponse<out StructuredTableItem>, IExploreResponse<out StructuredTableItem>> {

    override fun call(responseObservable: Observable<IExploreResponse<out StructuredTableItem>>):
            Observable<IExploreResponse<out StructuredTableItem>> {
        return responseObservable
            .doOnNext { structuredTableItemIExploreResponse ->
                val adIdeas = structuredTableItemIExploreResponse.adIdeas
                val viewAdIdeas = ArrayList<ViewAdIdea>()
                // Collects only the view-type ads; other ad kinds stay in the response untouched.
                for (iAdIdea in adIdeas) {
                    // The type check keeps every other ad subclass out of the second loop.
                    if (iAdIdea is ViewAdIdea) {
                        viewAdIdeas.add(iAdIdea)
                    }
                }

                for (viewAdIdea in viewAdIdeas) {
                    // The value is read and discarded, so this loop changes nothing.
                    viewAdIdea.occupiedRows
                }
                // the grid shows no search result page ads
                if (dataProvider.displayType == DisplayType.GRID && !adIdeas.isEmpty()) {
                    // Walks backwards so removeAt does not shift indices still to be visited; with
                    // 5 ads, removing index 3 leaves 0 to 2 unchanged.
                    var i = adIdeas.size - 1
                    while (i >= 0 && !adIdeas.isEmpty()) {
                        val adIdea = adIdeas[i]
                        // An ad is dropped when its position is any of the three SERP positions.
                        // For example, with positions SERP_TOP, a non-SERP position, then
                        // SERP_INLINE, the loop removes index 2, keeps index 1 and removes index
                        // 0, leaving only the non-SERP ad.
                        if (adIdea.position == IAdIdea.Position.SERP_BOTTOM
                            || adIdea.position == IAdIdea.Position.SERP_INLINE
                            || adIdea.position == IAdIdea.Position.SERP_TOP
                        ) {
                            adIdeas.removeAt(i)
                        }
                        // Decremented whether or not an ad was removed, since removing index i
                        // only shifts ads above i, and those were already visited.
                        i--
                    }
                }

                // Each item is parsed against the current view type, so this depends on mViewType
                // being an IFieldModelProvider or the cast throws.
                val items = structuredTableItemIExploreResponse.items
                if (CollectionsUtils.isNotEmpty(items)) {
                    var i = 0
                    val size = items.size
                    // Size is read once; the parser must not add or remove items during the loop.
                    while (i < size) {
                        // The parser and view type are read from the configuration on every
                        // iteration, so every item in the response is parsed with the same pair.
                        configImpl.mParser
                            .parse(items[i], configImpl.mViewType as IFieldModelProvider)
                        i++
                    }
                }
            }
    }
}
