package co.galtefen.alsma.data.deserializer

import co.galtefen.alsma.data.model.marketplace.cart.SynergyOrder
import com.google.gson.reflect.TypeToken

/**
 * Keeps the element type SynergyOrder when the orders array is read.
 */
internal class SynergyOrdersListType : TypeToken<List<SynergyOrder>>()
