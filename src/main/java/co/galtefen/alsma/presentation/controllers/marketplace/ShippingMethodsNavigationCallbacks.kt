/*
 * getOnState returns a handler with the same shape as the picker dialog's onSelected (picked row,
 * item id, field name), built for a given category and field, so it can be passed straight to the
 * dialog.
 */
package co.galtefen.alsma.presentation.controllers.marketplace

import co.galtefen.alsma.data.model.StructuredListItem

/**
 * What the shopping cart answers for its shipping sheet besides navigation: the sheet title, the
 * add-new screen, the submit made when a shipping option is picked and removing a pickup.
 */
interface ShippingMethodsNavigationCallbacks {

    fun updateInSheetTitleId(orderId: String?)

    fun showAddNewScreen(itemId: String?)

    fun getOnState(categoryId: String?, fieldName: String?): (StructuredListItem, String, String?) -> Unit

    fun onRemovePickup(viewId: String?, itemId: String?, submittedItemId: String?)
}
