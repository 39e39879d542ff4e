/*
 * Describes one marketplace vendor; only id and name are required, and the address and company
 * references may be null.
 */
package co.galtefen.alsma.data.model.marketplace.cart

data class SynergyVendor(
        val id : String,
        val name:String,
        val address: String?,
        val addressId: String?,
        val addressRevision: String?,
        val companyId: String?,
        val companyOnClickViewId: String?,
        val companySlug: String?
)
