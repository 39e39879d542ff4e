/*
 * Turns a QR scan result from a Bundle into either a synthetic item click or a filtered search.
 * handleData picks the path. JSON that carries viewInfo becomes a click through
 * ClickSetupDelegate. JSON with only items loads data in a context combined with the item's, and
 * onSuccessDataLoad then restores the old context and clicks a single result. A bare searchValue,
 * or text that is not JSON, goes to searchWithText. isFromScan and previousContext carry state
 * from handleData into onSuccessDataLoad, and every Rx subscription is handed to addSubscription.
 */
package co.galtefen.alsma.presentation.controllers.delegate.search

import android.os.Bundle

import co.galtefen.alsma.data.AlsmSDK
import co.galtefen.alsma.data.model.IClickable
import co.galtefen.alsma.data.model.IClickable.ClickReaction
import co.galtefen.alsma.data.model.filter.IFilterItem
import co.galtefen.alsma.data.model.filter.ScanCodeFilter
import co.galtefen.alsma.data.models.device.QrScanSearchModel
import co.galtefen.alsma.data.response.base.IExploreResponse
import co.galtefen.alsma.data.utils.ContextConcatenation
import co.galtefen.alsma.presentation.controllers.ListPresenter
import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate
import co.galtefen.alsma.presentation.controllers.delegate.IListDataDependableDelegate
import co.galtefen.alsma.presentation.controllers.delegate.filter.FilterDelegate
import co.galtefen.alsma.presentation.controllers.delegate.listeners.ClickSetupDelegate
import co.galtefen.alsma.presentation.fragment.content.layout.FABLayoutManager
import co.galtefen.alsma.presentation.fragment.content.layout.SearchViewLayoutManager
import co.galtefen.alsma.presentation.provider.IExploreDataProvider
import co.galtefen.alsma.utils.JsonUtils

import com.google.gson.JsonElement
import com.google.gson.JsonObject

import rx.android.schedulers.AndroidSchedulers

import timber.log.Timber

class QrSearchDelegate : BaseDelegate(), IListDataDependableDelegate {
    private var codeFilter: IFilterItem? = null

    private var isFromScan: Boolean = false
    private var previousContext: JsonElement? = null

