/*
 * Converts element style objects to and from JSON using a string style key. Reading uses a key
 * given by the caller to pick the concrete class and lets the Gson context fill it. Writing does
 * the reverse: the context serializes the fields, and the matching key is added under "style".
 * Both key tables must stay in step. An unknown key or class yields null.
 */
package co.galtefen.alsma.data.deserializer

import co.galtefen.alsma.data.model.form.style.IModularStyleDeserializer
import co.galtefen.alsma.data.model.form.style.IModularStyleSerializer
import co.galtefen.alsma.data.model.form.style.elements.ElementsFittingProperty
import co.galtefen.alsma.data.model.form.style.elements.ElementsFittingType
import co.galtefen.alsma.data.model.form.style.elements.ElementsOrderLead
import co.galtefen.alsma.data.model.form.style.elements.ElementsStyle

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext

class ElementsStylesDeserializer : IModularStyleDeserializer<ElementsStyle>, IModularStyleSerializer<ElementsStyle> {

    override fun deserialize(
        key: String,
        json: JsonElement,
        context: JsonDeserializationContext
    ): ElementsStyle? {

        return when (key) {
            "elements_order_lead" -> context.deserialize(json, ElementsOrderLead::class.java)
            "elements_fitting_property" -> context.deserialize(
                json,
                ElementsFittingProperty::class.java
            )
            "elements_fitting_type" -> context.deserialize(
                json,
                ElementsFittingType::class.java
            )
            else -> null
        }
    }

    override fun serialize(
        style: ElementsStyle,
        context: JsonSerializationContext
    ): JsonElement? {

        // This compares the exact runtime class, so a subclass of one of these three types gets no
        // key and is not serialized.
        val styleKey = when (style.javaClass) {
            ElementsFittingProperty::class.java -> "elements_fitting_property"
            ElementsFittingType::class.java -> "elements_fitting_type"
            ElementsOrderLead::class.java -> "elements_order_lead"
            else -> null
        }

        return if (styleKey != null) {
            val json = context.serialize(style, style.javaClass)
            // This adds the key beside the serialized fields. asJsonObject throws if the context
            // produced something other than a JSON object.
            json.asJsonObject.addProperty("style", styleKey)
            json
        } else null
    }

}
