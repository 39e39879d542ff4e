/*
 * Builds the Android views shown for the parts of an order in a marketplace cart list: product
 * components, subtotal blocks and shipping-group connectors. createSubView picks the layout from
 * the runtime type of the view model, then binds data and forwards clicks to the listener it was
 * given. Payment information is built as stacked text rows. createPaymentSchemeBlock adds a header
 * row and can call createPaymentUnits, and both add their rows through addLine. Apart from the
 * layouts it inflates, the only state the object holds is one shared number formatter.
 */
package co.galtefen.alsma.presentation.adapter.marketplace.viewHolders.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import co.galtefen.R
import co.galtefen.alsma.core.App
import co.galtefen.alsma.data.model.IImaginable
import co.galtefen.alsma.data.model.form.style.ad.FontWeight
import co.galtefen.alsma.data.model.form.style.inversion.IModularStyles
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper
import co.galtefen.alsma.data.model.form.style.text.TextColorStyle
import co.galtefen.alsma.data.model.form.style.text.TextSizeStyle
import co.galtefen.alsma.presentation.adapter.listener.PaymentBlockClickListener
import co.galtefen.alsma.presentation.adapter.marketplace.ShoppingCartViewModel
import co.galtefen.alsma.presentation.adapter.marketplace.viewHolders.OrderItemViewHolder
import co.galtefen.alsma.presentation.adapter.marketplace.viewModels.GrandSubtotalViewModel
import co.galtefen.alsma.presentation.adapter.marketplace.viewModels.OrderItemViewModel
import co.galtefen.alsma.presentation.media.ImageData
import co.galtefen.alsma.presentation.resources.SR
import co.galtefen.alsma.utils.DeviceUtils
import co.galtefen.databinding.ItemComponentBinding
import co.galtefen.databinding.ItemComponentPaymentSchemeBinding
import co.galtefen.databinding.ItemGrandSubtotalsBinding
import co.galtefen.databinding.ItemPaymentBinding
import co.galtefen.databinding.ItemPaymentMethodLineBinding
import co.galtefen.databinding.OrderItemShippingGroupBinding
import com.bumptech.glide.DrawableRequestBuilder
import com.bumptech.glide.DrawableTypeRequest
import com.bumptech.glide.RequestManager
import java.text.DecimalFormat

object OrderSubViewsFactory {
    /**
     * Pattern "0.00" always gives two decimal places, so 12.5 becomes "12.50", and 0.125 becomes
     * "0.12" under DecimalFormat's default half-even rounding.
     */
    private val numberFormatter = DecimalFormat("0.00")

    /**
     * Inflates a view that is not attached to parent, so the caller must add it. The view model's
     * type chooses the branch: product, grand subtotal or shipping group. Any other type falls
     * through with view still null and ends in the exception below.
     */
    fun createSubView(
            parent: ViewGroup, viewModel: ShoppingCartViewModel,
            requestManager: RequestManager, listener: OrderItemViewHolder.ShipmentGroupClickListener
    ): View {
        val inflater = LayoutInflater.from(parent.context)
        var view: View? = null

        if (viewModel is OrderItemViewModel.ProductSubViewModel) {
            val binding = ItemComponentBinding.inflate(inflater, parent, false).apply {
                this.viewModel = viewModel

                // The request is stored unfinished in the binding; the layout decides where and
                // how it is loaded.
                glide = requestManager
                        .load(ImageData.ofImaginable(viewModel as IImaginable))
                // The quantity title and selector are visible only when measurements has at least
                // one entry. The non-null assertion in the click handler relies on that, because a
                // hidden selector cannot be clicked.
                qtyTitle.visibility = if (viewModel.measurements.isNullOrEmpty()) View.GONE else View.VISIBLE
                quantitySelector.visibility = if (viewModel.measurements.isNullOrEmpty()) View.GONE else View.VISIBLE
                quantitySelector.setOnClickListener {
                    // A click does nothing unless enableQtySelector is set, even while the
                    // selector is visible.
                    if (viewModel.enableQtySelector)
                        listener.onShowQuantitySelector(viewModel.orderItem, viewModel.measurements!!)
                }
                more.setOnClickListener { listener.onShowOptions(viewModel.orderItem, viewModel.shippingGroup) }

                // The same listener serves as the PaymentBlockClickListener. Clicks on the scheme
                // block follow enableQtySelector, and payment unit rows are always built for
                // products.
                createPaymentSchemeBlock(paymentScheme, viewModel.paymentScheme, requestManager, listener,
                        viewModel.enableQtySelector, true)

                customizeButton.setOnClickListener {
                    listener.customizeSurvey(viewModel.orderItem)
                }
                viewSurveyButton.setOnClickListener(OrderSubViewsFactoryViewSurveyClickListener(listener, viewModel))
            }
            view = binding.root
        } else if (viewModel is GrandSubtotalViewModel) {
            val binding = ItemGrandSubtotalsBinding.inflate(inflater, parent, false)

            // Clears any children the inflated layout already holds, so only the rows added below
            // appear.
            binding.container.removeAllViews()
            binding.alterantiveSr = SR.subtotals
            // Adds one name/value row per sub-model, in list order. An empty list leaves the
            // container with no rows.
            for (s in viewModel.subModels) {
                val subViewBinding = createSubViewWithSr(inflater, parent, s.name, s.value)
                binding.container.addView(subViewBinding.root)
            }

            view = binding.root
        } else if (viewModel is OrderItemViewModel.ShippingGroupViewModel) {
            val binding = createShippingGroupItem(parent, viewModel, listener)
            view = binding.root
        }

        if (view == null) {
            throw Exception("Unknown OrderItemViewModel.SubViewModel type")
        } else {
            return view
        }
    }

