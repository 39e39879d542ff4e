/*
 * Builds ListFieldsData from a JSON object only when it has an agenda_calendar member, which the
 * Gson context turns into AgendaCalendarData. Objects without that key and non-object elements
 * yield null.
 */
package co.galtefen.alsma.data.deserializer

import co.galtefen.alsma.data.response.extra.AgendaCalendarData
import co.galtefen.alsma.data.response.extra.ListFieldsData

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class ListFieldsDataDeserializer : JsonDeserializer<ListFieldsData> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ListFieldsData? {
        if (json != null && !json.isJsonObject) return null
        val jsonFieldsDT = json!!.asJsonObject!!

        val calendarData = when {
            jsonFieldsDT.has("agenda_calendar") -> {
                // Only agenda_calendar is read here. Any other members of the object are ignored,
                // and the context must be non-null.
                val data = context!!.deserialize<AgendaCalendarData>(json.asJsonObject["agenda_calendar"],
                        AgendaCalendarData::class.java)
                ListFieldsData(data)
            }
            else -> null
        }

        return calendarData
    }
}
