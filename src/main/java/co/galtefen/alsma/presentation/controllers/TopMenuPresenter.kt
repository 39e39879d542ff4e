/*
 * Shows a top menu whose navigation calls all go to the parent router, and which reloads its items
 * when the network comes back. Each attach first builds, once, a nested menu style from the parent
 * router's style, so getMenuStyle gives that style from then on. When the view attaches, the
 * presenter registers on the default EventBus and checks the connection at once. Later
 * connectivity events may call loadMenuItems again. Once menu items arrive, or on detach, it
 * unregisters, so a later view attach registers again.
 */
package co.galtefen.alsma.presentation.controllers

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.StateSet
import android.view.View

import androidx.fragment.app.Fragment

import co.galtefen.alsma.data.model.IClickable
import co.galtefen.alsma.data.model.MenuItem
import co.galtefen.alsma.data.model.form.style.SocialNetworkStyle
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.models.device.ConnectionChange
import co.galtefen.alsma.presentation.ScreenComponent
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager
import co.galtefen.alsma.presentation.fragment.content.layout.TopMenuLayoutManager
import co.galtefen.alsma.presentation.model.MenuStyle
import co.galtefen.alsma.presentation.router.IExplorableRouter
import co.galtefen.alsma.utils.NetworkUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rx.SingleSubscriber

class TopMenuPresenter(viewType: IViewType<*>, parameters: Parameters) : MenuPresenter(viewType, parameters) {

    private var mIsSocialNetworkStyle: Boolean = false
    private var mNestedMenuStyle: MenuStyle? = null

    private var isRegistered: Boolean = false
    private var wasOffline: Boolean = false

    override fun onMenuReceived(mMenuItems: List<MenuItem>?) {
        super.onMenuReceived(mMenuItems)

        // True when any configured style is a SocialNetworkStyle, false when none are or the list
        // is empty.
        mIsSocialNetworkStyle = viewType.styles.firstOrNull { it is SocialNetworkStyle } != null

        // Stops listening for connectivity once a menu has arrived. Clearing the flag lets the
        // next onViewAttach register again.
        EventBus.getDefault().unregister(this)
        isRegistered = false

        // Drops the offline state from the layout now that real items are shown.
        layoutManager?.removeOffline()
    }

    override fun getLayoutManager(): TopMenuLayoutManager? {
        // Safe cast: a layout manager of any other type gives null, so every layoutManager?. call
        // in this class then does nothing.
        return super.getLayoutManager() as? TopMenuLayoutManager
    }

    override fun onAttach(context: Context, component: ScreenComponent, parentRouter: IExplorableRouter) {
        // Runs before super.onAttach, so the nested style already exists while the parent class
        // attaches.
        initNestedMenuStyle(parentRouter)

        super.onAttach(context, component, parentRouter)
    }

    override fun onAttach(fragment: Fragment, component: ScreenComponent, parentRouter: IExplorableRouter) {
        initNestedMenuStyle(parentRouter)

        super.onAttach(fragment, component, parentRouter)
    }

    override fun onViewAttach(layoutManager: LayoutManager, savedInstanceState: Bundle?) {
        super.onViewAttach(layoutManager, savedInstanceState)

        // EventBus throws if the same subscriber registers twice, so the flag keeps repeated view
        // attaches from registering again.
        if (!isRegistered) {
            EventBus.getDefault().register(this)
            isRegistered = true

            // A null event checks the current connection right away instead of waiting for the
            // first broadcast.
            onConnectionChange(null)
        }
    }

    override fun onDetach() {
        EventBus.getDefault().unregister(this)
        isRegistered = false
        super.onDetach()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectionChange(event: ConnectionChange?) {
        layoutManager?.onConnectionChanged(event)

        // Only a connected check after an earlier non-reloading call triggers a reload. Trace:
        // attached while online, wasOffline is false, so the else branch sets it true. The next
        // event while connected then reloads and sets it back to false.
        if (NetworkUtil.isConnected(context) && wasOffline) {
            loadMenuItems()
            wasOffline = false
        } else {
            wasOffline = true
        }
    }

    private fun initNestedMenuStyle(parentRouter: IExplorableRouter) {
        // Built once. Later attaches keep the style taken from the first parent router.
        if (mNestedMenuStyle != null) {
            return
        }

        val parentStyle: MenuStyle = parentRouter.getMenuStyle()

        // StateSet.NOTHING matches every view state, so the third color list is the parent's
        // background color in all states.
        mNestedMenuStyle = MenuStyle(parentStyle.backgroundColor,
                parentStyle.textColorSelector,
                ColorStateList(
                        arrayOf(StateSet.NOTHING),
                        intArrayOf(parentStyle.backgroundColor)
                )
        )
                .apply {
                    setTextAllCaps(true)
                }
    }

    override fun showScreen(viewId: String, parameters: Parameters) {
        showScreen(viewId, parameters, null)
    }

    /**
     * With no parent router, every showScreen and showEditModeScreen overload here does nothing.
     */
    override fun showScreen(viewId: String, parameters: Parameters, changesSubscriber: SingleSubscriber<Boolean>?) {
        parentRouter?.showScreen(viewId, parameters, changesSubscriber)
    }

    override fun showScreen(viewType: IViewType<*>, parameters: Parameters) {
        showScreen(viewType, parameters, null)
    }

    override fun showScreen(viewType: IViewType<*>, parameters: Parameters, changesCallback: SingleSubscriber<Boolean>?) {
        parentRouter?.showScreen(viewType, parameters, changesCallback)
    }

    override fun showEditModeScreen(anchor: View) {
        parentRouter?.showEditModeScreen(anchor)
    }

    override fun showScreen(view: Fragment) {
        parentRouter?.showScreen(view)
    }

    override fun showScreen(clickable: IClickable) {
        parentRouter?.showScreen(clickable)
    }

    override fun showChatGroupScreen(chatGroupId: String) {
        parentRouter.showChatGroupScreen(chatGroupId)
    }

    @Throws(IllegalArgumentException::class)
    override fun getStackPosition(fragment: Fragment) = Integer.MAX_VALUE

    /**
     * Stays null until the first onAttach calls initNestedMenuStyle.
     */
    override fun getMenuStyle(): MenuStyle? = mNestedMenuStyle
}
