/*
 * Routes marketplace action-sheet navigation requests to the shopping cart presenter. Each method
 * forwards its arguments to the matching presenter method, and only the save-sheet and by-sn paths
 * add an edit state or a guard.
 */
package co.galtefen.alsma.presentation.controllers.marketplace

import co.galtefen.alsma.data.model.ViewState
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.presentation.dialog.action_sheet.MarketplaceActionSheet
import co.galtefen.alsma.presentation.dialog.action_sheet.SaveCancelViewTypeActionSheet

class ShoppingCartNavigationCallbacks(private val presenter: ShoppingCartPresenter) : MarketplaceActionSheet.NavigationCallbacks {
    override fun showSaveViewBySnInActionSheet(viewSn: String, itemId: String?) {
        // The view opens in EDIT state, and a save makes the adapter dispatch an update so the
        // cart shows the change.
        val params = Parameters.newBuilder().itemId(itemId).setViewState(ViewState.EDIT).build()
        presenter.showViewBySnAsActionSheetWithCancelAndSave(viewSn, params,
            SaveCancelViewTypeActionSheet.OnSaveListener {
                presenter.adapter?.dispatchUpdate()
            })
    }

    override fun showViewBySn(viewSn: String, itemId: String?) {
        // A null itemId makes this a no-op, because the presenter call takes a non-null id.
        itemId?.let { presenter.showViewBySn(viewSn, it, ViewState.EDIT) }
    }

    override fun showPickerViewBySn(viewSn: String, itemId: String, preselected: String) {
        presenter.showPickerViewBySn(viewSn, itemId, preselected)
    }

    override fun showViewById(viewId: String, itemId: String?) {
        presenter.showViewById(viewId, itemId)
    }
}
