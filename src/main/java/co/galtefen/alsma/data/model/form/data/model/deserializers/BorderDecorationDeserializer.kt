/*
 * Gson deserializer that builds a BorderDecoration from the primitive "value" field of a JSON
 * object.
 */
package co.galtefen.alsma.data.model.form.data.model.deserializers

import co.galtefen.alsma.data.model.form.style.general.BorderDecoration

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class BorderDecorationDeserializer : JsonDeserializer<BorderDecoration> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): BorderDecoration? {
        val decoration: BorderDecoration? = null

        // Null input, a non-object, a missing field or a non-primitive value all give null;
        // {"value":"x"} gives BorderDecoration("x").
        return json?.let { it.takeIf { it.isJsonObject }?.asJsonObject?.get("value")?.takeIf { v -> v.isJsonPrimitive }?.asString }?.let { BorderDecoration(it) } ?: decoration
    }
}
