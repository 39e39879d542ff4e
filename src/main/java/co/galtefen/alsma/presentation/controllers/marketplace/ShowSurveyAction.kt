/*
 * Once a view type is fetched, opens it in VIEW state with the order item's survey session id as
 * the item id. It refreshes the cart adapter when the screen reports success; errors are only
 * logged.
 */
package co.galtefen.alsma.presentation.controllers.marketplace

import co.galtefen.alsma.data.model.ViewState
import co.galtefen.alsma.data.model.marketplace.cart.SynergyOrderItem
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.response.base.BaseExploreResponse
import rx.SingleSubscriber
import rx.functions.Action1
import timber.log.Timber

/**
 * Wrapper for the action to be performed after the result was fetched
 * */
internal class ShowSurveyAction<T>(
        private val presenter: ShoppingCartPresenter,
        private val orderItem: SynergyOrderItem) : Action1<IViewType<BaseExploreResponse<*>>> {

    override fun call(type: IViewType<BaseExploreResponse<*>>?) {
        presenter.showScreen(type,
                Parameters.newBuilder().itemId(orderItem.surveySessionId).setViewState(ViewState.VIEW).build(),
                object : SingleSubscriber<Boolean>() {
                    override fun onSuccess(value: Boolean?) {
                        // The Boolean result is not checked, so any success (true, false or null)
                        // triggers the refresh. Nothing happens if the adapter is null.
                        presenter.adapter?.dispatchUpdate()
                    }

                    override fun onError(error: Throwable) {
                        Timber.e(error)
                    }
                })
    }

}
