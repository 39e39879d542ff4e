/*
 * A contract called from the cart's payment method views. Every id is nullable except
 * paymentOptionId in showPaymentOptionList, which callers must always supply.
 */
package co.galtefen.alsma.presentation.controllers.marketplace

/**
 * What the shopping cart answers for its payment sheet besides navigation: the payment option
 * list, the sheet title, the add-new screen and a changed field.
 */
interface PaymentMethodsNavigationCallbacks {

    fun showPaymentOptionList(orderItemId: String?, paymentOptionId: String)

    fun updateInSheetTitleId(orderId: String?)

    fun showAddNewScreen(paymentOptionId: String?)

    fun onFieldChange(viewTypeId: String?, itemId: String?, submittedItemId: String?)
}
