/*
 * Shows one order as a list of shipping-group views, and builds each group's detail rows only once
 * they are needed. bind stores the model and, when the model changed or a rebuild is pending,
 * recreates the group views. A model that is already expanded also gets its detail rows and
 * statuses at once. The shared listener expands or collapses all group containers together through
 * one AnimatorSet. It also forwards item actions to the callbacks along with the current order.
 * shouldRecreate links bind and onExpand: it stays true after the group views are rebuilt without
 * details, and becomes false once the details are built.
 */
package co.galtefen.alsma.presentation.adapter.marketplace.viewHolders

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import co.galtefen.alsma.core.App
import co.galtefen.alsma.data.model.marketplace.cart.SynergyMeasure
import co.galtefen.alsma.data.model.marketplace.cart.SynergyOrder
import co.galtefen.alsma.data.model.marketplace.cart.SynergyOrderItem
import co.galtefen.alsma.data.model.marketplace.cart.SynergyPaymentSchema
import co.galtefen.alsma.data.model.marketplace.cart.SynergyShipmentGroup
import co.galtefen.alsma.presentation.adapter.listener.PaymentBlockClickListener
import co.galtefen.alsma.presentation.adapter.marketplace.MarketplaceViewHolderCallbacks
import co.galtefen.alsma.presentation.adapter.marketplace.ShoppingCartVH
import co.galtefen.alsma.presentation.adapter.marketplace.viewHolders.order.OrderSubViewsFactory
import co.galtefen.alsma.presentation.adapter.marketplace.viewModels.OrderItemViewModel
import co.galtefen.alsma.utils.Clearable
import co.galtefen.alsma.utils.DeviceUtils
import co.galtefen.alsma.utils.HeightAnimationUtils
import co.galtefen.databinding.ItemOrderBinding
import co.galtefen.databinding.OrderItemShippingGroupBinding
import com.bumptech.glide.RequestManager

