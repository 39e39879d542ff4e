/*
 * Turns one marketplace order into display data: header strings (order number, group and item
 * counts, first shipment group's service and address, order, shipping and tax costs), a subtotal
 * view model, and a flat list of one row per shipment group, each holding its product rows. All
 * values are computed once, at construction, from the order and context passed in. Later property
 * initializers read earlier ones, so lineInfo depends on shippingGroupsCount and componentsCount
 * being declared above it. Expansion is reported as true whenever isOrderDetails is set, whatever
 * the view flag holds.
 */
package co.galtefen.alsma.presentation.adapter.marketplace.viewModels

import android.content.Context
import co.galtefen.R
import co.galtefen.alsma.core.App
import co.galtefen.alsma.data.model.IImaginable
import co.galtefen.alsma.data.model.ImageType
import co.galtefen.alsma.data.model.marketplace.cart.SynergyMeasure
import co.galtefen.alsma.data.model.marketplace.cart.SynergyOrder
import co.galtefen.alsma.data.model.marketplace.cart.SynergyOrderItem
import co.galtefen.alsma.data.model.marketplace.cart.SynergyPaymentSchema
import co.galtefen.alsma.data.model.marketplace.cart.SynergyShipmentGroup
import co.galtefen.alsma.presentation.adapter.marketplace.Expandable
import co.galtefen.alsma.presentation.adapter.marketplace.ShoppingCartViewModel
import co.galtefen.alsma.presentation.resources.SR
import co.galtefen.alsma.utils.Extensions
import java.text.DecimalFormat

