/*
 * Hosts both the shopping cart screen and the order details screen, choosing between them by the
 * view type's symbolic name. It inflates the layout, takes the list adapter through setAdapter,
 * and turns each onData call into either cart totals or an order-details title. A status bar
 * delegate shows online or offline state: it is synced on resume and then driven by connection
 * events on the main thread until pause. Back clicks and styles go to the parent router, and
 * setAdapter, setTitle and onData all write to the binding, so onCreateView must have run first.
 */
package co.galtefen.alsma.presentation.fragment.marketplace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import co.galtefen.alsma.core.App
import co.galtefen.alsma.data.model.IClickable
import co.galtefen.alsma.data.model.IMediaContainer
import co.galtefen.alsma.data.model.MenuItem
import co.galtefen.alsma.data.model.marketplace.cart.SynergyOrderGroup
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.models.chat.SynergyStream
import co.galtefen.alsma.data.models.device.ConnectionChange
import co.galtefen.alsma.data.models.view.AlsmaActivity
import co.galtefen.alsma.data.response.ChatStreamsResponse
import co.galtefen.alsma.data.response.base.BaseExploreResponse
import co.galtefen.alsma.presentation.adapter.marketplace.OrdersAdapter
import co.galtefen.alsma.presentation.fragment.content.configuration.IConfiguration
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager
import co.galtefen.alsma.presentation.fragment.content.layout.delegate.StatusBarDelegate
import co.galtefen.alsma.presentation.fragment.support.SupportWithConfiguration
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandler
import co.galtefen.alsma.presentation.model.IExplorableContainerData
import co.galtefen.alsma.presentation.model.MenuStyle
import co.galtefen.alsma.presentation.model.view.type.ecommerce.ShoppingCartViewType
import co.galtefen.alsma.presentation.resources.SR
import co.galtefen.alsma.presentation.router.IExplorableContainer
import co.galtefen.alsma.presentation.router.IExplorableRouter
import co.galtefen.alsma.presentation.router.INestedChild
import co.galtefen.alsma.utils.DeviceUtils
import co.galtefen.alsma.utils.NetworkUtil
import co.galtefen.databinding.FragmentShoppingCartBinding

import java.text.DecimalFormat

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rx.SingleSubscriber

class ShoppingCartFragment : SupportWithConfiguration<IExplorableContainer>(), IExplorableContainer, IExplorableRouter {

    /**
     * Set in onCreateView, and any earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentShoppingCartBinding
    /**
     * Recomputed from scratch on each cart onData call by summing the order counts of all groups.
     */
    private var orderCount: Int = 0
    private var statusBarDelegate: StatusBarDelegate? = null
    /**
     * Always writes two fraction digits, so 3.5 becomes 3.50, and is passed to each amount's
     * getPrintableName.
     */
    private val numberFormatter = DecimalFormat("0.00")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentShoppingCartBinding.inflate(layoutInflater, container, false)

        val toolbarStyle = router.parentExplorableRouter.toolbarStyle
        binding.toolbarConfig = ToolbarLayoutManager.ToolbarConfiguration(toolbarStyle, false)
        binding.itemDecorations = ShoppingCartItemDecorations(context!!)

