/*
 * Either flag alone is enough to match: a hidden bottom item matches, and so does a visible
 * side-menu item.
 */
package co.galtefen.alsma.presentation.controllers

import co.galtefen.alsma.data.model.MenuItem

/**
 * True for items that are hidden or belong to the side menu.
 */
internal object MenuPresenterHiddenOrSideItemPredicate : Function1<MenuItem, Boolean> {
    override fun invoke(p1: MenuItem): Boolean = p1.isHidden || p1.isSideMenu
}