    fun createShippingGroupItem(
            parent: ViewGroup, viewModel: OrderItemViewModel.ShippingGroupViewModel,
            listener: OrderItemViewHolder.ShipmentGroupClickListener
    ): OrderItemShippingGroupBinding {
        val context = parent.context
        val binding = OrderItemShippingGroupBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.viewModel = viewModel
        binding.shipmentGroupClickListener = listener
        val drawablePadding = DeviceUtils.convertDpToPixel(3f, context)
        // A connector end whose drawable is the undefined roadmap icon gets no padding. Any other
        // drawable gets 3dp on every side, converted to pixels for this device. The top and bottom
        // ends are checked separately.
        if (viewModel.fromDrawable == R.drawable.ic_undefined_roadmap) {
            binding.shippingConnectionTop.setPaddingRelative(0, 0, 0, 0)
        } else {
            binding.shippingConnectionTop.setPaddingRelative(drawablePadding, drawablePadding, drawablePadding, drawablePadding)
        }
        if (viewModel.toDrawable == R.drawable.ic_undefined_roadmap) {
            binding.shippingConnectionBottom.setPaddingRelative(0, 0, 0, 0)
        } else {
            binding.shippingConnectionBottom.setPaddingRelative(drawablePadding, drawablePadding, drawablePadding, drawablePadding)
        }
        return binding
    }

    fun createPaymentSchemeBlock(
            schemeBinding: ItemComponentPaymentSchemeBinding, viewModel: OrderItemViewModel.PaymentSchemeSubViewModel,
            requestManager: RequestManager, listener: PaymentBlockClickListener,
            enableClick: Boolean,
            createPaymentUnits: Boolean
    ) {
        val view = schemeBinding.root
        val context = view.context
        // The listener is always attached, but it only calls onShowPayments when enableClick is
        // true. When it is false, a tap has no effect.
        schemeBinding.container.setOnClickListener {
            if (enableClick)
            listener.onShowPayments(viewModel.paymentScheme)
        }
        val inflater = LayoutInflater.from(context)
        // The header row shows the line total on the left with three styles (colour, weight 700,
        // size 15) and the scheme name on the right. It has no image.
        addLine(viewModel.lineTotal, listOf(
                TextColorStyle("#090909"),
                FontWeight("700"),
                TextSizeStyle("15")), viewModel.paymentScheme.name, listOf(TextColorStyle("#090909")), inflater, schemeBinding.container, null)

        // When false, only the header row is added, with no per-unit rows.
        if (createPaymentUnits) {
            createPaymentUnits(viewModel, inflater, schemeBinding, requestManager)
        }
    }

