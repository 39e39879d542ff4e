/*
 * Maps form-level style objects to and from JSON by style key. When reading, the key chosen by the
 * caller selects one of three classes, and the Gson context populates it. When writing, the
 * object's exact class selects the key, and that key is added to the serialized object as "style".
 * Keys or classes outside these three give null.
 */
package co.galtefen.alsma.data.deserializer

import co.galtefen.alsma.data.model.form.style.IModularStyleDeserializer
import co.galtefen.alsma.data.model.form.style.IModularStyleSerializer
import co.galtefen.alsma.data.model.form.style.form.FormBackgroundColor
import co.galtefen.alsma.data.model.form.style.form.FormBorderColor
import co.galtefen.alsma.data.model.form.style.form.HideIconStyle
import co.galtefen.alsma.data.model.form.style.form.IFormStyle

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext

class FormStyleDeserializer : IModularStyleDeserializer<IFormStyle>, IModularStyleSerializer<IFormStyle> {
    override fun deserialize(
        key: String,
        json: JsonElement,
        context: JsonDeserializationContext
    ): IFormStyle? {

        return when (key) {
            "form_bg_color" -> context.deserialize(json, FormBackgroundColor::class.java)
            "form_border_color" -> context.deserialize(json, FormBorderColor::class.java)
            "hide_icon" -> context.deserialize(json, HideIconStyle::class.java)
            else -> null
        }
    }

    override fun serialize(style: IFormStyle, context: JsonSerializationContext): JsonElement? {

        // Only these exact classes get a key. Any other IFormStyle implementation returns null
        // below instead of JSON.
        val styleKey = when (style.javaClass) {
            FormBackgroundColor::class.java -> "form_bg_color"
            FormBorderColor::class.java -> "form_border_color"
            HideIconStyle::class.java -> "hide_icon"
            else -> null
        }

        return if (styleKey != null) {
            val json = context.serialize(style, style.javaClass)
            // The style field is added after the context serializes the fields. This assumes the
            // result is a JSON object, otherwise asJsonObject throws.
            json.asJsonObject.addProperty("style", styleKey)
            json
        } else null
    }

}
