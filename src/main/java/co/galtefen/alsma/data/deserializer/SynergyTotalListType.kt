package co.galtefen.alsma.data.deserializer

import co.galtefen.alsma.data.model.marketplace.cart.SynergyTotal
import com.google.gson.reflect.TypeToken

/**
 * Keeps the element type SynergyTotal when an array of totals is read.
 */
internal class SynergyTotalListType : TypeToken<List<SynergyTotal>>()