    fun createPaymentUnits(viewModel: OrderItemViewModel.PaymentSchemeSubViewModel,
                           inflater: LayoutInflater,
                           schemeBinding: ItemComponentPaymentSchemeBinding,
                           requestManager: RequestManager) {
        val context = schemeBinding.container.context
        var lStyles: List<IStyleApplyHelper<*>>?
        var rStyles: List<IStyleApplyHelper<*>>?
        val container = schemeBinding.container
        val paymentUnits = viewModel.paymentScheme.paymentUnits
        // A null unit list adds nothing, and so does an empty one.
        if (paymentUnits != null) {
            // Each unit adds two rows. The first shows the amount and unit name. The second shows
            // the fee and payment option, with the option's image.
            for (unit in paymentUnits) {
                lStyles = listOf(TextColorStyle("#090909"))
                rStyles = listOf(TextColorStyle("#32325d"))
                // A missing amount shows as an empty string instead of failing.
                addLine(unit.paymentAmount?.getPrintableName(numberFormatter) ?: "",
                        lStyles,
                        unit.name,
                        rStyles, inflater, container, null)

                // A null taxAmount counts as 0.0, so both null and zero give the no-fee text. A
                // taxAmount of 1.5 gives the fee text, " - ", the currency, a space and "1.5". The
                // tax is printed as stored, not through numberFormatter.
                val fee =
                        if ((unit.taxAmount
                                        ?.toDouble()
                                        ?: 0.0) == 0.0) App.getString(context, SR.no_fee)
                        else "${App.getString(context, SR.fee)} - ${unit.paymentAmount?.currency} ${unit.taxAmount}"

                lStyles = listOf(TextColorStyle("#738599"))
                rStyles = listOf(TextColorStyle("#738599"))
                // The image request is built for every unit, even when paymentOption is null. The
                // nullable cast lets a null option pass through to ImageData.
                val imaginable: DrawableTypeRequest<*> = requestManager
                        .load(ImageData.ofImaginable(unit.paymentOption as IImaginable?))

                addLine(
                        fee.toString(),
                        lStyles,
                        unit.paymentOption?.name ?: "",
                        rStyles, inflater, container, imaginable)
            }
        }
    }

    /**
     * Inflates one two-column row and appends it to container. Styles apply only to the side they
     * are given for, and a null list means no styling.
     */
    fun addLine(leftText: String?, leftStyles: List<IStyleApplyHelper<*>>?,
                rightText: String?, rightStyles: List<IStyleApplyHelper<*>>?,
                inflater: LayoutInflater, container: LinearLayout,
                drawableRequest: DrawableRequestBuilder<*>?) {
        val binding: ItemPaymentMethodLineBinding = ItemPaymentMethodLineBinding.inflate(inflater, container, false)

        binding.setLeftText(leftText)
        // Only helpers whose isSupported accepts the text view are applied. They run in list
        // order, so a later helper can override an earlier one that sets the same property.
        leftStyles?.filter { it.isSupported(binding.leftText) }?.forEach { (it as IStyleApplyHelper<IModularStyles>).applyStyle(binding.leftText as IModularStyles) }

        binding.setRightText(rightText)
        rightStyles?.filter { it.isSupported(binding.rightText) }?.forEach { (it as IStyleApplyHelper<IModularStyles>).applyStyle(binding.rightText as IModularStyles) }

        // With no request the image is hidden (GONE), so the row takes no space for it.
        if (drawableRequest == null)
            binding.paymentCardImage.visibility = View.GONE
        else {
            binding.glide = drawableRequest
        }

        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Only rows after the first child get an 8dp top margin. Three rows in an empty container
        // get margins of 0, 8 and 8 dp. A header already in the container counts, so later unit
        // rows are spaced from it.
        if (container.childCount > 0) {
            layoutParams.topMargin = DeviceUtils.convertDpToPixel(8f, container.context)
        }

        container.addView(binding.root, layoutParams)
    }

    /**
     * Appends a full-width dashed strip 4dp tall, converted to device pixels, as the last child of
     * parent.
     */
    fun createAndAddBigSeparator(parent: ViewGroup) {
        val view = View(parent.context)
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DeviceUtils.convertDpToPixel(4f, parent.context))
        view.setBackgroundResource(R.drawable.ic_dash_repeat)
        parent.addView(view, layoutParams)
    }

    fun createAndAddSmallSeparator(parent: ViewGroup) {
        // The view is created but never added to the parent.
        View(parent.context)
    }

    /**
     * Inflates against parent but does not attach it. The caller adds the root to the container
     * itself.
     */
    private fun createSubViewWithSr(
            inflater: LayoutInflater, parent: ViewGroup,
            name: String?, value: String?
    ): ItemPaymentBinding {
        val binding = ItemPaymentBinding.inflate(inflater, parent, false)
        binding.name = name
        binding.value = value
        return binding
    }
}
