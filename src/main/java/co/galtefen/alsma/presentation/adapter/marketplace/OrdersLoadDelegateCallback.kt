/*
 * Adapts ILoadDelegateCallback to shopping-cart responses. The two-argument onData forwards to a
 * three-argument overload with isUpdate false, which does nothing unless overridden, and errors
 * are only logged through Timber.
 */
package co.galtefen.alsma.presentation.adapter.marketplace

import co.galtefen.alsma.data.response.ShoppingCartExploreResponse
import co.galtefen.alsma.presentation.adapter.ILoadDelegateCallback

import timber.log.Timber

open class OrdersLoadDelegateCallback : ILoadDelegateCallback<ShoppingCartExploreResponse> {

    override fun onData(value: ShoppingCartExploreResponse?,
                        isFirstLoad: Boolean) {
        onData(value, isFirstLoad, false)
    }

    open fun onData(value: ShoppingCartExploreResponse?, isFirstLoad: Boolean,
                    isUpdate: Boolean) = Unit

    override fun onError(e: Throwable?) {
        Timber.e(e)
    }
}
