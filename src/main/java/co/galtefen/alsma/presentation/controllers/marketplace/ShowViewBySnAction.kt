/*
 * Runs once a view type is fetched. It first closes any dialog the presenter holds, then either
 * opens a single-item picker or opens the view for an existing item. In ADD state, the picked
 * item's id goes to presenter.onSelected together with the picker's view id and symbolic name. In
 * any other state, the view opens for itemId in that state, and a success refreshes the cart
 * adapter.
 */
package co.galtefen.alsma.presentation.controllers.marketplace

import co.galtefen.alsma.data.model.IItemIdentificable
import co.galtefen.alsma.data.model.ViewState
import co.galtefen.alsma.data.model.view.type.IPickerViewType
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.response.base.BaseExploreResponse
import rx.SingleSubscriber
import rx.functions.Action1
import timber.log.Timber

/**
 * Wrapper for the action to be performed after the result was fetched
 * */
internal class ShowViewBySnAction<out T>(private val presenter: ShoppingCartPresenter,
                                         private val viewState: ViewState,
                                         private val itemId: String)
    : Action1<IViewType<BaseExploreResponse<*>>> {

    override fun call(type: IViewType<BaseExploreResponse<*>>?) {
        // Each dismissed dialog is also set to null, so the presenter keeps no reference to it.
        presenter.currentDialog?.dismiss()
        presenter.currentDialog = null
        presenter.currentDialogFragment?.dismiss()
        presenter.currentDialogFragment = null
        if (viewState == ViewState.ADD) {
            // In ADD state the fetched type must be a non-null picker; anything else fails this
            // cast.
            val pickerType = type as IPickerViewType<*>
            val viewSymbolicName = pickerType.viewSymbolicName
            presenter.showScreen(pickerType.pickSingle(
                    Parameters.newBuilder().build(), null, null, 1,
                    object : SingleSubscriber<IItemIdentificable>() {
                        override fun onSuccess(item: IItemIdentificable?) {
                            val viewId = pickerType.viewId
                            // A null picked item fails here with a NullPointerException.
                            val id = item!!.id
                            presenter.onSelected(viewId, itemId, viewSymbolicName, id)
                        }

                        override fun onError(error: Throwable) {
                            Timber.e(error)
                        }
                    }))
        } else {
            presenter.showScreen(type, Parameters.newBuilder()
                    .itemId(itemId)
                    .setViewState(viewState)
                    .build(), object : SingleSubscriber<Boolean>() {

                override fun onSuccess(value: Boolean?) {
                    presenter.adapter?.dispatchUpdate()
                }

                override fun onError(error: Throwable) {
                    Timber.e(error)
                }
            })
        }
    }

}
