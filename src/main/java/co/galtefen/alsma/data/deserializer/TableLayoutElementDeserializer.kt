/*
 * Picks the concrete table layout class for an ITableLayoutElement in both directions. When
 * reading, it inspects media_type; when writing, it checks the runtime class. In both cases it
 * then hands the actual work to the Gson context for that concrete class.
 */
package co.galtefen.alsma.data.deserializer

import co.galtefen.alsma.presentation.model.view.type.table.DiagramTableLayoutElement
import co.galtefen.alsma.presentation.model.view.type.table.ITableLayoutElement
import co.galtefen.alsma.presentation.model.view.type.table.TableLayoutElement
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class TableLayoutElementDeserializer : JsonDeserializer<ITableLayoutElement>, JsonSerializer<ITableLayoutElement> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ITableLayoutElement? {
        if (json!=null && json.isJsonObject) {
            if (json.asJsonObject.has("media_type") && !json.asJsonObject.get("media_type").isJsonNull) {
                // For example, media_type "diagram" gives DiagramTableLayoutElement, while any
                // other string, a JSON null or a missing media_type gives TableLayoutElement.
                return when (json.asJsonObject.get("media_type").asString) {
                    "diagram" -> context?.deserialize(json, DiagramTableLayoutElement::class.java)
                    else -> context?.deserialize(json, TableLayoutElement::class.java)
                }
            }
            return context?.deserialize(json, TableLayoutElement::class.java)
        }
        // Arrays, primitives, a JSON null and a null json all end here as null.
        return null
    }

    override fun serialize(
        src: ITableLayoutElement?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {
        // A null src, or a null result from the context, is written as JsonNull.
        return if(src==null) JsonNull.INSTANCE else context?.serialize(src, if(src is DiagramTableLayoutElement) DiagramTableLayoutElement::class.java else TableLayoutElement::class.java)?:JsonNull.INSTANCE
    }

}
