/*
 * Hosts a wallet screen nested under a parent explorable router and hands nearly every navigation,
 * menu and auth request to that parent. newInstance stores the view type, parameters and change
 * subscriber. onCreateView then builds the binding, presenter and status bar delegate, and the
 * presenter gets its screen component later through onSetupWithComponent. While resumed, the
 * fragment listens on the default EventBus for connection changes and flips the status bar between
 * online and offline. Nested children that connect are kept in a private list, and the fragment
 * reports its on-screen bounds with its view type as container data.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.wallet

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import co.galtefen.alsma.data.model.IClickable
import co.galtefen.alsma.data.model.IMediaContainer
import co.galtefen.alsma.data.model.MenuItem
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.models.chat.SynergyStream
import co.galtefen.alsma.data.models.device.ConnectionChange
import co.galtefen.alsma.data.models.view.AlsmaActivity
import co.galtefen.alsma.data.response.ChatStreamsResponse
import co.galtefen.alsma.data.response.base.BaseExploreResponse
import co.galtefen.alsma.presentation.ScreenComponent
import co.galtefen.alsma.presentation.fragment.AuthWatcher
import co.galtefen.alsma.presentation.fragment.base.BaseFragment
import co.galtefen.alsma.presentation.fragment.base.appearance.WindowBehavior
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager
import co.galtefen.alsma.presentation.fragment.content.layout.delegate.StatusBarDelegate
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandler
import co.galtefen.alsma.presentation.fragment.universal.detail.wallet.presenter.WalletPresenter
import co.galtefen.alsma.presentation.model.ExploreContainerDataImpl
import co.galtefen.alsma.presentation.model.IExplorableContainerData
import co.galtefen.alsma.presentation.model.MenuStyle
import co.galtefen.alsma.presentation.model.view.type.WalletViewType
import co.galtefen.alsma.presentation.router.IExplorableContainer
import co.galtefen.alsma.presentation.router.IExplorableRouter
import co.galtefen.alsma.presentation.router.INestedChild
import co.galtefen.alsma.presentation.router.INestedParent
import co.galtefen.alsma.utils.NetworkUtil
import co.galtefen.databinding.FragmentWalletBinding

import java.util.Collections

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rx.SingleSubscriber

class WalletFragment : BaseFragment<IExplorableContainer>(), INestedParent, IExplorableRouter, IExplorableContainer {

    private var presenter: WalletPresenter? = null
    /**
     * In the shown code these three fields are assigned only by newInstance, as plain fields on
     * the instance.
     */
    internal var viewType: WalletViewType? = null
    internal var parameters: Parameters? = null
    internal var subscriber: SingleSubscriber<Boolean>? = null

    var binding: FragmentWalletBinding? = null
        private set
    private var statusBarDelegate: StatusBarDelegate? = null
    /**
     * Filled by connectChildren and shrunk by disconnect; getNestedChildren does not expose this
     * list.
     */
    private val nestedChildrenList = mutableListOf<INestedChild>()
    /**
     * Starts as null and is returned unchanged by getToolbarStyle.
     */
    private var nestedToolbarStyle: ToolbarLayoutManager.ToolbarStyle? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Passing false for attachToParent leaves attaching the returned root to the fragment
        // framework.
        binding = FragmentWalletBinding.inflate(inflater, container, false)
        presenter = WalletPresenter(this)
        // The delegate has to exist before onResume, because onResume calls onConnectionChange,
        // which drives it.
        statusBarDelegate = StatusBarDelegate(binding!!.statusBar)
        return binding!!.root
    }

    override fun onSetupWindowBehavior(): WindowBehavior? = null

    override fun onDestroy() {
        // The presenter is torn down before the base class finishes its own destruction.
        presenter?.onDestroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause keeps registration to the resumed period,
        // and EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this)
        // The null event just forces a status refresh, so changes missed while paused show up at
        // once; the argument is never read.
        onConnectionChange(null)
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    /**
     * If the presenter is still null because the view has not been created, the elvis operator
     * makes this a no-op that returns Unit.
     */
    override fun onSetupWithComponent(screenComponent: ScreenComponent?) =
            presenter?.onCreate(screenComponent) ?: Unit


    override fun getExplorableRouter(): IExplorableRouter = this

    /**
     * router is inherited from BaseFragment.
     */
    override fun getParentExplorableRouter(): IExplorableRouter = router.parentExplorableRouter


    /**
     * MAIN thread mode makes sure the status bar views are only touched on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectionChange(connectionChange: ConnectionChange?) {
        if (NetworkUtil.isConnected(context))
            statusBarDelegate?.setOnline()
        else
            statusBarDelegate?.setOffline()
    }

    /**
     * Returns null until the view exists and a viewType is set. Example: a root at screen position
     * (0, 120) with size 1080x1800 gives Rect(0, 120, 1080, 1920).
     */
    override fun getExplorableContainerData(): IExplorableContainerData? {
        val rootView = view
        val viewType = this.viewType
        if (rootView != null && viewType != null) {
            val location = IntArray(2)
            rootView.getLocationOnScreen(location)
            val rect = Rect(location[0], location[1], location[0] + rootView.width, location[1] + rootView.height)
            return ExploreContainerDataImpl(rect, viewType)
        }
        return null
    }

    /**
     * Always empty, whatever children have connected.
     */
    override fun getNestedChildren(): List<IExplorableContainer> = Collections.emptyList()

    override fun getMenuStyle(): MenuStyle = parentExplorableRouter.menuStyle

    override fun getToolbarStyle(): ToolbarLayoutManager.ToolbarStyle? = nestedToolbarStyle

    /**
     * Reporting false marks this as a nested, non-root container.
     */
    override fun isRoot(): Boolean = false

    override fun performBackClick() = parentExplorableRouter.performBackClick()

    override fun requestToolbarUpdate(toolbarHandler: ToolbarHandler?) {
        // The handler is always given null; a null handler is skipped.
        toolbarHandler?.updateToolbar(null)
    }

    override fun showEditModeScreen(anchor: View?) {}

    override fun showAppModeManageScreen() {}

    override fun showMainMenu(anchor: View?, extraItems: List<MenuItem>?) {}


    /**
     * Reports Int.MAX_VALUE for any fragment, including null.
     */
    override fun getStackPosition(fragment: Fragment?): Int = Int.MAX_VALUE

    /**
     * This and the showScreen, action, auth and chat overloads below all forward straight to the
     * parent router.
     */
    override fun showScreen(container: IMediaContainer) = parentExplorableRouter.showScreen(container)

    override fun showScreen(containers: List<IMediaContainer>, current: IMediaContainer) = parentExplorableRouter.showScreen(containers, current)

    override fun showScreen(clickable: IClickable) = parentExplorableRouter.showScreen(clickable)

    override fun showScreen(viewId: String, parameters: Parameters?) = parentExplorableRouter.showScreen(viewId, parameters)

    override fun showScreen(viewId: String?, parameters: Parameters?, changesObserver: SingleSubscriber<Boolean>) = parentExplorableRouter.showScreen(viewId, parameters, changesObserver)

    override fun showScreen(viewType: IViewType<out BaseExploreResponse<*>>, parameters: Parameters?) = parentExplorableRouter.showScreen(viewType, parameters)

    override fun showScreen(viewType: IViewType<out BaseExploreResponse<*>>, parameters: Parameters?, changesCallback: SingleSubscriber<Boolean>) = parentExplorableRouter.showScreen(viewType, parameters, changesCallback)

    override fun showScreen(fragment: Fragment?) = parentExplorableRouter.showScreen(fragment)

    override fun handleAction(item: Any?, activity: AlsmaActivity?) = parentExplorableRouter.handleAction(item, activity)

    override fun getAuthWatcher(): AuthWatcher = parentExplorableRouter.authWatcher

    override fun showChatGroupScreen(chatGroup: SynergyStream?, chatStreamsResponse: ChatStreamsResponse?) = parentExplorableRouter.showChatGroupScreen(chatGroup, chatStreamsResponse)

    override fun showChatGroupScreen(chatGroupId: String) = parentExplorableRouter.showChatGroupScreen(chatGroupId)

    override fun connectChildren(nestedBinder: INestedChild?) {
        // The parent is set before the child is stored; a null child is ignored, and the same
        // child connected twice is stored twice.
        nestedBinder?.setParent(this)
        nestedBinder?.let { nestedChildrenList.add(it) }
    }

    override fun disconnect(nestedChild: INestedChild?) {
        // remove drops only the first matching entry, so a child connected twice needs two
        // disconnects.
        nestedChild?.let { nestedChildrenList.remove(it) }
    }

    /**
     * Never refreshes in response to view or item updates.
     */
    override fun checkAndUpdateViewIfNecessary(viewId: String?, itemId: String?) = false

    companion object {
        /**
         * Makes a new instance and sets its fields directly, so they are in place before
         * onCreateView builds the presenter.
         */
        fun newInstance(viewType: WalletViewType, parameters: Parameters?, subscriber: SingleSubscriber<Boolean>): WalletFragment {
            val explorableFragment = WalletFragment()
            explorableFragment.viewType = viewType
            explorableFragment.parameters = parameters
            explorableFragment.subscriber = subscriber
            return explorableFragment
        }
    }


}
