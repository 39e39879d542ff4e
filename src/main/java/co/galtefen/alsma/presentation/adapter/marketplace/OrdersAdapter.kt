/*
 * Shows a shopping cart in a RecyclerView as order rows plus grand subtotal, payment method and
 * place-order rows, each backed by a ShoppingCartViewModel. The optional OrderGroupsLoadDelegate
 * does the loading: attaching and reload request a first load, and loadMore requests the next
 * page. Results arrive through onData, which edits the single row list and diffs it against a
 * snapshot. Row types come from getItemViewType's constants, which ViewHolderFactory shares, and
 * holder actions are forwarded to the events listener.
 */
package co.galtefen.alsma.presentation.adapter.marketplace

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import co.galtefen.alsma.data.model.marketplace.cart.SynergyMeasure
import co.galtefen.alsma.data.model.marketplace.cart.SynergyOrder
import co.galtefen.alsma.data.model.marketplace.cart.SynergyOrderItem
import co.galtefen.alsma.data.model.marketplace.cart.SynergyPaymentSchema
import co.galtefen.alsma.data.model.marketplace.cart.SynergyShipmentGroup
import co.galtefen.alsma.presentation.adapter.ILoadMore
import co.galtefen.alsma.presentation.adapter.UniversalAdapterDiffUtilCallback
import co.galtefen.alsma.presentation.adapter.marketplace.viewModels.GrandSubtotalViewModel
import co.galtefen.alsma.presentation.adapter.marketplace.viewModels.OrderItemViewModel
import co.galtefen.alsma.presentation.adapter.marketplace.viewModels.PaymentMethodViewModel
import co.galtefen.alsma.presentation.adapter.marketplace.viewModels.PlaceOrderViewModel
import co.galtefen.alsma.presentation.controllers.marketplace.OrderGroupsLoadDelegate

import com.bumptech.glide.RequestManager