        // Captured once, before any animation runs, so each update offsets from the original top
        // padding instead of compounding earlier shifts.
        val paddingTop = binding.cartList.paddingTop
        statusBarDelegate = object : ShoppingCartStatusBarDelegate(binding.statusBar) {
            override fun updateAnimation(value: Float, endValue: Float) {
                super.updateAnimation(value, endValue)
                binding.cartList.apply {
                    // Inside apply, the local paddingTop wins over the view's own property. With
                    // an original padding of 40px, a value of 10 and an endValue of 30, the
                    // padding becomes 20px, and it returns to 40px when value reaches endValue.
                    setPadding(paddingLeft, (paddingTop + (value - endValue)).toInt(), paddingRight, paddingBottom)
                }
            }
        }.apply {
            // A negative offset of 61dp, converted to pixels for the current screen density.
            yOffset = -DeviceUtils.convertDpToPixel(61f, context)
        }
        return binding.root
    }

    override fun getExplorableRouter(): IExplorableRouter = this

    override fun getExplorableContainerData(): IExplorableContainerData? = null

    /**
     * Menu and toolbar styles both come from the parent router, so this screen follows its host's
     * look.
     */
    override fun getMenuStyle(): MenuStyle = getParentExplorableRouter().menuStyle

    override fun getParentExplorableRouter(): IExplorableRouter = router.parentExplorableRouter

    override fun getToolbarStyle(): ToolbarLayoutManager.ToolbarStyle = getParentExplorableRouter().toolbarStyle

    override fun getNestedChildren(): List<IExplorableContainer>? = null

    override fun isRoot(): Boolean {
        return false
    }

    /**
     * Returns the same position for any fragment, including null.
     */
    override fun getStackPosition(fragment: Fragment?): Int {
        return Int.MAX_VALUE
    }

    /**
     * Back handling is passed up, because this container keeps no stack of its own.
     */
    override fun performBackClick() {
        getParentExplorableRouter().performBackClick()
    }

    override fun checkAndUpdateViewIfNecessary(viewId: String?, itemId: String?): Boolean {
        return false
    }

    override fun showChatGroupScreen(chatGroup: SynergyStream?, chatStreamsResponse: ChatStreamsResponse?) {

    }

    override fun showChatGroupScreen(channelId: String?) {

    }

    override fun showMainMenu(anchor: View?, extraItems: MutableList<MenuItem>?) {

    }

    override fun showAppModeManageScreen() {

    }

    override fun showEditModeScreen(anchor: View?) {

    }

    override fun showScreen(clickable: IClickable?) {

    }

    override fun showScreen(view: Fragment?) {

    }

    override fun showScreen(clickable: IMediaContainer?) {

    }

    override fun showScreen(containers: MutableList<IMediaContainer>?, clickedItem: IMediaContainer?) {

    }

    override fun showScreen(viewType: IViewType<out BaseExploreResponse<*>>?, parameters: Parameters?) {

    }

    override fun showScreen(viewType: IViewType<out BaseExploreResponse<*>>?, parameters: Parameters?, changesObserver: SingleSubscriber<Boolean>?) {

    }

    override fun showScreen(viewId: String?, parameters: Parameters?) {

    }

    override fun showScreen(viewId: String?, parameters: Parameters?, singleSubscriber: SingleSubscriber<Boolean>?) {

    }

    override fun handleAction(item: Any?, alsmaActivityModel: AlsmaActivity?) {

    }

    override fun requestToolbarUpdate(optToolbarHandler: ToolbarHandler?) {

    }

    override fun connectChildren(childrenContainer: INestedChild?) {

    }

    override fun onResume() {
        super.onResume()
        // Syncs the status bar straight away, since connection events sent while the fragment was
        // paused were not received.
        onConnectionChange(null)
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        // Unregistered before super.onPause, pairing with the register in onResume so that events
        // stop while the screen is not resumed.
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    /**
     * Only the two known symbolic names change anything, and any other name leaves the views as
     * they are.
     */
    fun setTitle(titleLine: String? = null, viewType: ShoppingCartViewType) {
        when (viewType.viewTypeSymbolicName) {
            "shopping_cart" -> {
                binding.withToolbar = false
            }
            "order_details" -> {
                // The toolbar shows only when a title was given, but the text still falls back to
                // the view type name.
                binding.withToolbar = titleLine != null
                binding.titleText = titleLine ?: viewType.name
                binding.grandTotalBar.root.visibility = View.GONE
                binding.curvyEdges.visibility = View.GONE
                binding.back.setOnClickListener {
                    router.parentExplorableRouter.performBackClick()
                }
                // A listener that does nothing still makes the container clickable, so taps on it
                // are consumed rather than reaching the views underneath.
                binding.toolbarContainer.setOnClickListener {
                    // ignore click
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectionChange(connectionChange: ConnectionChange?) {
        if (NetworkUtil.isConnected(context)) {
            statusBarDelegate?.setOnline()
        } else {
            statusBarDelegate?.setOffline()
        }
    }

    fun setAdapter(ordersAdapter: OrdersAdapter) {
        binding.adapter = ordersAdapter
    }

    fun onData(data: List<SynergyOrderGroup>, viewType: ShoppingCartViewType) {
        when (viewType.viewTypeSymbolicName) {
            "shopping_cart" -> {
                // Reset here so that repeated deliveries do not add to the previous count.
                orderCount = 0
                for (group in data) {
                    // The expression adds nothing when a group has no orders list.
                    orderCount += if (group.orders != null) group.orders!!.size else 0
                }
                // Zero and plural counts take the plural label: 0 gives "0 orders", 1 gives "1
                // order" and 3 gives "3 orders".
                val orderNumberName = if (orderCount > 1 || orderCount == 0) {
                    App.getString(context, SR.orders)
                } else {
                    App.getString(context, SR.order)
                }

                // Collects every amount from every group's totals, one amount per line.
                val grandTotalBuilder = StringBuilder()
                for (total in data.map { it.total }.flatten()) {
                    // Totals that have no amounts list are skipped.
                    if (total.total != null) {
                        for (amount in total.total!!) {
                            // A newline goes only between amounts, so there is never a leading or
                            // trailing break. Two amounts give two lines, and no amounts give an
                            // empty string.
                            if (grandTotalBuilder.isNotEmpty())
                                grandTotalBuilder.appendLine()

                            grandTotalBuilder.append(amount.getPrintableName(numberFormatter))
                        }
                    }
                }
                binding.grandTotalLine = grandTotalBuilder.toString()
                binding.totalOrdersLine = "$orderCount $orderNumberName"
            }
            else -> {
                // Takes the order number of the first order in the first group. An empty list or
                // missing orders yields null, which setTitle turns into a hidden toolbar whose
                // text falls back to the view type name.
                val orderNumberName = data.firstOrNull()?.orders?.firstOrNull()?.orderNumber
                setTitle(orderNumberName, viewType)
            }
        }
    }

    companion object {

        /**
         * The configuration is set on the new instance before it is returned to the caller.
         */
        fun newInstance(iConfiguration: IConfiguration): ShoppingCartFragment {
            return ShoppingCartFragment().apply {
                this.configuration = iConfiguration
            }
        }
    }
}
