/*
 * Invoked with the new quantity text, it sends a quantity change for one measure of one order
 * item. Progress shows while the request is subscribed and is cancelled when the subscription
 * ends. A success dispatches an adapter update, and errors are only logged.
 */
package co.galtefen.alsma.presentation.controllers.marketplace

import co.galtefen.alsma.data.model.marketplace.cart.SynergyMeasure
import co.galtefen.alsma.data.model.marketplace.cart.SynergyOrderItem
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber

/**
 * Delegate responding to changes in quantity
 * */
internal class ShowQuantityEditorCallback(
        private val presenter: ShoppingCartPresenter,
        private val quantity: SynergyMeasure,
        private val orderItem: SynergyOrderItem)
    : ((String) -> (Unit)) {

    override fun invoke(newQuantity: String) {
        // orderItem.id must be set, or this throws before any request is made.
        presenter.alsmSdk.api.changeQuantity(newQuantity, quantity.id, orderItem.id!!)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { ShowProgressAction(presenter).invoke() }
                .doOnUnsubscribe { CancelProgressAction(presenter).invoke() }
                .subscribe(
                        DispatchUpdateAction(presenter),
                        { e -> Timber.e(e) })
    }

}
