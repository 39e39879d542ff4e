/*
 * Turns an order-group JSON object into a SynergyOrderGroup. The orders array and each total and
 * PG entry are handed back to Gson through the context. Total and pgs may arrive either as an
 * array or as a single object, and both shapes are turned into lists. The list TypeTokens let Gson
 * see the element type.
 */
package co.galtefen.alsma.data.deserializer

import co.galtefen.alsma.data.model.marketplace.PG
import co.galtefen.alsma.data.model.marketplace.cart.SynergyOrder
import co.galtefen.alsma.data.model.marketplace.cart.SynergyOrderGroup
import co.galtefen.alsma.data.model.marketplace.cart.SynergyTotal
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class SynergyOrderGroupdDeserializer : JsonDeserializer<SynergyOrderGroup> {

    /**
     * Every step reads from the same object again, and a json that is not an object makes
     * asJsonObject throw instead of yielding null.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): SynergyOrderGroup {
        // 1) id группы всегда есть
        val orderGroupId = json
            ?.asJsonObject
            ?.get("order_group_id")
            ?.asString

        // 2) массив orders, без контекста — null
        val orders: List<SynergyOrder>? = context?.deserialize(
            json?.asJsonObject?.getAsJsonArray("orders"),
            SynergyOrdersListType().type
        )

        // 3) total — всегда список
        val totalElem = json
            ?.asJsonObject
            ?.get("total")
        // For example, a total given as one object {...} becomes a one-element list, total []
        // becomes an empty list, and a string or a missing total also becomes an empty list.
        val total: List<SynergyTotal> = when {
            // если пришёл массив
            totalElem?.isJsonArray == true ->
                context!!.deserialize<List<SynergyTotal>>(totalElem, SynergyTotalListType().type)

            // если объект — десериализуем в одиночку и оборачиваем
            totalElem?.isJsonObject == true -> {
                val single: SynergyTotal? = context
                    ?.deserialize<SynergyTotal>(totalElem, TypeToken.get(SynergyTotal::class.java).type)
                single?.let { listOf(it) } ?: emptyList()
            }

            // иначе — пустой список
            else -> emptyList()
        }

        // 4) is_vendor — из примитива, иначе false
        val isVendor = json
            ?.asJsonObject
            ?.get("is_vendor")
            ?.let { it.isJsonPrimitive && it.asBoolean }
            ?: false

        // 5) pgs — может быть массив или объект, иначе null
        val pgsElem = json
            ?.asJsonObject
            ?.get("pgs")
        val pgs: List<PG>? = when {
            pgsElem?.isJsonArray == true ->
                context!!.deserialize<List<PG>>(pgsElem, PgListType().type)

            pgsElem?.isJsonObject == true -> {
                val single = context!!
                    .deserialize<PG>(pgsElem, TypeToken.get(PG::class.java).type)
                // A null result here leaves pgs null, whereas the matching total branch falls back
                // to an empty list.
                single?.let { listOf(it) }
            }

            else -> null
        }

        // If order_group_id is absent, the !! throws a NullPointerException and the whole group
        // fails to deserialize.
        return SynergyOrderGroup(
            id = orderGroupId!!,
            orders = orders,
            total = total,
            isVendor = isVendor,
            pgs = pgs
        )
    }

}
