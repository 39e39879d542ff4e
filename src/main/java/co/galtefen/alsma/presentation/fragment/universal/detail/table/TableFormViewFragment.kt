/*
 * A fragment that shows a nested table form and acts as its own explorable router, forwarding most
 * navigation, menu style and auth lookups to the parent router taken from router.explorableRouter.
 * onCreateView creates a TableFormPresenter, inflates the binding, sets up a status bar delegate
 * and then calls presenter.onCreate. Lifecycle callbacks, child connections and activity results
 * are passed on to the presenter. Connectivity events arrive through EventBus between onAttach and
 * onDetach. onResume also runs the same connectivity check with a null event. The status bar
 * delegate shows online and offline state and shifts the content padding as it animates.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import co.galtefen.alsma.core.App
import co.galtefen.alsma.data.InstanceManager
import co.galtefen.alsma.data.model.IClickable
import co.galtefen.alsma.data.model.IItemIdentificable
import co.galtefen.alsma.data.model.IMediaContainer
import co.galtefen.alsma.data.model.MenuItem
import co.galtefen.alsma.data.model.ViewState
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.models.chat.SynergyStream
import co.galtefen.alsma.data.models.device.ConnectionChange
import co.galtefen.alsma.data.models.view.AlsmaActivity
import co.galtefen.alsma.data.response.ChatStreamsResponse
import co.galtefen.alsma.data.response.base.BaseExploreResponse
import co.galtefen.alsma.presentation.ScreenComponent
import co.galtefen.alsma.presentation.controllers.delegate.add.IAdditionResultCallback
import co.galtefen.alsma.presentation.fragment.AuthWatcher
import co.galtefen.alsma.presentation.fragment.base.BaseFragment
import co.galtefen.alsma.presentation.fragment.base.appearance.WindowBehavior
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager
import co.galtefen.alsma.presentation.fragment.content.layout.delegate.StatusBarDelegate
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandler
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.TableFormPresenter
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates.ExploreDataFetcherDelegate
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates.NestedChildrenDelegate
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates.ToolbarDelegate
import co.galtefen.alsma.presentation.model.ExploreContainerDataImpl
import co.galtefen.alsma.presentation.model.IExplorableContainerData
import co.galtefen.alsma.presentation.model.MenuStyle
import co.galtefen.alsma.presentation.model.view.type.FormViewViewType
import co.galtefen.alsma.presentation.resources.SR
import co.galtefen.alsma.presentation.router.IExplorableContainer
import co.galtefen.alsma.presentation.router.IExplorableRouter
import co.galtefen.alsma.presentation.router.INestedChild
import co.galtefen.alsma.presentation.router.INestedParent
import co.galtefen.alsma.utils.DeviceUtils
import co.galtefen.alsma.utils.NetworkUtil
import co.galtefen.alsma.utils.rx.ExceptionLogSingleSubscriber
import co.galtefen.databinding.FragmentTableFormBinding

import kotlin.Unit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rx.SingleSubscriber
import rx.functions.Action1

class TableFormViewFragment : BaseFragment<IExplorableContainer>(), IExplorableContainer, IExplorableRouter, INestedParent {

    /**
     * Returns itself, so nested children route through this fragment, which in turn forwards most
     * calls to the parent router.
     */
    override fun getExplorableRouter() = this

    /**
     * Reports the maximum int as the stack position for any fragment, null included.
     */
    override fun getStackPosition(fragment: Fragment?) = Int.MAX_VALUE

    /**
     * Always returns false, so no view or item update is handled here.
     */
    override fun checkAndUpdateViewIfNecessary(viewId: String?, itemId: String?) = false

    override fun isRoot() = false

    override fun showAppModeManageScreen() = Unit

    /**
     * The !! throws if the base router has no explorable router, and every forwarding method below
     * depends on this lookup.
     */
    override fun getParentExplorableRouter(): IExplorableRouter = router.explorableRouter!!

    /**
     * Returns null until the fragment has a view and mViewType is set. For example, a view at
     * screen position (10, 200) sized 300x150 gives Rect(10, 200, 310, 350).
     */
    override fun getExplorableContainerData(): IExplorableContainerData? {
            val view = view
            val viewType = mViewType
            if (view != null && viewType != null) {
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                val rect = Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
                return ExploreContainerDataImpl(rect, viewType)
            }
            return null
        }

    override fun getNestedChildren(): List<IExplorableContainer> = emptyList()

    override fun getMenuStyle(): MenuStyle = parentExplorableRouter.menuStyle

    /**
     * The trailing !! throws when the presenter is null, for example after onDestroyView, or when
     * the toolbar delegate or its style is null.
     */
    override fun getToolbarStyle(): ToolbarLayoutManager.ToolbarStyle = presenter?.getDelegate(ToolbarDelegate::class.java)?.nestedFormsToolbarStyle!!

    override fun getAuthWatcher(): AuthWatcher = parentExplorableRouter.authWatcher!!

    /**
     * Needed by getExplorableContainerData, which returns null while this is unset.
     */
    var mViewType: FormViewViewType? = null
    var parameters: Parameters? = null

    var additionCallback: IAdditionResultCallback? = null
    /**
     * Outer callback that ownChangesSubscriber notifies after it handles a change; newInstance
     * sets it.
     */
    var changesSubscriber: SingleSubscriber<Boolean>? = null
    var pickSubscriber: SingleSubscriber<IItemIdentificable>? = null

    override fun onSetupWindowBehavior(): WindowBehavior? = null

    internal val mChangesCallback: SingleSubscriber<Boolean>? = null

    private var presenter: TableFormPresenter? = null

    var layout: FragmentTableFormBinding? = null

    var screenComponent: ScreenComponent? = null
        private set

    private var statusBarDelegate: StatusBarDelegate? = null

    /**
     * Set when a disconnected state is seen, so that the next connected check triggers exactly one
     * refreshViews.
     */
    private var wasOffline: Boolean = false

    var isNoToolbar = false
        set(value) {
            // The setter applies visibility immediately only if the binding exists, and
            // onCreateView applies it again for values set before inflation.
            field = value
            layout?.toolbarHolder?.root?.visibility = if (value) View.GONE else View.VISIBLE
        }

    var viewState: ViewState = ViewState.VIEW

    override fun performBackClick() {
        parentExplorableRouter.performBackClick()
    }

    override fun showMainMenu(anchor: View?, extraItems: List<MenuItem>?) = Unit

    override fun showEditModeScreen(anchor: View?) = Unit

    override fun showScreen(container: IMediaContainer?) {
        parentExplorableRouter.showScreen(container)
    }

    override fun showScreen(containers: List<IMediaContainer>?, current: IMediaContainer?) {
        parentExplorableRouter.showScreen(containers, current)
    }

    override fun showScreen(clickable: IClickable?) {
        parentExplorableRouter.showScreen(clickable)
    }

    override fun showScreen(viewId: String?, parameters: Parameters?) {
        parentExplorableRouter.showScreen(viewId, parameters)
    }

    override fun showScreen(viewId: String?, parameters: Parameters?, changesSubscriber: SingleSubscriber<Boolean>?) {
        parentExplorableRouter.showScreen(viewId, parameters, changesSubscriber)
    }

    override fun showScreen(viewType: IViewType<out BaseExploreResponse<*>>?, parameters: Parameters?) {
        parentExplorableRouter.showScreen(viewType, parameters)
    }

    override fun showScreen(viewType: IViewType<out BaseExploreResponse<*>>?, parameters: Parameters?, changesCallback: SingleSubscriber<Boolean>?) {
        parentExplorableRouter.showScreen(viewType, parameters, changesCallback)
    }

    override fun showScreen(view: Fragment?) {
        parentExplorableRouter.showScreen(view)
    }

    override fun handleAction(item: Any?, activity: AlsmaActivity?) {
        parentExplorableRouter.handleAction(item, activity)
    }

    override fun showChatGroupScreen(chatGroup: SynergyStream?, chatStreamsResponse: ChatStreamsResponse?) {
        parentExplorableRouter.showChatGroupScreen(chatGroup, chatStreamsResponse)
    }

    override fun showChatGroupScreen(chatGroupId: String?) {
        parentExplorableRouter.showChatGroupScreen(chatGroupId)
    }

    override fun requestToolbarUpdate(toolbarHandler: ToolbarHandler?) {
        // Updates the given handler directly with null instead of forwarding the request to the
        // parent router.
        toolbarHandler?.updateToolbar(null)
    }

    fun showCheckoutDialog() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A new presenter is created for each view and cleared in onDestroyView, so the safe calls
        // elsewhere do nothing outside that window.
        presenter = TableFormPresenter(this)

        super.onCreateView(inflater, container, savedInstanceState)
        layout = FragmentTableFormBinding.inflate(inflater, container, false)

        // A preference such as "48px" becomes 48 and is stored as the binding height. A missing
        // value leaves the height unset. Any other non-integer text makes toInt throw.
        InstanceManager.getCurrentInstancePreferences()?.getFirstLineHeight()?.replace("px", "")?.toInt()?.let {
            layout?.height = it
        }
        layout?.toolbarHolder?.root?.visibility = if (isNoToolbar) View.GONE else View.VISIBLE

        // The original top padding is captured once, so each animation frame is applied relative
        // to it and offsets do not add up.
        val startTopPadding = layout?.contentHolder?.paddingTop ?: 0
        statusBarDelegate = object : StatusBarDelegate(layout!!.statusBar) {

            override fun updateAnimation(value: Float, endValue: Float) {
                super.updateAnimation(value, endValue)
                layout?.contentHolder?.apply {
                    // Example: with startTopPadding 20, value 10 and endValue 30, the top padding
                    // becomes 20 + (10 - 30) = 0.
                    setPadding(paddingLeft, (startTopPadding + (value - endValue)).toInt(), paddingRight, paddingBottom)
                }
            }

        }
        // The delegate's vertical offset is set to minus 54dp, converted to pixels for the current
        // context.
        statusBarDelegate?.yOffset = -DeviceUtils.convertDpToPixel(54F, context)

        // Runs last, after the binding and the status bar delegate exist.
        presenter?.onCreate()

        return layout?.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectionChange(connectionChange: ConnectionChange?) {
        // Events that arrive before onCreateView has built the delegate are ignored entirely, and
        // the presenter is not notified of them.
        if (statusBarDelegate == null) {
            return
        }

        // The state comes from the current connectivity, not from the event, so the null event
        // sent by onResume behaves the same way.
        if (NetworkUtil.isConnected(context)) {
            statusBarDelegate?.setOnline()
            // Refreshes only on a disconnected-to-connected transition. Repeated connected events
            // do not refresh again.
            if (wasOffline) {
                presenter?.refreshViews()
                wasOffline = false
            }
        } else {
            statusBarDelegate?.setOffline()
            wasOffline = true
        }

        // The presenter receives the raw event, which is null when the call comes from onResume.
        presenter?.onConnectionChange(connectionChange)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration covers the whole span from attach to detach, which is wider than the view's
        // lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        EventBus.getDefault().unregister(this)

        super.onDetach()
    }


    fun showProgress(hideView: Boolean) {
        showProgress()
        // INVISIBLE keeps the content's layout space while the base progress indicator shows.
        layout?.contentHolder?.visibility = if (hideView) View.INVISIBLE else View.VISIBLE
    }

    fun showContent() {
        layout?.contentHolder?.visibility = View.VISIBLE
    }

    fun hideContent() {
        layout?.contentHolder?.visibility = View.INVISIBLE
    }

    override fun cancelProgress() {
        super.cancelProgress()
        // Ending progress always makes the content visible again, even if showProgress(true) had
        // hidden it.
        layout?.contentHolder?.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Checks connectivity on every resume, so changes missed while paused still update the
        // status bar and can trigger a refresh.
        onConnectionChange(null)
        presenter?.onResume()
    }

    override fun onStop() {
        super.onStop()
        presenter?.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        presenter?.onDestroy()
        // After this, presenter-backed calls such as onActivityResult and child connections are
        // skipped, and getToolbarStyle throws.
        presenter = null
    }

    override fun onSetupWithComponent(screenComponent: ScreenComponent) {
        // If this runs before onCreateView, the presenter is still null and onInit is skipped,
        // while the component is stored anyway.
        presenter?.onInit(screenComponent)
        this.screenComponent = screenComponent
    }

    /**
     * The getter builds a new subscriber on each access. On true it refetches the data and
     * notifies every nested child. It then forwards the result, true or false, to
     * changesSubscriber.
     */
    internal val ownChangesSubscriber: SingleSubscriber<Boolean>
        get() = ExceptionLogSingleSubscriber.newInstance("Error changes callback", Action1 {
            if (it) {
                presenter?.getDelegate(ExploreDataFetcherDelegate::class.java)?.fetchData(null)
                presenter?.getDelegate(NestedChildrenDelegate::class.java)?.nestedChildren?.forEach {
                    it.notifyDataSetChanged()
                }
            }
            changesSubscriber?.onSuccess(it)
        })

    override fun connectChildren(nestedBinder: INestedChild) {
        // Child binding is handled entirely by the presenter, and nothing happens when there is no
        // presenter.
        presenter?.onConnectChild(nestedBinder)
    }

    override fun disconnect(nestedChild: INestedChild) {
        presenter?.onDisconnectChild(nestedChild)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        presenter?.onActivityResult(requestCode, resultCode, data)
    }

    fun showDialog(text: SR,
                   ok: SR?,
                   cancel: SR? = null,
                   onOk: (() -> Unit)? = null) {
        val stringResources = App.getApplication(context).stringResources
        // The !! throws if the fragment is not attached to a context when the dialog is requested.
        val builder = AlertDialog.Builder(context!!)
        builder
                .setMessage(stringResources.getString(text))
                .setPositiveButton(stringResources.getString(ok ?: SR.ok_btn_text)) { dialog, _ ->
                    onOk?.invoke()
                    dialog.dismiss()
                }
        // A negative button is added only when cancel is given, and it just dismisses the dialog
        // without a callback.
        cancel?.let {
            builder.setNegativeButton(stringResources.getString(it)) { dialog, _ ->
                dialog.dismiss()
            }
        }
        builder.show()
    }

    companion object {

        /**
         * Only the changes callback is set here. mViewType, parameters and the other callbacks are
         * assigned through the public properties afterwards.
         */
        fun newInstance(changesCallback: SingleSubscriber<Boolean>?): TableFormViewFragment {
            val fragment = TableFormViewFragment()
            fragment.changesSubscriber = changesCallback
            return fragment
        }
    }
}