class OrderItemViewHolder(
        private val binding: ItemOrderBinding,
        private val requestManager: RequestManager,
        callbacks: MarketplaceViewHolderCallbacks
): ShoppingCartVH<OrderItemViewModel>(binding.root, callbacks), Clearable {

    /**
     * Holds one binding per shipping group, in subViewModels order. reCreate uses this order to
     * put the subtotal in the last group.
     */
    private val shippingGroups = mutableListOf<OrderItemShippingGroupBinding>()
    private var viewModel: OrderItemViewModel? = null

    /**
     * Every handler reads viewModel with !!, so bind must run before any click reaches this
     * listener.
     */
    private val listener = object : ShipmentGroupClickListener {
        override fun onExpand() {
            viewModel!!.isOrderDetails
            // An order that is already expanded is left alone, so repeated taps do not restart the
            // animation.
            if (viewModel!!.isExpanded) {
                return
            }

            // Detail rows are built only on the first expand after the groups were rebuilt.
            if (shouldRecreate) {
                shouldRecreate = false
                reCreate()
            }

            viewModel!!.isExpanded = true
            binding.setViewModel(viewModel)

            // Any running expand or collapse is cancelled before the new set starts, so the two
            // never animate the same containers at once.
            animator?.cancel()
            animator = AnimatorSet()
            val animators = mutableListOf<Animator>()
            shippingGroups.forEach {
                animators.add(HeightAnimationUtils.expand(it.container))
                it.isExpanded = true
            }

            animator?.playTogether(animators)
            animator?.start()
        }

        override fun onCollapse() {
            // In order-details mode a collapse is ignored, so the groups stay open.
            if (viewModel!!.isOrderDetails) {
                return
            }
            if (viewModel!!.isExpanded) {
                animator?.cancel()
                animator = AnimatorSet()
                val animators = mutableListOf<Animator>()
                shippingGroups.forEach {
                    animators.add(HeightAnimationUtils.collapse(it.container))
                    it.isExpanded = false
                }

                animator?.playTogether(animators)
                animator?.start()
                viewModel!!.isExpanded = false
                binding.setViewModel(viewModel)
            }
        }

        override fun onShowRoadMap(shippingGroup: SynergyShipmentGroup) = callbacks.showShippingMethodsSheet(viewModel!!.order, shippingGroup)

        override fun onShowPayments(paymentSchema: SynergyPaymentSchema) = callbacks.showPaymentMethodsSheet(viewModel!!.order, paymentSchema)

        // Only the first measure is passed on. An empty list makes first() throw.
        override fun onShowQuantitySelector(orderItem: SynergyOrderItem, measurements: List<SynergyMeasure>) = callbacks.showQuantitySelector(orderItem, measurements.first())

        override fun onShowOptions(orderItem: SynergyOrderItem, shippingGroup: SynergyShipmentGroup) = callbacks.showOptions(viewModel!!.order, orderItem, shippingGroup)

        override fun customizeSurvey(orderItem: SynergyOrderItem) = callbacks.customizeSurvey(orderItem)

        override fun showSurvey(orderItem: SynergyOrderItem) = callbacks.showSurvey(orderItem)
    }

    /**
     * Starts true, so the first bind builds everything. It is set back to false only by the
     * branches that call reCreate.
     */
    private var shouldRecreate = true
    /**
     * A single set is shared by expand and collapse, so starting one cancels the other.
     */
    private var animator: AnimatorSet? = null

    override fun bind(viewModel: OrderItemViewModel) {
        // Example: on the first bind, this.viewModel is null, so this is true. Suppose the same
        // model is rebound after its details were built: false || false gives false, and only the
        // bindings below are refreshed.
        shouldRecreate = (viewModel != this.viewModel) || shouldRecreate
        this.viewModel = viewModel

        if (shouldRecreate) {
            binding.shippingGroupContainer.removeAllViews()
            reCreateShippingGroups()

            // An expanded model skips the animation: the details are built and each group is shown
            // open with its status right away.
            if (viewModel.isExpanded) {
                shouldRecreate = false
                reCreate()
                shippingGroups.forEach {
                    // The height is set directly rather than animated, so the group appears fully
                    // open when bound.
                    it.container.layoutParams.height = WRAP_CONTENT
                    it.isExpanded = true
                    it.showStatus = viewModel.isOrderDetails
                    it.statusColor = SynergyShipmentGroup.getStatusColor(it.viewModel!!.shippingGroup)!!
                    it.statusText = App.getApplication(this@OrderItemViewHolder.itemView.context).stringResources.getString(it.viewModel!!.shippingGroup.shippingStatusName).toString()
                }

                binding.shippingGroupContainer.requestLayout()
            }
        }

        binding.viewModel = viewModel
        binding.infoLine = viewModel.lineInfo
        binding.shipmentGroupClickListener = listener
        // The status and the manage button are set only in order-details mode. The click lambda
        // captures the model from this bind.
        if (viewModel.isOrderDetails) {
            binding.orderStatusColor = SynergyOrder.getStatusColor(viewModel.order)!!
            binding.orderStatusText = viewModel.order.statusName
            binding.manageBtn.setOnClickListener { callbacks.showManageOrder(viewModel.order) }
        }
    }

    /**
     * Builds only the group shells from the ShippingGroupViewModel entries. Their detail rows are
     * left for reCreate.
     */
    private fun reCreateShippingGroups() {
        shippingGroups.clear()
        viewModel!!.subViewModels.filterIsInstance<OrderItemViewModel.ShippingGroupViewModel>().forEach {
            val binding = OrderSubViewsFactory.createShippingGroupItem(this.binding.shippingGroupContainer, it, listener)
            shippingGroups.add(binding)
            this.binding.shippingGroupContainer.addView(binding.root)
        }
    }

    /**
     * Fills every group container with its detail rows, adding a big separator after each row. The
     * last group also gets the order subtotal.
     */
    private fun reCreate() {
        shippingGroups.forEachIndexed { index, binding ->
            binding.container.removeAllViews()
            val context = binding.container.context
            // The sub model is matched to the binding by shipping group id. If two groups share an
            // id, each gets the rows of both.
            viewModel!!.subViewModels.filterIsInstance<OrderItemViewModel.ShippingGroupViewModel>()
                    .filter { it.shippingGroup.id == binding.viewModel!!.shippingGroup.id }
                    .flatMap { it.subViewModels }
                    .forEach {
                        val view = OrderSubViewsFactory.createSubView(binding.container, it, requestManager, listener)
                        binding.container.addView(view)
                        OrderSubViewsFactory.createAndAddBigSeparator(binding.container)
                    }

            // Example: with three groups, only index 2 gets the subtotal view, with 21dp of top
            // margin and 16dp at each side.
            if (index == shippingGroups.size - 1) {
                val view = OrderSubViewsFactory.createSubView(binding.container, viewModel!!.subTotalViewModel, requestManager, listener)
                val lp = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                lp.topMargin = DeviceUtils.convertDpToPixel(21f, context)
                lp.marginStart = DeviceUtils.convertDpToPixel(16f, context)
                lp.marginEnd = DeviceUtils.convertDpToPixel(16f, context)
                binding.container.addView(view, lp)
            }
        }
    }

    /**
     * Stops any running animation and drops the set. The next expand or collapse creates a fresh
     * one.
     */
    override fun clear() {
        animator?.cancel()
        animator = null
    }

    /**
     * The contract handed to the sub views through OrderSubViewsFactory. Through
     * PaymentBlockClickListener it also covers onShowPayments, which the listener above
     * implements.
     */
    interface ShipmentGroupClickListener: PaymentBlockClickListener {
        fun onExpand()
        fun onCollapse()
        fun onShowRoadMap(shippingGroup: SynergyShipmentGroup)
        fun onShowQuantitySelector(orderItem: SynergyOrderItem, measurements: List<SynergyMeasure>)
        fun onShowOptions(orderItem: SynergyOrderItem, shippingGroup: SynergyShipmentGroup)
        fun customizeSurvey(orderItem: SynergyOrderItem)
        fun showSurvey(orderItem: SynergyOrderItem)
    }
}
