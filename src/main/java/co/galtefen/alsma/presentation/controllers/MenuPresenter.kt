/*
 * Loads a screen's menu, installs it into a menu layout and keeps track of which menu item's
 * screen is on show. On attach, a new instance fetches the items asynchronously, copies
 * child-inheritable styles onto them and caches them; later attaches reuse the cached list. A
 * start item is then chosen from specificData, the default item on first login or the first item.
 * Selecting an item runs auth checks, builds the item's fragment with derived Parameters and
 * either shows it as a dialog or swaps it in with a slide animation. Chat, group chat and explore
 * actions are routed to matching menu items before falling back to the parent handler.
 */
package co.galtefen.alsma.presentation.controllers

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import co.galtefen.R
import co.galtefen.alsma.data.AlsmSDK
import co.galtefen.alsma.data.model.IContextItem
import co.galtefen.alsma.data.model.IItemIdentificable
import co.galtefen.alsma.data.model.IMediaContainer
import co.galtefen.alsma.data.model.MenuItem
import co.galtefen.alsma.data.model.form.style.IStyle
import co.galtefen.alsma.data.model.form.style.InheritableByChild
import co.galtefen.alsma.data.model.form.style.PersonToContext
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.models.view.AlsmaActivity
import co.galtefen.alsma.data.utils.ContextConcatenation
import co.galtefen.alsma.presentation.activity.base.BaseActivity
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager
import co.galtefen.alsma.presentation.fragment.content.layout.menu.IMenuLayout
import co.galtefen.alsma.presentation.model.view.type.ChatViewType
import co.galtefen.alsma.utils.CollectionsUtils

import rx.Observable
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

import timber.log.Timber

abstract class MenuPresenter(viewType: IViewType<*>, parameters: Parameters) : ContainerPresenter(viewType, parameters) {

    /**
     * Null until the first load succeeds, which is how onViewAttach tells a first attach from a
     * re-attach.
     */
    private var mMenuItems: List<MenuItem>? = null
    /**
     * Updated only when a non-dialog screen is shown, so dialogs never change the highlighted
     * item.
     */
    private var mCurrentMenuItem: MenuItem? = null

    var hiddenItem: MenuItem? = null
        get() = menuItems.firstOrNull { it.isHidden }

    val menuItems: List<MenuItem>
        get() = if (mMenuItems != null) mMenuItems!! else emptyList()

    val sideMenuItems: List<MenuItem>
        get() = menuItems.filter { it.isSideMenu }

    fun setItemNotificationCount(menuItem: MenuItem, count: Int?) {
        // Does nothing while no layout is attached; the count is not stored for later.
        val layout = layoutManager
        if (layout != null) {
            (layout as IMenuLayout).setItemNotificationCount(menuItem, count)
        }
    }

