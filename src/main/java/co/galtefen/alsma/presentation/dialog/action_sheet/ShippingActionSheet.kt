/*
 * Builds a bottom sheet for one shipment group of a marketplace order: a three-row route (vendor,
 * shipping method, delivery address), a fees block with payment-scheme rows, and links to the
 * vendor and the customer. provideContentView inflates the root binding, fills the order name and
 * status fields, and calls createViews, which appends every child view to viewBinding.container.
 * update swaps in a new order, re-picks the shipment group, clears the container and reruns
 * createViews, so it may only run after provideContentView has assigned viewBinding. Taps go out
 * through the base sheet's navigation callbacks, keyed by shipmentGroup.id.
 */
package co.galtefen.alsma.presentation.dialog.action_sheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import co.galtefen.alsma.core.App
import co.galtefen.alsma.data.model.form.style.ad.FontWeight
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper
import co.galtefen.alsma.data.model.form.style.text.TextColorStyle
import co.galtefen.alsma.data.model.form.style.text.TextSizeStyle
import co.galtefen.alsma.data.model.marketplace.cart.SynergyOrder
import co.galtefen.alsma.data.model.marketplace.cart.SynergyShipmentGroup
import co.galtefen.alsma.data.utils.DateTimeUtils
import co.galtefen.alsma.presentation.adapter.marketplace.viewHolders.order.OrderSubViewsFactory
import co.galtefen.alsma.presentation.media.ImageData
import co.galtefen.alsma.presentation.resources.SR
import co.galtefen.alsma.utils.DeviceUtils
import co.galtefen.alsma.utils.Extensions
import co.galtefen.databinding.ItemComponentPaymentSchemeBinding
import co.galtefen.databinding.ItemSheetContentRoadmapBinding
import co.galtefen.databinding.ItemSheetFeesBinding
import co.galtefen.databinding.SheetContentLinkBinding
import co.galtefen.databinding.SheetContentShipmentBinding
import com.bumptech.glide.Glide

/**
 * Shows shipping bottom sheet with the route, fees, payment options, vendor and customer of a shipment group.
 */
