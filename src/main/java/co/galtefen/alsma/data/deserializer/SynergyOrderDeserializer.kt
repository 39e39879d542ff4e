/*
 * Builds a SynergyOrder by hand from one order JSON object. Scalar fields are read directly, and
 * the flat vendor_* fields are gathered into a nested SynergyVendor. The customer, shipment_groups
 * and total sub-objects are handed back to Gson through the context. The shipment groups use
 * SynergyShipmentGroupListType so the context sees the full List element type. A JSON null becomes
 * null for the vendor details but an empty string for the marketplace and status fields.
 */
package co.galtefen.alsma.data.deserializer

import co.galtefen.alsma.data.model.marketplace.cart.SynergyCustomer
import co.galtefen.alsma.data.model.marketplace.cart.SynergyOrder
import co.galtefen.alsma.data.model.marketplace.cart.SynergyShipmentGroup
import co.galtefen.alsma.data.model.marketplace.cart.SynergyTotal
import co.galtefen.alsma.data.model.marketplace.cart.SynergyVendor
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class SynergyOrderDeserializer : JsonDeserializer<SynergyOrder> {

    /**
     * order_id, order_number, vendor_id and vendor_name must be present and non-null, because
     * asString on a missing key or on a JSON null throws and the whole order fails.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SynergyOrder {
        val jsonObject = json.asJsonObject
        val orderId = jsonObject.get("order_id").asString
        val orderNumber = jsonObject.get("order_number").asString
        val marketplaceIdKey = jsonObject.get("marketplace_id")
        val statusIdKey = jsonObject.get("status_id")
        val statusNameKey = jsonObject.get("status_name")
        val statusSnKey = jsonObject.get("status_sn")

        val vendorIdKey = jsonObject.get("vendor_id")
        val vendorId = vendorIdKey.asString
        val vendorNameKey = jsonObject.get("vendor_name")
        val vendorName = vendorNameKey.asString
        val vendorAddressKey = jsonObject.get("vendor_address")
        val vendorAddressIdKey = jsonObject.get("vendor_address_id")
        val vendorAddressRevisionKey = jsonObject.get("vendor_address_revision")
        val vendorCompanyIdKey = jsonObject.get("vendor_company_id")
        val vendorCompanyOnClickViewIdKey = jsonObject.get("vendor_company_on_click_view_id")
        val vendorCompanySlugKey = jsonObject.get("vendor_company_slug")
        // The remaining vendor keys must still appear in the object, since isJsonNull is called on
        // whatever get returns; only an explicit JSON null is turned into a Kotlin null.
        val vendorAddress = if (vendorAddressKey.isJsonNull) null else vendorAddressKey.asString
        val vendorAddressId = if (vendorAddressIdKey.isJsonNull) null else vendorAddressIdKey.asString
        val vendorAddressRevision = if (vendorAddressRevisionKey.isJsonNull) null else vendorAddressRevisionKey.asString
        val vendorCompanyId = if (vendorCompanyIdKey.isJsonNull) null else vendorCompanyIdKey.asString
        val vendorCompanyOnClickViewId = if (vendorCompanyOnClickViewIdKey.isJsonNull) null else vendorCompanyOnClickViewIdKey.asString
        val vendorCompanySlug = if (vendorCompanySlugKey.isJsonNull) null else vendorCompanySlugKey.asString

        val vendor = SynergyVendor(
            id = vendorId,
            name = vendorName,
            address = vendorAddress,
            addressId = vendorAddressId,
            addressRevision = vendorAddressRevision,
            companyId = vendorCompanyId,
            companyOnClickViewId = vendorCompanyOnClickViewId,
            companySlug = vendorCompanySlug
        )
        // The optional sections are checked with has first, so an absent customer, shipment_groups
        // or total key leaves that property null and the context is not called.
        val customer = jsonObject.takeIf { it.has("customer") }?.get("customer")
            ?.let {
                context.deserialize<SynergyCustomer>(it, SynergyCustomer::class.java)
            }
        val shipmentGroups = jsonObject.takeIf { it.has("shipment_groups") }?.get("shipment_groups")
            ?.let {
                context.deserialize<List<SynergyShipmentGroup>>(it, SynergyShipmentGroupListType().type)
            }

        val total = jsonObject.takeIf { it.has("total") }?.get("total")
            ?.let {
                context.deserialize<SynergyTotal>(it, SynergyTotal::class.java)
            }

        // Unlike the vendor fields, a JSON null in marketplace_id or in any status field becomes
        // an empty string: status_name: null gives statusName "", while status_name: "Paid" gives
        // "Paid". These four keys must still be present.
        return SynergyOrder(
            orderId = orderId,
            orderNumber = orderNumber,
            marketplaceId = if (marketplaceIdKey.isJsonNull) "" else marketplaceIdKey.asString,
            statusId = if (statusIdKey.isJsonNull) "" else statusIdKey.asString,
            statusName = if (statusNameKey.isJsonNull) "" else statusNameKey.asString,
            statusSn = if (statusSnKey.isJsonNull) "" else statusSnKey.asString,
            vendor = vendor,
            customer = customer,
            shipmentGroups = shipmentGroups,
            total = total
        )
    }

}