    override fun onViewAttach(layoutManager: LayoutManager, savedInstanceState: Bundle?) {
        super.onViewAttach(layoutManager, savedInstanceState)

        (layoutManager as IMenuLayout).setMenuItemClickListener(object : IMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem) {
                onMenuItemSelected(item, null, false)
            }
        })

        if (mMenuItems == null) {
            loadMenuItems()
        } else {
            // A re-attach reinstalls the cached items and restores the highlight instead of
            // fetching the menu again.
            installMenu(mMenuItems!!)
            initCurrentItem()
            onSetupComplete()
        }
    }

    protected fun loadMenuItems() {
        showProgress()
        addSubscription(dataAdapter.getMenuById(viewType, viewType.id, parameters.menuItemId).toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { menuItems ->
                    val styles = provideStylesForChildren()
                    if (CollectionsUtils.isNotEmpty(styles)) {
                        for (menuItem in menuItems) {
                            menuItem.styles.addAll(styles)
                        }
                    }
                }
                .subscribe(Action1<List<MenuItem>> { menuItems ->
                    cancelProgress()
                    // On error this is never set, so the next onViewAttach tries loading again.
                    mMenuItems = menuItems
                    installMenu(menuItems)
                    initCurrentItem()
                    onSetupComplete()
                }, Action1<Throwable> { throwable ->
                    cancelProgress()
                    Timber.e(throwable, "Error loading menu")
                })
        )
    }

    private fun provideStylesForChildren(): List<IStyle> {
        // Only styles marked InheritableByChild are copied, so the other styles of the parent view
        // type stay on the parent.
        return viewType.styles.filter { it is InheritableByChild }
    }

    private fun installMenu(menuItems: List<MenuItem>) {
        val layoutManager = layoutManager
        if (layoutManager != null) {
            (layoutManager as IMenuLayout).setMenuItems(menuItems, MenuPresenterHiddenOrSideItemPredicate)
        }

        // Called even when no layout is attached, so subclasses still see the received items.
        onMenuReceived(menuItems)
    }

    private fun initCurrentItem() {
        // If an item was already chosen, its screen is kept and only the highlight is restored in
        // the layout.
        if (mCurrentMenuItem == null) {
            if (CollectionsUtils.isNotEmpty(mMenuItems)) {
                val sd = parameters.specificData
                var startMenuItem: MenuItem? = null
                // Example: specificData with SHOW_MENU_ITEM="explore" and items [home, explore]
                // starts on explore; an empty symbolicName never matches.
                if (sd != null && sd.containsKey(KEY_SHOW_MENU_ITEM)) {
                    val menuItemName = sd.getString(KEY_SHOW_MENU_ITEM)
                    if (mMenuItems != null) {
                        startMenuItem = mMenuItems!!.firstOrNull { !TextUtils.isEmpty(it.symbolicName) && it.symbolicName == menuItemName }
                    }
                }

                val authWatcher = authWatcher
                // First login overrides the requested item with the default one; if no default
                // exists, startMenuItem becomes null and the named choice is dropped as well.
                if (authWatcher.isLoggedIn && authWatcher.isFirstLogin) {
                    startMenuItem = if (mMenuItems != null) {
                        mMenuItems!!.firstOrNull { it.isDefaultMenuItem }
                    } else {
                        null
                    }
                    if (startMenuItem != null) {
                        // The first-login flag is consumed only when a default item was actually
                        // found.
                        authWatcher.setConsumedFirstLogin()
                    }
                }

                // a side menu item is opened as its own screen, so the regular selection falls back to the first item
                if (startMenuItem != null) {
                    val sideMenuToShow: MenuItem? = startMenuItem.takeIf { it.isSideMenu }
                    if (sideMenuToShow != null) {
                        openSideMenuItem(sideMenuToShow, null)
                        startMenuItem = null
                    }
                }

                if (startMenuItem == null) {
                    // Safe to index here because the non-empty check above guarantees at least one
                    // item.
                    startMenuItem = mMenuItems!![0]
                }
                onMenuItemSelected(startMenuItem, null, false)
            }
        } else {
            val layoutManager = layoutManager
            if (layoutManager != null) {
                (layoutManager as IMenuLayout).setCurrentMenuItem(mCurrentMenuItem!!)
            }
        }
    }

    private fun openSideMenuItem(menuItem: MenuItem, specificData: Bundle?) {
        // The side item's screen is opened through showScreen after the auth check, without
        // becoming mCurrentMenuItem.
        addSubscription(
                Single.just(menuItem.viewInfo)
                        .compose(authWatcher.withAuthCheckingSingle<IViewType<*>>())
                        .subscribe(Action1<IViewType<*>> { viewType -> showScreen(viewType, provideParametersForItem(menuItem, specificData)) },
                                MenuPresenterErrorAction(MenuPresenterOpenSideMenuItemErrorLogger))
        )
    }

    protected fun provideParametersForItem(menuItem: MenuItem, extraParameters: Bundle?): Parameters {
        var newItemId = parameters.itemId
        // A PersonToContext style on either the item or its view type replaces the inherited item
        // id with the current account id.
        if (menuItem.styles.firstOrNull { it is PersonToContext } != null || menuItem.viewInfo.styles.firstOrNull { it is PersonToContext } != null) {
            newItemId = AlsmSDK.getInstance().account.idLong.toString()
        }
        return Parameters.newBuilder()
                .itemId(newItemId)
                .setRootDialog(parameters.isRootDialog)
                .setContext(ContextConcatenation.combineContext(parameters.context, this.viewType as IContextItem, menuItem as IContextItem))
                .specificData(extraParameters)
                .setMenuItemId(if (parameters.isRootDialog) menuItem.id.toString() else null)
                .addFilters(menuItem.onClickViewFilters)
                .build()
    }

    fun onMenuItemSelected(menuItem: MenuItem, extraParameters: Bundle?, forceReload: Boolean) {
        // Reselecting the current item is ignored unless forceReload is set; switchToChatMenuItem
        // relies on forcing to deliver new chat data.
        if (mCurrentMenuItem != null && menuItem.id == mCurrentMenuItem!!.id && !forceReload) return
        addSubscription(
                Observable.just(menuItem)
                        .compose(authWatcher.withAuthChecking())
                        .map(MenuPresenterViewInfoMapper)
                        .toSingle()
                        .compose(authWatcher.withAuthCheckingSingle<IViewType<*>>())
                        .map { viewType ->
                            viewType.provideView(
                                    provideParametersForItem(menuItem, extraParameters),
                                    changesCallback)
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Action1<Fragment> { result ->
                            if (result is DialogFragment) {
                                // Dialog results are shown as an overlay, leaving
                                // mCurrentMenuItem, the highlight and the animation untouched.
                                showDialogScreen(result)
                            } else {
                                // The animation is computed before mCurrentMenuItem is replaced,
                                // because it compares the old position with the new one.
                                val anim = provideFragmentAnimation(menuItems, mCurrentMenuItem, menuItem)
                                mCurrentMenuItem = menuItem
                                val layoutManager = layoutManager
                                if (layoutManager != null) {
                                    (layoutManager as IMenuLayout).setCurrentMenuItem(mCurrentMenuItem!!)
                                }
                                setScreen(result, anim)
                            }
                        }, MenuPresenterErrorAction(MenuPresenterOnMenuItemSelectedErrorLogger)))
    }

    private fun showDialogScreen(dialogFragment: DialogFragment) {
        val ft = fragmentManager.beginTransaction()
        // The dialog is added with an empty tag, and commitAllowingStateLoss lets the commit go
        // ahead even after the activity state was saved.
        ft.add(dialogFragment, "")
        ft.commitAllowingStateLoss()
    }

    protected open fun provideFragmentAnimation(menuItems: List<MenuItem>, currentMenuItem: MenuItem?, selected: MenuItem?): BaseActivity.FragmentAnimation {
        // The very first screen has nothing to slide from, so it fades in.
        if (currentMenuItem == null) return BaseActivity.FragmentAnimation.FADE
        // Example: current at index 2 and selected at 0 gives 2 > 0, so the new screen slides in
        // from the left; equal positions take the right-slide branch.
        return if (menuPosition(menuItems, currentMenuItem) > menuPosition(menuItems, selected))
            BaseActivity.FragmentAnimation.custom(R.anim.slide_left_in, R.anim.slide_right_out)
        else
            BaseActivity.FragmentAnimation.custom(R.anim.slide_right_in, R.anim.slide_left_out)
    }

    private fun menuPosition(menuItems: List<MenuItem>, menuItem: MenuItem?): Int {
        for (i in menuItems.indices) {
            val id = menuItems[i].id
            if (id == menuItem?.id) return i
        }
        // Missing or null items count as position 0, so an unknown item is treated as the first
        // one.
        return 0
    }

    protected open fun onMenuReceived(menuItems: List<MenuItem>?) {

    }

    override fun showMainMenu(anchor: View, extraItems: List<MenuItem>?) {
        val sideMenus = sideMenuItems

        if (sideMenus.isEmpty()) {
            super.showMainMenu(anchor, extraItems)

        } else {
            val tempItems = extraItems

            if (tempItems == null || tempItems.isEmpty()) {
                // With no extra items, only the side menu items are shown.
                super.showMainMenu(anchor, sideMenus)
            } else {
                val sideMenuWithExtra = ArrayList<MenuItem>(tempItems.size + sideMenus.size)

                // Extra items come first. Example: 2 extras and 3 side items give a list of 5 with
                // the extras at the top.
                sideMenuWithExtra.addAll(tempItems)
                sideMenuWithExtra.addAll(sideMenus)

                super.showMainMenu(anchor, sideMenuWithExtra)
            }
        }
    }

    override fun handleAction(item: Any?, activity: AlsmaActivity?) {
        if (activity?.typeName == "chat") {
            // if is private dialog, params are contain participantId
            if (hasChatMenu()) {
                // Uses params.id when present and otherwise takes the id from the acted-on item,
                // which must then implement IItemIdentificable.
                val participantId = if (activity.params == null || TextUtils.isEmpty(activity.params!!.id)) {
                    (item as IItemIdentificable).itemId
                } else {
                    activity.params!!.id
                }
                val bundle = Bundle()
                ChatViewType.writeParticipantsToBundle(bundle, participantId)
                switchToChatMenuItem(bundle)
                // Returning here skips the parent handler; without a chat menu the action falls
                // through to super.
                return
            }
        } else if (activity?.typeName == "chat_group") {
            // if is group chat, params are group chat id
            if (hasChatMenu()) {
                val bundle = Bundle()
                // A group chat needs params with an id, since it is read without a null check.
                ChatViewType.writeStartGroupToBundle(bundle, activity.params!!.id)
                switchToChatMenuItem(bundle)
                return
            }
        } else if (activity?.typeName == "events" || activity?.typeName == "explore") {
            // Both "events" and "explore" route to the item named "explore", passing the original
            // type name under KEY_SHOW_MENU_ITEM.
            var menuItem: MenuItem? = menuItems.firstOrNull { it.symbolicName == "explore" }
            if (menuItem != null) {
                val bundle = Bundle()
                bundle.putString(KEY_SHOW_MENU_ITEM, activity.typeName)
                // Not forced, so if explore is already the current item the new bundle is not
                // delivered.
                onMenuItemSelected(menuItem, bundle, false)
                return
            }
        }
        super.handleAction(item, activity)
    }

    private fun hasChatMenu(): Boolean {
        if (mMenuItems == null || mMenuItems!!.isEmpty()) return false

        for (item in mMenuItems!!) {
            val viewInfo = item.viewInfo
            // An item counts as a chat menu when its view type symbolic name is exactly "chat".
            val name = if (viewInfo == null) "" else viewInfo.viewTypeSymbolicName
            if (!TextUtils.isEmpty(name) && name == "chat") {
                return true
            }
        }
        return false
    }

    override fun showScreen(container: IMediaContainer) {
        // Both showScreen overloads delegate to the parent router instead of handling the screen
        // here.
        parentRouter.showScreen(container)
    }

    override fun showScreen(containers: List<IMediaContainer>, current: IMediaContainer?) {
        parentRouter.showScreen(containers, current)
    }

    private fun switchToChatMenuItem(specificData: Bundle?): Boolean {
        var chatMenu: MenuItem? = null
        // The loop does not stop at the first match, so the last chat item in the list wins.
        for (item in mMenuItems!!) {
            val viewInfo = item.viewInfo
            val name = viewInfo.viewTypeSymbolicName
            if (!TextUtils.isEmpty(name) && name == "chat") {
                chatMenu = item
            }
        }
        if (chatMenu != null) {
            // Forced so an already open chat is rebuilt with the new participant or group data.
            onMenuItemSelected(chatMenu, specificData, true)
            return true
        }
        return false
    }

    companion object {
        /**
         * handleAction writes this key into a child screen's specificData, and initCurrentItem
         * reads it from this presenter's own parameters to pick its start item.
         */
        private var KEY_SHOW_MENU_ITEM = "SHOW_MENU_ITEM"
    }
}