class OrderItemViewModel(
    var order: SynergyOrder,
    context: Context,
    var isOrderDetails: Boolean,
    val isCart: Boolean
) : ShoppingCartViewModel, Expandable {

    /**
     * In order-details mode this stays true even after setting false, because the setter only
     * changes the view flag.
     */
    override var isExpanded: Boolean
        get() = isOrderDetails || isViewExpanded
        set(value) {
            isViewExpanded = value
        }

    private var isViewExpanded = false
    var isVendor = false
    private val format = DecimalFormat("0.00")
    /**
     * For orderNumber 1042 this gives "# 1042".
     */
    val orderName = String.format("# %s", order.orderNumber)
    val shippingGroupsCount = order.shipmentGroups?.count() ?: 0

    // Total number of order items over all shipment groups; null if any group has no item list
    val componentsCount = order.shipmentGroups
        ?.map { it.orderItems?.count() }
        ?.reduce { acc, i -> if (acc != null) acc + (i ?: 0) else null }

    /**
     * Holds the first group's shipping service name, not an address, and falls back to the
     * undefined-method text when there is none.
     */
    val fromAddress = (order.shipmentGroups?.firstOrNull()?.serviceName
        ?: App.getString(context, SR.undefined_shipping_method))

    val toAddress = (order.shipmentGroups?.firstOrNull()?.addressTo?.address
        ?: App.getString(context, SR.undefined_address))

    /**
     * Each total entry is formatted to two decimals, and the entries are joined with " \n " so
     * that each currency shows on its own line; this is null when the order has no totals.
     */
    val orderCost = order.total?.total?.map { it.getPrintableName(format) }?.reduce { acc, s -> "$acc \n $s" }

    /**
     * A first shipping cost of "0" or "0.00" parses to 0.0 and shows the free text; otherwise it
     * shows the formatted cost, or null when there is none.
     */
    val shippingCost = if (order.total?.shippingCost?.firstOrNull()?.value?.toDoubleOrNull() == 0.00) App.getString(context, SR.free)
    else order.total?.shippingCost?.firstOrNull()?.getPrintableName(format)

    val taxCost = order.total?.taxes?.firstOrNull()?.getPrintableName(format)
    override fun getId() = order.id

    val vendorName = order.vendor.name

    /**
     * With 2 groups and 5 items this reads "2 <groups text> / 5 <items text>"; a null item count
     * prints as 0.
     */
    val lineInfo = "$shippingGroupsCount ${getShippingGroupsText(context)} / ${componentsCount
        ?: 0} ${getItemsText(context)}"

    /**
     * order.total must be non-null here, or construction throws.
     */
    val subTotalViewModel = GrandSubtotalViewModel(
        order.total!!, context
    )

    /**
     * Adds one group row per shipment group, in order, holding that group's product rows. Options
     * are always shown in cart mode; in details mode they appear only for non-digital items in a
     * group with a parentSgId. Quantity is truncated to Int, with null read as 0, and each item's
     * paymentSchema must be non-null.
     */
    val subViewModels: List<SubViewModel> = mutableListOf<SubViewModel>().apply {
        order.shipmentGroups?.forEach { shipGroup ->
            val componetVms = shipGroup.orderItems?.map { orderItem ->
                ProductSubViewModel(
                    orderItem = orderItem,
                    imageUrl = orderItem.imageUrl,
                    name = orderItem.productName,
                    quantity = orderItem.quantity?.toInt() ?: 0,
                    paymentScheme = PaymentSchemeSubViewModel(orderItem.paymentSchema!!, "${orderItem.currencyName} ${orderItem.lineTotal}"),
                    shippingGroup = shipGroup,
                    order = order,
                    showOptionsSelector = !isOrderDetails || (isOrderDetails && orderItem.isDigital == false && shipGroup.parentSgId != null),
                    enableQtySelector = !isOrderDetails,
                    isCart = isCart,
                    measurements = orderItem.measurements
                )
            } ?: emptyList<SubViewModel>()
            add(ShippingGroupViewModel(context, format, shipGroup, componetVms))
        }
    }

    private fun add(subViewModel: SubViewModel) {
        (subViewModels as ArrayList).add(subViewModel)
    }

    /**
     * Base for all rows; images are used as given, and the id is the name or an empty string, so
     * rows with the same name share an id.
     */
    abstract class SubViewModel(val imageRelativeUrl: String?, val name: String?) : ShoppingCartViewModel, IImaginable {

        override fun getImageUrl() = imageRelativeUrl
        override fun getImageType() = ImageType.AS_IS
        override fun getId() = name ?: ""
        override fun getImageId(): String? = null
    }

    /**
     * With quantity 3 and a first measure named "kg", measurementLine is "3 kg"; with no measures
     * it is "3 ".
     */
    class ProductSubViewModel(
        val orderItem: SynergyOrderItem,
        imageUrl: String?,
        name: String?,
        quantity: Int,
        val paymentScheme: PaymentSchemeSubViewModel,
        val measurements: List<SynergyMeasure>?,
        val measurementLine: String? = "$quantity ${measurements?.firstOrNull()?.name ?: ""}",
        val shippingGroup: SynergyShipmentGroup,
        val order: SynergyOrder,
        val showOptionsSelector: Boolean,
        val enableQtySelector: Boolean,
        val isCart: Boolean
    ) : SubViewModel(imageUrl, name)

    class ShippingGroupViewModel(
        context: Context,
        format: DecimalFormat,
        val shippingGroup: SynergyShipmentGroup,
        val subViewModels: List<SubViewModel>
    ) : SubViewModel(null, null) {
        /**
         * These flags treat an empty value as undefined and choose the icons, while the names
         * below fall back only on null.
         */
        private val isUndefinedMethod = shippingGroup.serviceName.isNullOrEmpty()
        private val isUndefinedAddress = shippingGroup.addressTo?.address.isNullOrEmpty()
        val shippingMethodName = shippingGroup.serviceName
            ?: with(Extensions) { SR.undefined_shipping_method.asString(context) }
        val toAddressName = shippingGroup.addressTo?.address
            ?: with(Extensions) { SR.undefined_address.asString(context) }

        val fromDrawable = when (isUndefinedMethod) {
            true -> R.drawable.ic_undefined_roadmap
            else -> R.drawable.ic_ring
        }

        val toDrawable = when (isUndefinedAddress) {
            true -> R.drawable.ic_undefined_roadmap
            else -> R.drawable.ic_ring
        }

        /**
         * Sums item tax amounts, counting null as 0: taxes of 1.5 and null give 1.5, shown as "USD
         * 1.50" when the currency is USD.
         */
        private val taxAmount = shippingGroup.orderItems?.map { it.taxAmount?.toDouble() }
            ?.reduce { acc, d -> (acc ?: 0.0) + (d ?: 0.0) }
        val taxCost = "${shippingGroup.orderItems?.firstOrNull()?.currencyName} ${format.format(taxAmount)}"
        /**
         * Only the exact string "0" or null counts as free; "12.5" is shown as "<currency> 12.50".
         */
        val deliveryCost = when (shippingGroup.shippingCost) {
            "0", null -> with(Extensions) { SR.free.asString(context) }
            else -> "${shippingGroup.serviceOptionCurrencyName} ${format.format(shippingGroup?.shippingCost?.toFloat())}"
        }
    }

    class ComponentSubViewModel(imageUrl: String?, name: String?) : SubViewModel(imageUrl, name)
    class PaymentSchemeSubViewModel(
        val paymentScheme: SynergyPaymentSchema,
        val lineTotal: String?
    )

    private fun getShippingGroupsText(context: Context): CharSequence =
        App.getString(context, if (shippingGroupsCount > 1) SR.shipping_groups else SR.shipping_group)

    /**
     * A null item count is treated as 2, so the plural text is chosen.
     */
    private fun getItemsText(context: Context): CharSequence =
        App.getString(context, if ((componentsCount ?: 2) > 1) SR.items else SR.item)
}
