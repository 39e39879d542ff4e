/*
 * Wraps the person record that describes an order's customer.
 */
package co.galtefen.alsma.data.model.marketplace.cart

data class SynergyCustomer(
    val person: SynergyPerson
)
