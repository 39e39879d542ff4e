/*
 * Translates label style objects between JSON and typed classes. The caller supplies a string key,
 * and the Gson context deserializes the element into the class that key names. Serialization finds
 * a key from the object's exact class, lets the context write its fields, then adds the key under
 * "style". The key sets are not fully symmetric, so a read followed by a write can change the key.
 * Unknown keys or classes give null.
 */
package co.galtefen.alsma.data.deserializer

import co.galtefen.alsma.data.model.form.style.IModularStyleDeserializer
import co.galtefen.alsma.data.model.form.style.IModularStyleSerializer
import co.galtefen.alsma.data.model.form.style.label.ILabelStyle
import co.galtefen.alsma.data.model.form.style.label.LabelFontCase
import co.galtefen.alsma.data.model.form.style.label.LabelFontDecoration
import co.galtefen.alsma.data.model.form.style.label.LabelFontSize
import co.galtefen.alsma.data.model.form.style.label.LabelFontStyle
import co.galtefen.alsma.data.model.form.style.label.LabelHAlign
import co.galtefen.alsma.data.model.form.style.label.LabelTextColor
import co.galtefen.alsma.data.model.form.style.label.LabelVAlign
import co.galtefen.alsma.data.model.form.style.title.TitleFontWeight

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext

class LabelStyleDeserializer : IModularStyleDeserializer<ILabelStyle>, IModularStyleSerializer<ILabelStyle> {

    override fun deserialize(
        key: String,
        json: JsonElement,
        context: JsonDeserializationContext
    ): ILabelStyle? {

        // Two keys read into LabelTextColor. A style read under label_font_color is written back
        // under label_text_color, because the serialize table maps that class to only one key.
        return when (key) {
            "label_font_color" -> context.deserialize(json, LabelTextColor::class.java)
            "label_font_size" -> context.deserialize(json, LabelFontSize::class.java)
            "label_font_style" -> context.deserialize(json, LabelFontStyle::class.java)
            "label_text_decoration" -> context.deserialize(
                json,
                LabelFontDecoration::class.java
            )
            "label_font_case" -> context.deserialize(json, LabelFontCase::class.java)
            "label_h_align" -> context.deserialize(json, LabelHAlign::class.java)
            "label_v_align" -> context.deserialize(json, LabelVAlign::class.java)
            "label_font_weight" -> context.deserialize(json, TitleFontWeight::class.java)
            "label_text_color" -> context.deserialize(json, LabelTextColor::class.java)
            else -> null
        }
    }

    override fun serialize(style: ILabelStyle, context: JsonSerializationContext): JsonElement? {
        // Matching is on the exact runtime class, so only these eight classes produce a key. Font
        // weight reuses TitleFontWeight under the label_font_weight key.
        val styleKey = when (style.javaClass) {
            LabelTextColor::class.java -> "label_text_color"
            LabelFontSize::class.java -> "label_font_size"
            LabelFontStyle::class.java -> "label_font_style"
            LabelFontDecoration::class.java -> "label_text_decoration"
            LabelFontCase::class.java -> "label_font_case"
            LabelHAlign::class.java -> "label_h_align"
            LabelVAlign::class.java -> "label_v_align"
            TitleFontWeight::class.java -> "label_font_weight"
            else -> null
        }

        // A null key means the style is skipped rather than written without a style field.
        // Otherwise asJsonObject requires the context output to be a JSON object.
        return if (styleKey != null) {
            val json = context.serialize(style, style.javaClass)
            json.asJsonObject.addProperty("style", styleKey)
            json
        } else null
    }

}
