/*
 * Drives the bottom menu container through MenuPresenter's hooks. Badge counts arrive three ways,
 * and all of them reach setItemNotificationCount on the main thread. Each badge-styled item gets
 * one fetch when the menu arrives. Every update-all event refetches all of them. Pushed updates
 * are matched to items by badge name. Opening a screen runs the id lookup, then the auth check,
 * then fragment creation, then addScreen, and each step is an Rx subscription registered with
 * addSubscription. Clicks that do not open a view, edit mode and chat groups go to parentRouter.
 */
package co.galtefen.alsma.presentation.controllers

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import co.galtefen.alsma.data.AlsmSDK
import co.galtefen.alsma.data.model.IClickable
import co.galtefen.alsma.data.model.MenuItem
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.presentation.activity.base.BaseActivity
import co.galtefen.alsma.presentation.fragment.base.BaseFragment
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager

import rx.Single
import rx.SingleSubscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

/**
 * Presenter of the bottom menu, the root container of the app's screens. A selected menu item
 * replaces the content; screens opened from it are stacked on top, so back returns to the one
 * below. Items with a badge style show the unread count of their badge: fetched when the menu
 * arrives and when all badges are asked to update, and pushed by the socket in between.
 */
class BottomMenuPresenter(viewType: IViewType<*>, parameters: Parameters) : MenuPresenter(viewType, parameters) {

