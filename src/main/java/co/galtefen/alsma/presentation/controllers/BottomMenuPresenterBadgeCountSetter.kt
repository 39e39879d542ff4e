/*
 * One instance is created per badge-styled item in BottomMenuPresenter, and it routes every unread
 * count that item's fetch emits back to the presenter for that item.
 */
package co.galtefen.alsma.presentation.controllers

import co.galtefen.alsma.data.model.MenuItem

import rx.functions.Action1

/**
 * Binds one menu item, so each emitted count updates that item's badge on the presenter; a null
 * count is passed on unchanged.
 */
internal class BottomMenuPresenterBadgeCountSetter(
    private val item: MenuItem,
    private val presenter: BottomMenuPresenter
) : Action1<Int> {

    override fun call(count: Int?) {
        presenter.setItemNotificationCount(item, count)
    }

}
