/*
 * Adapts a generic explore data source into the adapter's paged data interface for a single-pick
 * sheet.
 */
package co.galtefen.alsma.data.provider.shoppingCart

import co.galtefen.alsma.data.model.IExploreListModel
import co.galtefen.alsma.data.response.StructuredListExploreResponse
import co.galtefen.alsma.presentation.adapter.IAdapterDataProvider
import co.galtefen.alsma.presentation.provider.IExploreDataProvider

import rx.Observable

internal class SinglePickSheetDataProvider(private val exploreDataProvider: IExploreDataProvider<IExploreListModel>
) : IAdapterDataProvider<StructuredListExploreResponse> {

    override fun getDataProvider(page: Int): Observable<StructuredListExploreResponse> {
        // Pages hold 50 entries, and the whole Observable is cast rather than mapping each item,
        // so no per-item type check happens here.
        return exploreDataProvider.getData(50, page) as Observable<StructuredListExploreResponse>
    }
}