class ShippingActionSheet(
    context: Context,
    var order: SynergyOrder,
    var shipmentGroup: SynergyShipmentGroup,
    callbacks: MarketplaceActionSheet.NavigationCallbacks,
    private val withEdit: Boolean,
    private val showStatus: Boolean,
    private val withManage: Boolean
) : MarketplaceActionSheet(
    context,
    callbacks
) {

    /**
     * Assigned only in provideContentView; calling update earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: SheetContentShipmentBinding

    companion object {

        /**
         * View keys passed to showPickerViewBySn when the address or shipping-method route row is
         * tapped.
         */
        private val SELECT_ADDRESS_VIEW = "cart_select_address"
        private val SELECT_SHIPPING_METHOD_VIEW = "cart_select_shipping_method"

        /**
         * Builds the sheet and shows it at once, returning the instance so the caller can later
         * call update on it.
         */
        fun show(
                context: Context,
                order: SynergyOrder,
                shippingGroup: SynergyShipmentGroup,
                callbacks: MarketplaceActionSheet.NavigationCallbacks,
                withEdit: Boolean,
                showStatus: Boolean,
                withManage: Boolean
        ) : ShippingActionSheet {

            val actionSheet =
                    ShippingActionSheet(context, order, shippingGroup, callbacks, withEdit, showStatus, withManage)
            actionSheet.show()
            return actionSheet
        }
    }

    /**
     * viewBinding must be assigned before createViews, which adds its rows to
     * viewBinding.container. The status fields come from the order's first shipment group, which
     * need not be the group held in shipmentGroup.
     */
    override fun provideContentView(context: Context): View {

        viewBinding = SheetContentShipmentBinding.inflate(LayoutInflater.from(context))
        setOrderName(order.orderNumber)
        createViews()

        viewBinding.showStatus = showStatus
        viewBinding.isVendor = withManage
        order.shipmentGroups?.firstOrNull()?.apply {
            // getStatusColor must return a color for this group, or the !! throws
            // NullPointerException.
            val statusColor = SynergyShipmentGroup.getStatusColor(this)!!
            viewBinding.statusColor = statusColor
            viewBinding.statusName = App.getApplication(context).stringResources.getString(shippingStatusName).toString()
            viewBinding.statusReferenceId = trackingNumber
        }
        viewBinding.statusContainer.manageBtn.setOnClickListener{
            callbacks?.showSaveViewBySnInActionSheet("manage_shipping_group", shipmentGroup.id)
        }

        return viewBinding.root
    }

    /**
     * Appends six blocks in a fixed order: vendor row, shipping-method row, address row, fees,
     * vendor link, customer link. It never removes views, so the container has to be empty first,
     * as update ensures.
     */
    private fun createViews() {

        val vendorName = order.vendor.name
        val vendorAddress = order.vendor.address


        var roadmapBinding :ItemSheetContentRoadmapBinding = ItemSheetContentRoadmapBinding.inflate(layoutInflater, viewBinding.container, false)
        // isFirst and isLast mark the ends of the three-row route; only the vendor row is first
        // and only the address row is last.
        roadmapBinding.isFirst = true
        roadmapBinding.isLast = false;
        roadmapBinding.setInfo(vendorAddress);
        roadmapBinding.titleName = vendorName;
        roadmapBinding.indicatorDrawableResource = co.galtefen.R.drawable.ic_ring;
        viewBinding.container.addView(roadmapBinding.root)

        roadmapBinding = ItemSheetContentRoadmapBinding.inflate(layoutInflater, viewBinding.container, false)
        roadmapBinding.isFirst = false
        roadmapBinding.isLast = false
        roadmapBinding.isClickable = withEdit
        // The shipping row counts as undefined when serviceName or addressFrom is null or empty;
        // the title, hint and indicator icon then all switch to their undefined forms.
        val empty = shipmentGroup.serviceName.isNullOrEmpty() || shipmentGroup.addressFrom.isNullOrEmpty()
        roadmapBinding.titleName = if(empty) Extensions.asString(SR.undefined_shipping_method, context)  else shipmentGroup.serviceName
        // The estimated delivery date is parsed with the pattern "yyyy-MM-dd" and shown with "MMM
        // dd, yyyy" after the estimated-delivery label.
        roadmapBinding.setInfo(if(empty) Extensions.asString(SR.undefined_shipping_method_hint, context) else "${Extensions.asString(SR.estimated_delivery, context)} ${DateTimeUtils.formatDate(DateTimeUtils.getInstance().parse(shipmentGroup.estimatedDeliveryDate, "yyyy-MM-dd", true),"MMM dd, yyyy")}")
        roadmapBinding.name.setTextColor("#4484db")
        roadmapBinding.indicatorDrawableResource = if(empty) co.galtefen.R.drawable.ic_undefined_roadmap else co.galtefen.R.drawable.ic_ring
        // isClickable is read from the binding at tap time, so rows only react when withEdit was
        // true. addressFromId must be non-null by then.
        roadmapBinding.root.setOnClickListener {
            if(roadmapBinding.isClickable)
                callbacks?.showPickerViewBySn(SELECT_SHIPPING_METHOD_VIEW, shipmentGroup.id, shipmentGroup.addressFromId!!);
        }
        viewBinding.container.addView(roadmapBinding.root)

        roadmapBinding = ItemSheetContentRoadmapBinding.inflate(layoutInflater, viewBinding.container, false)
        roadmapBinding.name.setTextColor("#4484db")
        roadmapBinding.isFirst = false
        roadmapBinding.isLast = true
        roadmapBinding.isClickable = withEdit
        // The address row is undefined when addressTo is null or its address is null or empty.
        val yourAddressIsUndefined =  shipmentGroup.addressTo?.address.isNullOrEmpty()
        roadmapBinding.titleName = if (yourAddressIsUndefined)  Extensions.asString(SR.undefined_address, context)  else shipmentGroup.addressTo?.address;
        // Missing first or last names become empty strings and the result is trimmed, so one
        // missing name leaves no stray space and both missing give an empty line.
        roadmapBinding.setInfo("${ shipmentGroup.addressTo?.firstName ?: ""} ${ shipmentGroup.addressTo?.lastName ?: "" }".trim());
        // For an undefined address the name line is replaced by an add-address prompt.
        if(yourAddressIsUndefined){
            roadmapBinding.setInfo("+ ${Extensions.asString(SR.undefined_address_add, context)}")
            roadmapBinding.info.setTextColor("#00c390")
        }
        roadmapBinding.indicatorDrawableResource = if(yourAddressIsUndefined) co.galtefen.R.drawable.ic_undefined_roadmap else co.galtefen.R.drawable.ic_ring
        roadmapBinding.root.setOnClickListener {
            if(roadmapBinding.isClickable)
                callbacks?.showPickerViewBySn(SELECT_ADDRESS_VIEW, shipmentGroup.id, shipmentGroup.addressToId!!);
        }
        viewBinding.container.addView(roadmapBinding.root)

        val feesBinding = ItemSheetFeesBinding.inflate(layoutInflater, viewBinding.container, false)
        // Uses the first shippingCostPSU entry. A value that parses to a number above zero is
        // formatted, for example "12.50"; "0", an unparseable value, a null value or a missing
        // list all yield the free string.
        feesBinding.shipmentFee = order.total?.shippingCostPSU?.firstOrNull()?.let { shippingCost ->
            if (shippingCost.value?.toDoubleOrNull() ?: 0.0 > 0)
                shippingCost.getPrintableName(decimalFormat)
            else Extensions.asString(SR.free, context)
        } ?: Extensions.asString(SR.free, context);

        feesBinding.taxes = order.total?.taxes?.firstOrNull()?.getPrintableName(decimalFormat);

        // The payment block depends on the fee text differing from the free string, so it appears
        // exactly when a positive shipping cost was found above.
        feesBinding.hasPaymentOptionsBlock = feesBinding.shipmentFee != Extensions.asString(SR.free, context)
        if(feesBinding.hasPaymentOptionsBlock) {
            // One scheme row per payment unit; a null schema or null unit list adds no rows.
            shipmentGroup.paymentSchema?.paymentUnits?.forEach {
                val paymentScheme = ItemComponentPaymentSchemeBinding.inflate(layoutInflater, feesBinding.paymentSchemesContainer, false)
                val commonStyles = listOf<IStyleApplyHelper<*>>(TextColorStyle("#090909"), FontWeight("700"), TextSizeStyle("15"))
                OrderSubViewsFactory.addLine(it.paymentAmount?.getPrintableName(decimalFormat) ?: "", commonStyles, null, null, layoutInflater, paymentScheme.container, null)
                // A null or zero taxAmount shows the no-fee text; otherwise the hint reads as the
                // fee label, a dash, the payment currency and the tax amount.
                val hintText = when {
                    (it.taxAmount?.toDouble() ?: 0.0) == 0.0 -> {
                        App.getString(context, SR.no_fee)
                    }
                    else ->
                        "${App.getString(context, SR.fee)} - ${it.paymentAmount?.currency} ${it.taxAmount}"
                }
                val selectedOptionStyles = listOf(TextColorStyle("#738599"))
                val selectedOptionNameStyles = listOf(TextColorStyle("#738599"))

                OrderSubViewsFactory.addLine(
                    hintText?.toString(),
                    selectedOptionStyles,
                    it.paymentOption?.name ?: "",
                    selectedOptionNameStyles,
                        layoutInflater,
                    paymentScheme.container,
                        Glide.with(context).load(ImageData.ofImaginable(it.paymentOption)))

                // Each scheme row fills the width and is separated from the next by an 8dp bottom
                // margin.
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                params.bottomMargin = DeviceUtils.convertDpToPixel(8f, context)

                // The listener receives the payment unit, this sheet and the fees binding.
                paymentScheme.root.setOnClickListener(ShippingActionSheetPaymentMethodClickListener(it, this, feesBinding))

                feesBinding.paymentSchemesContainer.addView(paymentScheme.root, params)
            }
        }

        viewBinding.container.addView(feesBinding.root)

        // The same variable is reused for the customer link below.
        var vendorBinding = SheetContentLinkBinding.inflate(layoutInflater, viewBinding.container, false);
        vendorBinding.title = SR.vendor;
        vendorBinding.setLinkName(order.vendor.name);
        // companyOnClickViewId must be non-null when the vendor link is tapped.
        vendorBinding.root.setOnClickListener {  callbacks?.showViewById(order.vendor.companyOnClickViewId!!, order.vendor.companyId); }
        viewBinding.container.addView(vendorBinding.root);

        vendorBinding = SheetContentLinkBinding.inflate(layoutInflater, viewBinding.container, false);
        vendorBinding.title = SR.customer;
        vendorBinding.setLinkName(order.customer?.person?.name);
        // On tap, customer and its person's onClickViewId must be non-null or the !! throws.
        vendorBinding.root.setOnClickListener {  callbacks?.showViewById(order.customer?.person?.onClickViewId!!, order.customer!!.person.personId); }
        viewBinding.container.addView(vendorBinding.root);
    }


    /**
     * Updates bottom sheet data
     *
     * @param order new order
     */
    fun update(order: SynergyOrder) {

        this.order = order
        // Keeps the same group by id when the new order still has it, else falls back to the first
        // group; a null or empty shipmentGroups list throws.
        this.shipmentGroup = order.shipmentGroups!!.firstOrNull { it.id == shipmentGroup.id } ?: order.shipmentGroups!!.first()
        // Clearing first stops createViews from appending a second copy of every row.
        viewBinding.container.removeAllViews()
        createViews()
        setOrderName(order.orderNumber)
        // Only the status values are refreshed; showStatus and isVendor keep what
        // provideContentView set.
        order.shipmentGroups?.firstOrNull()?.apply {
            viewBinding.statusColor = SynergyShipmentGroup.getStatusColor(this)!!
            viewBinding.statusName = App.getApplication(context).stringResources.getString(shippingStatusName).toString()
            viewBinding.statusReferenceId = trackingNumber
        }
    }

}
