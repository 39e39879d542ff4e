/*
 * Declares what a menu view must accept: a click listener, a list of menu items along with a
 * predicate taking each item, a notification count for a given item, and the current item.
 */
package co.galtefen.alsma.presentation.fragment.content.layout.menu

import co.galtefen.alsma.data.model.MenuItem
import co.galtefen.alsma.presentation.controllers.IMenuItemClickListener

interface IMenuLayout {

    fun setMenuItemClickListener(menuItemClickListener: IMenuItemClickListener)
    fun setMenuItems(menuItems: List<MenuItem>?, skip: (MenuItem) -> Boolean)
    fun setItemNotificationCount(menuItem: MenuItem?, count: Int?)
    fun setCurrentMenuItem(menuItem: MenuItem?)
}
