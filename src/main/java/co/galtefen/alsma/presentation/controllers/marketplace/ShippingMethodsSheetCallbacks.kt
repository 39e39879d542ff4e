/*
 * Implements the marketplace action sheet's navigation callbacks by passing each request on to the
 * shopping cart presenter. showSaveViewBySnInActionSheet and showViewBySn open views in EDIT
 * state. A save in the save/cancel sheet makes the cart adapter redraw, if the presenter has one.
 */
package co.galtefen.alsma.presentation.controllers.marketplace

import co.galtefen.alsma.data.model.ViewState
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.presentation.dialog.action_sheet.MarketplaceActionSheet
import co.galtefen.alsma.presentation.dialog.action_sheet.SaveCancelViewTypeActionSheet

/**
 * Wrapper to abstract handling of shipping methods modal
 * */
class ShippingMethodsSheetCallbacks(private val presenter: ShoppingCartPresenter) : MarketplaceActionSheet.NavigationCallbacks {

    override fun showSaveViewBySnInActionSheet(viewSn: String, itemId: String?) {
        presenter.showViewBySnAsActionSheetWithCancelAndSave(viewSn,
                Parameters.newBuilder()
                        .itemId(itemId)
                        .setViewState(ViewState.EDIT)
                        .build(),
                object : SaveCancelViewTypeActionSheet.OnSaveListener {
                    override fun onSave() {
                        presenter.adapter?.dispatchUpdate()
                    }
                })
    }

    override fun showViewBySn(viewSn: String, itemId: String?) {
        // When itemId is null nothing is shown. showViewById and the action-sheet variant pass a
        // null id along instead.
        itemId?.let { presenter.showViewBySn(viewSn, itemId, ViewState.EDIT) }
    }

    override fun showPickerViewBySn(viewSn: String, itemId: String, preselected: String) {
        presenter.showPickerViewBySn(viewSn, itemId, preselected)
    }

    override fun showViewById(viewId: String, itemId: String?) {
        presenter.showViewById(viewId, itemId)
    }
}
