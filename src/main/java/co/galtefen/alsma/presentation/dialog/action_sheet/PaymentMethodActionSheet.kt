/*
 * An action sheet that shows an order's payment schema: the order total, the schema's brief and
 * name, and one clickable card per payment unit. provideContentView sets the order name, then
 * createViews fills the binding and adds the cards to paymentMethodsContainer. update swaps in a
 * new order and schema, clears the cards and runs createViews again. Tapping a card asks the
 * navigation callbacks for a picker keyed by SELECT_PAYMENT_METHOD, carrying the unit id and its
 * current option id.
 */
package co.galtefen.alsma.presentation.dialog.action_sheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import co.galtefen.alsma.core.App
import co.galtefen.alsma.data.model.form.style.text.TextColorStyle
import co.galtefen.alsma.data.model.marketplace.cart.SynergyOrder
import co.galtefen.alsma.data.model.marketplace.cart.SynergyPaymentSchema
import co.galtefen.alsma.presentation.adapter.marketplace.viewHolders.order.OrderSubViewsFactory
import co.galtefen.alsma.presentation.media.ImageData
import co.galtefen.alsma.presentation.resources.SR
import co.galtefen.alsma.utils.DeviceUtils
import co.galtefen.databinding.ItemComponentPaymentSchemeBinding
import co.galtefen.databinding.SheetContentPaymentSchemeBinding
import com.bumptech.glide.Glide

class PaymentMethodActionSheet(
    context: Context,
    var order: SynergyOrder,
    var paymentSchema: SynergyPaymentSchema?,
    navigationCallbacks: MarketplaceActionSheet.NavigationCallbacks
) : MarketplaceActionSheet(context, navigationCallbacks) {

    /**
     * One inflater serves the sheet and every card and line inflated in createViews.
     */
    val inflater: LayoutInflater = LayoutInflater.from(context)!!
    val binding = SheetContentPaymentSchemeBinding.inflate(inflater)

    override fun provideContentView(context: Context): View {
        setOrderName(order.orderNumber)
        
        createViews()
        
        return binding.root
    }

    private fun createViews() {
        // Only the first totalCost entry is shown; a null total, null list or empty list leaves
        // the text null.
        binding.lineTotalText = order.total?.totalCost?.firstOrNull()?.getPrintableName(decimalFormat)
        binding.paymentInfo = paymentSchema?.brief
        binding.paymentName = paymentSchema?.name
        
        // One Glide request manager is shared by the icon loads of all payment units.
        val imageLoader = Glide.with(context)

        paymentSchema?.paymentUnits?.let { items ->
            items.forEach { paymentUnit ->
                val paymentMethodBinding = ItemComponentPaymentSchemeBinding.inflate(inflater, binding.paymentMethodsContainer, false)

                // A missing payment amount is shown as the literal text "NULL".
                val lineTotal = paymentUnit.paymentAmount?.getPrintableName(decimalFormat) ?: "NULL"
                OrderSubViewsFactory.addLine(
                    lineTotal,
                    listOf(TextColorStyle("#090909")),
                    paymentUnit.name,
                    listOf(TextColorStyle("#32325d")),
                    inflater,
                    paymentMethodBinding.container,
                    null
                )

                // A null or zero taxAmount shows the no-fee string; otherwise the fee label,
                // currency and tax are joined, so a tax of 2.5 with currency USD gives "<fee
                // label> - USD 2.5".
                val fee = if((paymentUnit.taxAmount?.toDouble() ?: 0.0) == 0.0) App.getString(context, SR.no_fee) else "${App.getString(context, SR.fee)} - ${paymentUnit.paymentAmount?.currency} ${paymentUnit.taxAmount}"
                OrderSubViewsFactory.addLine(
                    fee.toString(),
                    listOf(TextColorStyle("#738599")),
                    paymentUnit.paymentOption?.name ?: "NULL",
                    listOf(TextColorStyle("#738599")),
                    inflater,
                    paymentMethodBinding.container,
                    imageLoader.load(
                        ImageData.ofImaginable(
                            paymentUnit.paymentOption
                        )
                    )
                )

                // Each card gets its own LayoutParams object, so the margin changes below apply
                // only to that card.
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // 16dp is converted to pixels and used for the bottom, start and end margins; the
                // top margin stays 0, so cards are spaced by their bottom margins alone.
                val margin = DeviceUtils.convertDpToPixel(16f, context)
                params.apply {
                    bottomMargin = margin
                    marginStart = margin
                    marginEnd = margin
                }

                paymentMethodBinding.root.setOnClickListener {
                    // If callbacks is null the tap does nothing; a missing option id is sent as an
                    // empty string.
                    callbacks?.showPickerViewBySn(SELECT_PAYMENT_METHOD, paymentUnit.id, paymentUnit.paymentOption?.id.orEmpty())
                }

                binding.paymentMethodsContainer.addView(paymentMethodBinding.root, params)
            }
        }
    }

    fun update(order: SynergyOrder, paymentSchema: SynergyPaymentSchema) {
        this.order = order
        this.paymentSchema = paymentSchema

        // The container must be cleared first, because createViews only appends cards and would
        // otherwise leave the old ones beside the new.
        binding.paymentMethodsContainer.removeAllViews()
        createViews()
    }

    companion object {
        const val SELECT_PAYMENT_METHOD = "cart_select_payment_method"

        /**
         * Returns the shown sheet so the caller can keep it and call update when the order or
         * schema changes.
         */
        fun show(context: Context, order: SynergyOrder, paymentSchema: SynergyPaymentSchema, navigationCallbacks: MarketplaceActionSheet.NavigationCallbacks) : PaymentMethodActionSheet {
            return PaymentMethodActionSheet(context, order, paymentSchema, navigationCallbacks).apply {
                show()
            }
        }
    }
}
