/*
 * Converts FilterParameter to and from JSON with Gson. When reading, a missing or JSON-null
 * value_id becomes null, and a missing or null name becomes an empty string. When writing, only
 * value_id is emitted, so name does not survive a round trip.
 */
package co.galtefen.alsma.data.deserializer

import co.galtefen.alsma.data.model.filter.FilterParameter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class FilterParameterSerializerDeserializer : JsonDeserializer<FilterParameter>,
    JsonSerializer<FilterParameter> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): FilterParameter? {
        // An array or primitive element yields null. A null element passes this check and fails at
        // the assertion on the next line.
        if (json != null && !json.isJsonObject) return null
        val jsonObject = json!!.asJsonObject

        val valueId = jsonObject.get("value_id")?.takeUnless { it.isJsonNull }?.asString
        val name = if (jsonObject.get("name") == null || jsonObject.get(
                "name"
            ).isJsonNull
        )
            ""
        else jsonObject.get("name")?.asString.orEmpty()

        return FilterParameter(valueId, name)
    }

    override fun serialize(
        src: FilterParameter?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {
        if (src == null) return JsonNull.INSTANCE
        val obj = JsonObject()
        obj.addProperty("value_id", src.valueId)
        return obj
    }
}
