/*
 * Models a marketplace order with its status, vendor, optional customer, shipment groups and
 * total. The companion object maps the order's symbolic status name (statusSn) to a display color.
 */
package co.galtefen.alsma.data.model.marketplace.cart

import android.graphics.Color
import co.galtefen.alsma.data.model.IIdentifiable

data class SynergyOrder(
        val orderId: String,
        val orderNumber: String,
        val marketplaceId: String,
        val statusId: String,
        val statusName: String,
        val statusSn: String,
        val vendor: SynergyVendor,
        val customer: SynergyCustomer?,
        val shipmentGroups: List<SynergyShipmentGroup>?,
        val total : SynergyTotal?
) : IIdentifiable {
    /**
     * Returns orderId as the identifier that IIdentifiable requires.
     */
    override fun getId() = orderId

    companion object {
        /**
         * Keys are symbolic status names and values are parsed color ints; some statuses share a
         * color, such as fulfilled and confirmed, or draft and cancelled.
         */
        private val colorsMap = mapOf(
                "order_status_fulfilled" to Color.parseColor("#55ad55"),
                "order_status_draft" to Color.parseColor("#c9cdd0"),
                "order_status_processing" to Color.parseColor("#fc9727"),
                "order_status_shipped" to Color.parseColor("#4a8ecc"),
                "order_status_cancelled" to Color.parseColor("#c9cdd0"),
                "order_status_rejected" to Color.parseColor("#ef463d"),
                "order_status_collection" to Color.parseColor("#b92ce8"),
                "order_status_failed" to Color.parseColor("#ef463d"),
                "order_status_approval" to Color.parseColor("#e7ce40"),
                "order_status_confirmed" to Color.parseColor("#55ad55")
        )

        /**
         * Looks up statusSn in colorsMap and falls back to Color.RED for any unlisted key, so the
         * result is never null. For example, order_status_shipped gives the int parsed from
         * #4a8ecc, and an unlisted status gives Color.RED.
         */
        fun getStatusColor(order: SynergyOrder): Int? =
             colorsMap[order.statusSn] ?: Color.RED
    }
}
