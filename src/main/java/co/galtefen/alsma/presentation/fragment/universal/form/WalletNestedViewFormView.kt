/*
 * Loads the view type for the model's selection view id from the wallet data provider. When it
 * arrives while this view is attached and has a container, the type is wrapped in
 * WalletExploreDataViewType and turned into a nested fragment. That fragment is attached into the
 * container through the inherited events handler. The container is then shown on a later pass.
 * Unlike the table variant, there is no branching: every delivered view type goes down the same
 * fragment path.
 */
package co.galtefen.alsma.presentation.fragment.universal.form

import android.view.View

import co.galtefen.alsma.data.model.IContextItem
import co.galtefen.alsma.data.model.IExploreListModel
import co.galtefen.alsma.data.model.view.type.BaseViewType
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.response.base.BaseExploreResponse
import co.galtefen.alsma.data.utils.ContextConcatenation
import co.galtefen.alsma.presentation.fragment.form.IFormDataProvider
import co.galtefen.alsma.presentation.fragment.universal.detail.wallet.presenter.WalletFormDataProvider
import co.galtefen.alsma.presentation.fragment.universal.detail.wallet.presenter.WalletFormEventsHandler
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity
import co.galtefen.alsma.presentation.model.view.type.WalletExploreDataViewType

class WalletNestedViewFormView(model: FormEntity,
							   eventsHandler: WalletFormEventsHandler,
							   private val dataProvider: WalletFormDataProvider) : NestedViewFormView(model, eventsHandler, dataProvider) {

	override fun insertViewOnAttach() {
		dataProvider.getViewData(getModel().selectionViewId, object : IFormDataProvider.IViewDataListener {
			override fun onViewData(viewType: IViewType<*>?) {
				if (isAttached && mContainer != null) {

					// The item id always comes from the inherited parameters, and the model's
					// styles are passed as they are rather than filtered by type.
					val parameters = Parameters.newBuilder()
							.itemId(mParameters.itemId)
							.setContext(ContextConcatenation.combineContext(mParameters.context,
									mParentViewType as IContextItem, model as IContextItem))
							.setViewState(map(state))
							.setAdditionalStyles(model.styles)
							.addFilters(mParameters.additionalFilters)
							.build()

					// The generic arguments of this cast are erased, so at run time only the
					// BaseViewType class itself is checked.
					val walletViewType = WalletExploreDataViewType(viewType as BaseViewType<BaseExploreResponse<IExploreListModel>>)
					val fragment = walletViewType.provideNestedView(model, parameters)

					eventsHandler.attachNestedScreen(fragment, mContainer.id)
					mInsertedView = true

					// Visibility is set on a later pass of the message queue, after the container
					// is read again.
					mContainer.post {
						if (mContainer != null) {
							mContainer.visibility = View.VISIBLE
						}
					}

				}
			}

		})
	}

}
