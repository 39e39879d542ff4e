/*
 * Opens a single-pick action sheet when an RxJava source emits the picker's view type. The item id
 * and the presenter's language id are built into parameters, which the presenter's extractor uses
 * to get the list data. The presenter builds the selection handler from the view's id. Adding a
 * new entry is routed by viewSn: "cart_select_shipping_group" creates a shipping group and
 * refreshes, and any other view goes to presenter.onAddNew.
 */
package co.galtefen.alsma.presentation.controllers.marketplace

import co.galtefen.alsma.data.model.IExploreListModel
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.response.base.BaseExploreResponse
import co.galtefen.alsma.presentation.dialog.action_sheet.SinglePickSheetDialog
import co.galtefen.alsma.presentation.model.view.type.StructuredListViewType
import rx.functions.Action1

internal class PickerSelectionCallback(private val presenter: ShoppingCartPresenter,
                                       private val itemId: String,
                                       private val preselectedId: String,
                                       private val viewSn: String,
                                       private val index: Int) : Action1<IViewType<BaseExploreResponse<*>>> {
    /**
     * The casts only assume that the payload is an IExploreListModel list and that the view type
     * is a StructuredListViewType.
     */
    @Suppress("UNCHECKED_CAST")
    override fun call(viewType: IViewType<BaseExploreResponse<*>>?) {
        // presenter.parameters must be set before this runs, or the !! throws.
        val parameters = Parameters.newBuilder().itemId(itemId).setLanguageId(presenter.parameters!!.languageId).build()
        SinglePickSheetDialog.show(
            presenter.context,
            presenter.exploreDataProviderExtractor.extractFrom(viewType as IViewType<BaseExploreResponse<IExploreListModel>>, parameters),
            preselectedId,
            viewType as StructuredListViewType?,
            presenter.onSelected(viewType!!.viewId),
            { addNewId ->
                when (viewSn) {
                    "cart_select_shipping_group" ->
                        presenter.createShippingGroupAndRefresh(addNewId)
                    else ->
                        presenter.onAddNew(addNewId)
                }
            },
            index
        )
    }
}
