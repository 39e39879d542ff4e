/*
 * Loads shopping-cart order groups page by page through RxJava, observing results on the Android
 * main thread and passing them through the error handler's policy. loadData fetches the current
 * page, tells the callback whether it is the first page and then advances the page counter; a
 * forced reload restarts at page 1. update refetches the page before lastPage on a separate
 * subscription and reports it with an extra true flag. Both paths call the optional start and done
 * hooks around their subscription.
 */
package co.galtefen.alsma.presentation.controllers.marketplace

import co.galtefen.alsma.data.response.ShoppingCartExploreResponse
import co.galtefen.alsma.presentation.adapter.IAdapterDataProvider
import co.galtefen.alsma.presentation.adapter.LoadDelegate
import co.galtefen.alsma.presentation.adapter.marketplace.OrdersLoadDelegateCallback
import co.galtefen.alsma.presentation.error.ErrorHandler

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class OrderGroupsLoadDelegate(private val loadCallback: OrdersLoadDelegateCallback,
                              dataProvider: IAdapterDataProvider<ShoppingCartExploreResponse>,
                              private val onStartLoad: (() -> Unit)?,
                              private val onDoneLoad: (() -> Unit)?,
                              private val errorHandler: ErrorHandler) : LoadDelegate<ShoppingCartExploreResponse>(loadCallback, dataProvider){

    /**
     * Kept apart from the paging subscription, so an update can run while a page load is in
     * flight.
     */
    private var otherSub : Subscription? = null

    override fun loadData(forceReload: Boolean) {
        // Without forceReload, a call while a page load is still subscribed is ignored to avoid
        // duplicate requests.
        if (!forceReload && mMessagesSubscription != null && !mMessagesSubscription!!.isUnsubscribed) return
        if (callback == null) return
        if (forceReload) mPage = 1

        val builder = errorHandler.builder()
                .setNetworkErrorPolicy(0)
                .setApiErrorPolicy(0)

        mMessagesSubscription = dataProvider.getDataProvider(mPage)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(builder.createPolicy())
                .doOnSubscribe { onStartLoad?.invoke() }
                .doOnUnsubscribe { onDoneLoad?.invoke() }
                .subscribe({
                    // Page 1 is flagged as the first page before the counter is advanced, so a
                    // reload that resets to 1 reports a fresh list.
                    callback.onData(it, mPage == 1)
                    mPage++
                }, {callback.onError(it)})
    }

    fun update(){
        // A second update is dropped while the previous one is still subscribed.
        if (otherSub != null && !otherSub!!.isUnsubscribed) return

        val builder = errorHandler.builder()
                .setNetworkErrorPolicy(0)
                .setApiErrorPolicy(0)

        otherSub = dataProvider.getDataProvider(lastPage - 1)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(builder.createPolicy())
                .doOnSubscribe { onStartLoad?.invoke() }
                .doOnUnsubscribe { onDoneLoad?.invoke() }
                .subscribe({loadCallback.onData(it, false, true)}, {loadCallback.onError(it)})
    }

}
