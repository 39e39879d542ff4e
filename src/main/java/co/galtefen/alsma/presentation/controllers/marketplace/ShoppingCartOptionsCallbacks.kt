/*
 * Handles the options for one order item inside one shipment group of the cart. Moving opens the
 * shipping-group picker with the item's current group preselected. Removing calls the API and
 * reloads the cart on success.
 */
package co.galtefen.alsma.presentation.controllers.marketplace

import co.galtefen.alsma.data.model.marketplace.cart.SynergyOrderItem
import co.galtefen.alsma.data.model.marketplace.cart.SynergyShipmentGroup
import co.galtefen.alsma.presentation.dialog.action_sheet.OptionsCallbacks
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber

class ShoppingCartOptionsCallbacks(private val presenter: ShoppingCartPresenter,
                                   private val orderItem: SynergyOrderItem,
                                   private val shippingGroup: SynergyShipmentGroup) : OptionsCallbacks {

    override fun onMoveToShipmentGroup() {
        // Throws if the order item has no id; the current group id becomes the picker's
        // preselected entry.
        presenter.showPickerViewBySn("cart_select_shipping_group", orderItem.id!!, shippingGroup.id, 0)
    }

    override fun onRemoveFromOrder() {
        presenter.alsmSdk.api
            .removeOrderItem(orderItem.id!!)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { presenter.showProgress() }
            .doOnUnsubscribe { presenter.cancelProgress() }
            .subscribe({
                presenter.adapter?.reload()
            }, { Timber.e(it) })
            .run(presenter::addSubscription)
    }
}
