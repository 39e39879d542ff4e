/*
 * An Rx onNext handler that receives the looked-up survey view type and opens it through the
 * presenter's showScreen. The captured order item supplies the parameters: itemId carries the
 * item's surveyId rather than its own id, the view state is VIEW, and the order item id travels in
 * the specific-data bundle. One instance serves one order item.
 */
package co.galtefen.alsma.presentation.controllers.marketplace

import android.os.Bundle

import co.galtefen.alsma.data.model.ViewState
import co.galtefen.alsma.data.model.marketplace.cart.SynergyOrderItem
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.response.base.BaseExploreResponse

import rx.SingleSubscriber
import rx.functions.Action1

import timber.log.Timber

/**
 * Opens the survey of one order item in view mode, passing the item's id as "oi_id".
 */
internal class ShoppingCartPresenterCustomizeSurveyAction(
    private val presenter: ShoppingCartPresenter,
    private val orderItem: SynergyOrderItem)
    : Action1<IViewType<BaseExploreResponse<*>>> {

    override fun call(
        type: IViewType<BaseExploreResponse<*>>
    ) {
        // A fresh bundle is built per call, so repeated emissions do not share extras.
        val bundle = Bundle()
        bundle.putString("oi_id", orderItem.id)
        // On success the adapter is asked to refresh so survey changes show in the cart; errors
        // are only logged.
        presenter.showScreen(
            type,
            Parameters.newBuilder()
                .itemId(orderItem.surveyId)
                .setViewState(ViewState.VIEW)
                .specificData(bundle)
                .build(),
            object : SingleSubscriber<Boolean>() {
                // presenter.adapter can be null, in which case a success changes nothing.
                override fun onSuccess(t: Boolean) {
                    presenter.adapter?.dispatchUpdate()
                }

                override fun onError(throwable: Throwable) {
                    Timber.e(throwable)
                }
            })
    }
}