class OrdersAdapter(val requestManager: RequestManager,
                    private val listener: OrdersAdapterEventsListener)
    : RecyclerView.Adapter<ShoppingCartVH<in ShoppingCartViewModel>>(),
        ILoadMore, MarketplaceViewHolderCallbacks {

    /**
     * Every load call below is skipped while this is null, so it must be set before the adapter is
     * attached to get the initial load.
     */
    var loadDelegate: OrderGroupsLoadDelegate? = null

    override fun loadMore() {
        loadDelegate?.loadData(false)
    }

    /**
     * Only onData changes this list, and each change is followed by a diff against the prior
     * snapshot.
     */
    private val viewModels: MutableList<ShoppingCartViewModel> = mutableListOf()

    /**
     * Rebuilt on every access from the order rows, in list order, and non-order rows are left out.
     */
    val orders: List<SynergyOrder>
        get() = viewModels.filterIsInstance<OrderItemViewModel>().map { it.order }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        loadDelegate?.loadData(true)
    }

    fun reload() {
        loadDelegate?.loadData(true)
    }

    fun dispatchUpdate() {
        loadDelegate?.update()
    }

    /**
     * Linear search that returns null when no order has that id, or the first match if several do.
     */
    fun getOrderById(orderId: String): SynergyOrder? {
        return orders.firstOrNull { it.orderId == orderId }
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): ShoppingCartVH<ShoppingCartViewModel> {

        if (viewType == UNKNOWN) {
            throw Exception("view type is UNKNOWN")
        }
        return ViewHolderFactory.createViewHolderFromType(
                viewType, requestManager, parent, this
        )
    }

    override fun getItemCount(): Int = viewModels.size

    override fun onBindViewHolder(holder: ShoppingCartVH<in ShoppingCartViewModel>, position: Int) {
        holder.bind(viewModels[position])
    }

    fun onData(value: List<ShoppingCartViewModel>?, isFirstLoad: Boolean,
               isUpdate: Boolean) {

        // The copy is taken before any change, because DiffUtil needs the old contents and a
        // shared reference would make both lists equal.
        val oldData = viewModels.toMutableList()
        // A plain first load starts from empty, but with isUpdate set the old rows are kept and
        // the new ones are appended below them.
        if (isFirstLoad && !isUpdate) {
            viewModels.clear()
        }
        // An empty or null result still dispatches the diff, so a plain first load with no data
        // clears the list, while other calls leave the list unchanged.
        if (value.isNullOrEmpty()) {
            updateData(oldData, viewModels)
            return
        }

        if (isFirstLoad) {
            viewModels.addAll(value)
        } else {
            if (viewModels.isNotEmpty()) {
                // An update replaces every row, then copies isExpanded from the old row with the
                // same id when both rows are Expandable.
                if (isUpdate) {
                    viewModels.clear()
                    viewModels.addAll(value)
                    // keep the expanded state of items that were already shown
                    viewModels.forEachIndexed { i, vm ->
                        oldData.firstOrNull { it.id == vm.id }?.let {
                            if (vm is Expandable && it is Expandable) {
                                vm.isExpanded = it.isExpanded
                            }
                            viewModels[i] = vm
                        }
                    }

                } else {
                    // The next page goes right after the last order row so the trailing rows stay
                    // at the end. For example, [A, B, Subtotal, PlaceOrder] plus [C] inserts at
                    // index 2 and gives [A, B, C, Subtotal, PlaceOrder].
                    val orderviewModels =
                            viewModels.withIndex().lastOrNull { it.value is OrderItemViewModel }
                    if (orderviewModels != null) {
                        viewModels.addAll(orderviewModels.index + 1, value)
                    } else {
                        viewModels.addAll(value)
                    }
                }

            } else {
                viewModels.addAll(value)
            }
        }
        updateData(oldData, viewModels)
    }

    private fun updateData(oldData: List<ShoppingCartViewModel>, newData: List<ShoppingCartViewModel>) {

        // calculateDiff runs synchronously on the calling thread before the changes are sent to
        // this adapter.
        val res = DiffUtil.calculateDiff(UniversalAdapterDiffUtilCallback(oldData, newData))
        res.dispatchUpdatesTo(this)
    }

    companion object {

        const val ORDER_ITEM = 0
        const val GRAND_SUBTOTAL = 1
        const val PAYMENT_METHOD = 2
        const val PLACE_ORDER = 3
        const val UNKNOWN = -1
    }


    /**
     * Any class not listed maps to UNKNOWN, and onCreateViewHolder then throws for that row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewModels[position]) {
            is OrderItemViewModel -> ORDER_ITEM
            is GrandSubtotalViewModel -> GRAND_SUBTOTAL
            is PaymentMethodViewModel -> PAYMENT_METHOD
            is PlaceOrderViewModel -> PLACE_ORDER
            else -> UNKNOWN
        }
    }

    override fun showShippingMethodsSheet(order: SynergyOrder,
                                          shippingGroup: SynergyShipmentGroup) {
        listener.showShippingMethodsSheet(order, shippingGroup)
    }

    override fun showPaymentMethodsSheet(order: SynergyOrder, paymentSchema: SynergyPaymentSchema) {
        listener.showPaymentMethodsSheet(order, paymentSchema)
    }

    /**
     * Forwarded under the listener's name, showQuantityEditor.
     */
    override fun showQuantitySelector(orderItem: SynergyOrderItem, measure: SynergyMeasure) {
        listener.showQuantityEditor(orderItem, measure)
    }

    override fun showOptions(order: SynergyOrder, orderItem: SynergyOrderItem,
                             shippingGroup: SynergyShipmentGroup) {
        listener.showOptions(order, orderItem, shippingGroup)
    }

    override fun customizeSurvey(orderItem: SynergyOrderItem) {
        listener.customizeSurvey(orderItem)
    }

    override fun showSurvey(orderItem: SynergyOrderItem) {
        listener.showSurvey(orderItem)
    }

    override fun showManageOrder(order: SynergyOrder) {
        listener.showManageOrder(order)
    }

    fun onError(e: Throwable?) = Unit
}