    /**
     * The parent's attach runs first, then two long-lived subscriptions are registered: one for
     * pushed badge counts and one for refetch requests.
     */
    override fun onViewAttach(layoutManager: LayoutManager, savedInstanceState: Bundle?) {
        super.onViewAttach(layoutManager, savedInstanceState)

        val sdk = AlsmSDK.getInstance()
        // Null updates are dropped before the switch to the main thread. An item matches only by
        // exact badge name, so several items that share a name all get the same count. An item
        // with an empty badge style never matches, even when the update's name is empty.
        addSubscription(sdk.badgeUpdates()
                .filter(BottomMenuPresenterNonNullBadgeFilter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 { badgeData ->
                    // Every item whose badge style names this badge shows its unread count.
                    menuItems.filter { it.badgeStyleValue.isNotEmpty() && it.badgeStyleValue == badgeData.badgeName }
                            .forEach { setItemNotificationCount(it, badgeData.unread) }
                }, BottomMenuPresenterBadgeStreamErrorLogger))
        // The event's value is ignored, and every emission refetches all counts through
        // updateBadges. Under the Rx contract an error ends this subscription, so update-all
        // events after a logged failure are no longer handled.
        addSubscription(sdk.updateAllBadgesEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BottomMenuPresenterEventAction { _: Any? -> updateBadges() },
                        BottomMenuPresenterErrorAction(BottomMenuPresenterUpdateAllBadgesErrorLogger)))
    }

    /**
     * Here menuItems is the parameter, which shadows the property that updateBadges reads. A null
     * list adds no subscriptions.
     */
    override fun onMenuReceived(menuItems: List<MenuItem>?) {
        super.onMenuReceived(menuItems)
        // Items whose badgeStyle is empty are skipped. Each remaining item gets its own fetch, and
        // the result is bound to that item by the count setter.
        menuItems?.forEach { item ->
            item.badgeStyle.ifPresent { badgeStyle ->
                addSubscription(AlsmSDK.getInstance().getBadgeItems(badgeStyle)
                        .map { it.unread }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(BottomMenuPresenterBadgeCountSetter(item, this),
                                BottomMenuPresenterErrorAction(BottomMenuPresenterOnMenuReceivedErrorLogger)))
            }
        }
    }

    /**
     * Fetches the count of every item that has a badge again.
     */
    private fun updateBadges() {
        // Does the same fetch as onMenuReceived, but over the stored menuItems, and errors go
        // straight to the Action1 logger without the adapter wrapper. Each call adds new
        // subscriptions through addSubscription.
        menuItems.forEach { item ->
            item.badgeStyle.ifPresent { badgeStyle ->
                addSubscription(AlsmSDK.getInstance().getBadgeItems(badgeStyle)
                        .map { it.unread }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(BottomMenuPresenterBadgeCountSetter(item, this),
                                BottomMenuPresenterUpdateBadgesErrorLogger))
            }
        }
    }

    /**
     * Delegates with no callback, so nothing is told when the opened screen reports back.
     */
    override fun showScreen(viewId: String?, parameters: Parameters?) {
        showScreen(viewId, parameters, null)
    }

    /**
     * Looks up the view type by id asynchronously and continues on the main thread. If the lookup
     * fails, the error is only logged, nothing opens and changesSubscriber is never called.
     */
    override fun showScreen(viewId: String?, parameters: Parameters?, changesSubscriber: SingleSubscriber<Boolean>?) {
        addSubscription(AlsmSDK.getInstance().getViewInfoByIdSingle(viewId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<IViewType<*>> { viewType -> showScreen(viewType, parameters, changesSubscriber) },
                        BottomMenuPresenterErrorAction(BottomMenuPresenterViewLookupErrorLogger)))
    }

    override fun showScreen(viewType: IViewType<*>?, parameters: Parameters?) {
        showScreen(viewType, parameters, null)
    }

    /**
     * Opens the view on top of the current screen, after the auth check the view asks for.
     */
    override fun showScreen(viewType: IViewType<*>?, parameters: Parameters?, changesCallback: SingleSubscriber<Boolean>?) {
        // A null view type or null parameters returns silently, and the callback never fires.
        if (viewType == null || parameters == null) return
        // The view type passes through the auth transformer before the factory builds the fragment
        // from the captured view type and parameters. A failure at any step is logged and no
        // screen is added.
        addSubscription(Single.just(viewType)
                .compose(authWatcher.withAuthCheckingSingle<IViewType<*>>())
                .map(BottomMenuPresenterFragmentFactory(viewType, parameters, changesCallback))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<Fragment> { fragment -> showScreen(fragment) },
                        BottomMenuPresenterErrorAction(BottomMenuPresenterShowScreenErrorLogger)))
    }

    override fun showScreen(view: Fragment?) {
        if (view == null) return
        // A non-null fragment is pushed onto this container's stack and slides in from the right.
        addScreen(view, BaseActivity.FragmentAnimation.SLIDE_FROM_RIGHT)
    }

    /**
     * A click that opens a view opens it here, and the click's extra actions run once that screen
     * reports back; every other reaction (dialing, links, auth) goes to the parent router.
     */
    override fun showScreen(clickable: IClickable?) {
        if (clickable == null) return
        val reaction = clickable.clickReaction
        // Only reaction type 0 is handled here. When parentRouter is null, other types do nothing.
        if (reaction.reactionType != 0) {
            parentRouter?.showScreen(clickable)
            return
        }
        // Copies the reaction's filters, search string, view state and context, plus the
        // clickable's item id, into the parameters for the new screen.
        val parameters = Parameters.newBuilder()
                .setPassthroughFilters(reaction.clickViewFilters)
                .setInitialSearchString(reaction.initialSearchString)
                .setViewState(reaction.viewState)
                .setContext(reaction.context)
                .itemId(clickable.itemId)
                .build()
        // reaction.data is used as the view id, so the id-lookup overload runs. The subscriber
        // runs the extra actions only when the opened screen reports success.
        showScreen(reaction.data, parameters, BottomMenuPresenterExtraActionsSubscriber(reaction))
    }

    /**
     * Delegated to the parent router; when there is no parent router, nothing happens.
     */
    override fun showEditModeScreen(anchor: View?) {
        parentRouter?.showEditModeScreen(anchor)
    }

    override fun showChatGroupScreen(chatGroupId: String?) {
        parentRouter?.showChatGroupScreen(chatGroupId)
    }

    /**
     * The root of its screens: they draw their own toolbar, the main one for the menu item's screen.
     */
    override fun isRoot(): Boolean = true

    /**
     * Position among the screens of this container, the menu item's screen being 0; a fragment
     * that is not there counts as 0.
     */
    @Throws(IllegalArgumentException::class)
    override fun getStackPosition(fragment: Fragment?): Int {
        // With no fragment manager, every fragment reports position 0.
        val fragments = fragmentManager?.fragments ?: return 0
        var position = 0
        for (f in fragments) {
            // Only BaseFragment instances are counted. Example: with fragments [BaseFragment A,
            // some other X, BaseFragment B], B is at position 1, not 2.
            if (f is BaseFragment<*>) {
                if (f === fragment) return position
                position++
            }
        }
        return 0
    }
}
