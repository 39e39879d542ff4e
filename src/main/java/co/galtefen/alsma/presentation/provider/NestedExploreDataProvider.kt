/*
 * Copies another provider's request state and view type and delegates loading to
 * ExploreDataProvider. In add mode, with no item id yet, it returns an empty result without
 * calling the SDK.
 */
package co.galtefen.alsma.presentation.provider

import co.galtefen.alsma.data.model.DefaultExploreData
import co.galtefen.alsma.data.response.ExploreAccessItem
import co.galtefen.alsma.data.response.base.IExploreResponse
import rx.Observable

open class NestedExploreDataProvider<D> : ExploreDataProvider<D> {

    /**
     * Only checked in getData, together with a null item id, to skip the network call.
     */
    var isInAddMode: Boolean = false

    /**
     * Takes over the source provider's field values, including its filters, transformer and cache
     * settings, so later requests match the source.
     */
    constructor(fromDataProvider: ExploreDataProvider<D>) : super(fromDataProvider.mViewType, fromDataProvider.mAlsmSDK) {
        mItemId = fromDataProvider.mItemId
        mSelectorId = fromDataProvider.mSelectorId
        mViewId = fromDataProvider.mViewId
        mFilterItems = fromDataProvider.mFilterItems
        mSearchData = fromDataProvider.mSearchData
        mDisplayType = fromDataProvider.mDisplayType
        mLastItem = fromDataProvider.mLastItem
        mContext = fromDataProvider.mContext
        mTransformer = fromDataProvider.mTransformer
        mLanguageId = fromDataProvider.mLanguageId
        mParentSelectorName = fromDataProvider.mParentSelectorName

        shouldCache = fromDataProvider.shouldCache
        lifeSpan = fromDataProvider.lifeSpan
        isCacheForceDisabled = fromDataProvider.isCacheForceDisabled
    }

    override fun getData(limit: Int?, page: Int): Observable<out IExploreResponse<out D>> {
        // When there is no item to load in add mode, it returns an empty DefaultExploreData at
        // once; otherwise the parent builds and sends the request.
        return if (isInAddMode && getItemId() == null) {
            Observable.just(DefaultExploreData<D>(0, 1, emptyList(), 0, ExploreAccessItem()))
        } else {
            super.getData(limit, page)
        }
    }
}
