package co.galtefen.alsma.data.deserializer

import co.galtefen.alsma.data.model.marketplace.cart.SynergyShipmentGroup
import com.google.gson.reflect.TypeToken

/**
 * Carries the full List<SynergyShipmentGroup> type so Gson builds typed elements.
 */
internal class SynergyShipmentGroupListType : TypeToken<List<SynergyShipmentGroup>>()
