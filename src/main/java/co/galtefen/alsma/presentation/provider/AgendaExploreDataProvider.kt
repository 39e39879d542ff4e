/*
 * Loads agenda items by building an explore request from the provider state inherited from
 * ExploreDataProvider and passing it to the SDK's explore call with the provider's view type. The
 * result is returned as an Observable and wrapped by the optional transformer.
 */
package co.galtefen.alsma.presentation.provider

import co.galtefen.alsma.data.AlsmSDK
import co.galtefen.alsma.data.model.agenda.MultiLevelAgendaItem
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.request.models.ExploreRequest
import co.galtefen.alsma.data.response.base.BaseExploreResponse
import co.galtefen.alsma.data.response.base.IExploreResponse
import rx.Observable

open class AgendaExploreDataProvider : ExploreDataProvider<MultiLevelAgendaItem> {

    constructor(viewType: IViewType<out BaseExploreResponse<out MultiLevelAgendaItem>>, alsmSDK: AlsmSDK) : super(viewType, alsmSDK)

    constructor(viewType: IViewType<out BaseExploreResponse<MultiLevelAgendaItem>>, itemId: String, selectorId: String, viewId: String, alsmSDK: AlsmSDK) : super(viewType, itemId, selectorId, viewId, alsmSDK)

    /**
     * Every request field comes from inherited state, so setters on the provider must run before
     * this call to affect the request.
     */
    override fun getData(limit: Int?, page: Int): Observable<out IExploreResponse<out MultiLevelAgendaItem>> {
        var observable: Observable<out IExploreResponse<out MultiLevelAgendaItem>> = mAlsmSDK.explore(mViewType,
                ExploreRequest.newBuilder(mSelectorId)
                        .page(if (page == 0) null else page)
                        .limit(limit)
                        .itemId(mItemId)
                        .setViewId(mViewId)
                        .setContext(mContext)
                        .setLastTreeItemId(mLastItem)
                        .setDisplayType(mDisplayType)
                        .setFilters(mFilterItems)
                        .searchItem(mSearchData)
                        .setLanguageId(mLanguageId)
                        .cacheResponse(shouldCache && !isCacheForceDisabled, lifeSpan)
                        .build())
                        .toObservable()
        // When a transformer is set, it is applied to every observable this method returns.
        if (mTransformer != null) {
            observable = observable.compose(mTransformer)
        }
        return observable
    }

}
