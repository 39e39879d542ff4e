/*
 * Groups orders under one order_group_id, with a list of totals, a vendor flag and optional PG
 * entries.
 */
package co.galtefen.alsma.data.model.marketplace.cart

import co.galtefen.alsma.data.model.marketplace.PG
import com.google.gson.annotations.SerializedName

data class SynergyOrderGroup(
    @SerializedName("order_group_id") val id: String,
    val orders: List<SynergyOrder>?,
    val total: List<SynergyTotal>,
    val isVendor: Boolean,
    val pgs: List<PG>?
)