    /**
     * Branches are checked in order, so a model with items and viewInfo never reaches the
     * items-only or searchValue paths. A missing result does nothing.
     */
    fun handleData(bundle: Bundle) {
        val result = bundle.getString("KEY_RESULT_QR")

        if (result != null) {

            // Set before the branches so that the items-only path, which leaves it true, makes
            // onSuccessDataLoad handle its response.
            isFromScan = true
            if (JsonUtils.isValidJson(result)) {
                val searchModel: QrScanSearchModel

                searchModel = AlsmSDK.getInstance().fromJson(result, QrScanSearchModel::class.java)
                // Example: items [a] with viewInfo v gives a click with withoutContext true, a
                // reaction targeting v's id, and no initial search string because items is
                // non-empty.
                if (searchModel.items != null && !searchModel.items!!.isEmpty() && searchModel.viewInfo != null) {
                    isFromScan = false
                    performClick(clickableFrom(true, searchModel))
                } else if (searchModel.viewInfo != null && searchModel.searchValue != null) {
                    performClick(clickableFrom(true, searchModel))
                } else if (searchModel.items != null && !searchModel.items!!.isEmpty()) {
                    // Load the scanned item's data within the current context, remembering the context to restore it later
                    previousContext = presenter?.exploreDataProvider?.context

                    // The clickable's context is {"item_id": id of the first item}, merged into
                    // the current provider context; previousContext is restored in
                    // onSuccessDataLoad.
                    presenter?.exploreDataProvider?.context = ContextConcatenation.combineContext(previousContext, clickableFrom(false, searchModel))

                    // Progress is shown on subscribe and cancelled on unsubscribe; the response is
                    // delivered on the main thread straight into onSuccessDataLoad with loadType
                    // 0, and errors are only logged.
                    val subscription = (presenter!!.exploreDataProvider as IExploreDataProvider<*>).getData(50, 1).toSingle()
                            .doOnSubscribe { presenter?.showProgress() }
                            .doOnUnsubscribe { presenter?.cancelProgress() }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ response -> onSuccessDataLoad(response, 0) }, { throwable -> Timber.e(throwable) })
                    addSubscription(subscription)

                } else if (searchModel.searchValue != null) {
                    searchWithText(searchModel.searchValue)
                }
            } else {
                Timber.i("malformed JSON: %s", result)
                // Non-JSON scan text is used as-is as the search text.
                searchWithText(result)
            }
        }
    }

    /**
     * Builds a one-off IClickable from the scan model; its context is an object holding item_id
     * when items exist, otherwise an empty object.
     */
    private fun clickableFrom(withoutContext: Boolean, searchModel: QrScanSearchModel): IClickable {

        val obj = JsonObject()
        if (!searchModel.items.isNullOrEmpty()) {
            obj.addProperty("item_id", searchModel.items!!.first().id)
        }

        return object : IClickable {
            /**
             * Returns the first item's id, or null when items is null or empty; getId returns the
             * same value.
             */
            override fun getItemId(): String? {
                    val x = searchModel.items?.firstOrNull()
                    return x?.id
                }

            override fun isWithoutContext(): Boolean = withoutContext

            override fun getClickReaction(): ClickReaction {
                    // The reaction always targets viewInfo's id, or null when viewInfo is absent.
                    val clickReaction = ClickReaction.newInstance(null, searchModel.viewInfo?.id, null, false)
                    if (searchModel.searchValue != null && (searchModel.items?.isEmpty() ?: true)) {
                        clickReaction.setInitialSearchString(searchModel.searchValue)
                    }
                    return clickReaction
                }

            override fun getId(): String? = searchModel.items?.firstOrNull()?.id

            override fun getContext(): JsonElement = obj
        }
    }

    /**
     * The filter is added only for the length of one load. It is removed when the result arrives.
     * One item clears the search string and is clicked if it is an IClickable. More than one
     * replaces a ListPresenter's data and sets isCross on a FABLayoutManager. Zero items changes
     * nothing.
     */
    private fun searchWithText(text: String) {
        codeFilter = ScanCodeFilter(text)
        // The local copy is captured by both lambdas, so the filter that is removed is the same
        // instance that was added, even if codeFilter is reassigned meanwhile.
        val codeFilter = this.codeFilter
        getSingleDelegate(FilterDelegate::class.java).executeIfPresent { delegate -> delegate.addFilter(codeFilter) }
        val subscription = (presenter!!.exploreDataProvider as IExploreDataProvider<*>).getData(50, 1).toSingle()
                .doOnSubscribe { presenter?.showProgress() }
                .doOnUnsubscribe { presenter?.cancelProgress() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    isFromScan = false
                    getSingleDelegate(FilterDelegate::class.java).executeIfPresent { delegate -> delegate.removeFilter(codeFilter) }
                    if (result != null && (result.items?.size ?: 0) == 1) {
                        val o = result.items?.firstOrNull()
                        (presenter?.layoutManager as SearchViewLayoutManager).searchViewConfiguration.setInitialSearchString(null)
                        if (o is IClickable) {
                            performClick(o as IClickable)
                        }
                    } else if (result != null && (result.items?.size ?: 0) > 1) {
                        if (presenter is ListPresenter) {
                            (presenter as ListPresenter).onReplaceData(result)
                        }
                        val manager = presenter?.layoutManager
                        if (manager is FABLayoutManager) {
                            manager.isCross = true
                        }
                    }
                }) { throwable -> Timber.e(throwable) }
        // The search string is set right after subscribing; a single-item result delivered later
        // through the main-thread scheduler clears it again.
        addSubscription(subscription)
        (presenter?.layoutManager as SearchViewLayoutManager).searchViewConfiguration.setInitialSearchString(text)
    }

    /**
     * Does nothing when no ClickSetupDelegate is present.
     */
    private fun performClick(iClickable: IClickable) {
        val clickDelegate = getSingleDelegate(ClickSetupDelegate::class.java)
        clickDelegate?.executeIfPresent { delegate -> delegate.onItemClick(iClickable) }
    }

    /**
     * Acts only on the first load after a scan that left isFromScan true, and clears the flag so
     * later loads are ignored. One item restores previousContext and is clicked; more than one
     * sets isCross on a FABLayoutManager.
     */
    override fun onSuccessDataLoad(exploreResponse: IExploreResponse<*>?, loadType: Int) {
        if (isFromScan) {
            val codeFilter = this.codeFilter
            isFromScan = false

            // Here items is read with a null check, like the size check in the next branch.
            if (exploreResponse != null && (exploreResponse.items?.size ?: 0) == 1) {
                val `object` = exploreResponse.items?.firstOrNull()
                presenter?.exploreDataProvider?.context = previousContext
                if (`object` is IClickable) {
                    performClick(`object` as IClickable)
                }
            } else if ((exploreResponse?.items?.size ?: 0) > 1) {
                val manager = presenter?.layoutManager
                if (manager is FABLayoutManager) {
                    manager.isCross = true
                }
            }

        }
    }

    /**
     * Load errors need no handling here; the subscriptions in this class log their own errors.
     */
    override fun onErrorDataLoad(throwable: Throwable, loadType: Int) {

    }

}
