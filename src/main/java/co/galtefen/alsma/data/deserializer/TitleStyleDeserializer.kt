/*
 * Maps title style keys to concrete style classes for Gson in both directions. deserialize picks a
 * class from the key and delegates to the context. serialize picks the key from the exact runtime
 * class, has the context write the object and stamps the key into its "style" property. Both
 * tables cover the same six key/class pairs, so output reads back into the same class, and
 * unmatched keys or classes give null.
 */
package co.galtefen.alsma.data.deserializer

import co.galtefen.alsma.data.model.form.style.IModularStyleDeserializer
import co.galtefen.alsma.data.model.form.style.IModularStyleSerializer
import co.galtefen.alsma.data.model.form.style.ad.TitleFontSize
import co.galtefen.alsma.data.model.form.style.title.ITitleStyle
import co.galtefen.alsma.data.model.form.style.title.TitleFontWeight
import co.galtefen.alsma.data.model.form.style.title.TitleTextAlign
import co.galtefen.alsma.data.model.form.style.title.ornament.TitleOrnamentDecorationColor
import co.galtefen.alsma.data.model.form.style.title.ornament.TitleOrnamentDecorationSize
import co.galtefen.alsma.data.model.form.style.title.ornament.TitleOrnamentDecorationType

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext

class TitleStyleDeserializer: IModularStyleDeserializer<ITitleStyle>, IModularStyleSerializer<ITitleStyle> {
    /**
     * The key is matched exactly, so any unlisted key, including one with different letter case,
     * returns null.
     */
    override fun deserialize(key: String, json: JsonElement, context: JsonDeserializationContext): ITitleStyle? = when (key) {
        "title_font_weight" -> context.deserialize<ITitleStyle>(json, TitleFontWeight::class.java)
        "title_decoration_ornament_color" -> context.deserialize<ITitleStyle>(json, TitleOrnamentDecorationColor::class.java)
        "title_font_size" -> context.deserialize<ITitleStyle>(json, TitleFontSize::class.java)
        "title_text_align" -> context.deserialize<ITitleStyle>(json, TitleTextAlign::class.java)
        "title_decoration_ornament_size" -> context.deserialize<ITitleStyle>(json, TitleOrnamentDecorationSize::class.java)
        "title_decoration_ornament_type" -> context.deserialize<ITitleStyle>(json, TitleOrnamentDecorationType::class.java)

        else -> null
    }

    override fun serialize(style: ITitleStyle, context: JsonSerializationContext): JsonElement? = style.let {
        // A subclass of a listed style is not matched, because Class objects are compared by
        // equality, so it gets no key.
        val key = when (style::class.java) {
            TitleFontWeight::class.java -> "title_font_weight"
            TitleFontSize::class.java -> "title_font_size"
            TitleTextAlign::class.java -> "title_text_align"
            TitleOrnamentDecorationType::class.java -> "title_decoration_ornament_type"
            TitleOrnamentDecorationSize::class.java -> "title_decoration_ornament_size"
            TitleOrnamentDecorationColor::class.java -> "title_decoration_ornament_color"

            else -> null
        }

        key?.let {
            val result = context.serialize(style, style::class.java)
            // The object must serialize to a JSON object for asJsonObject; for example, a
            // TitleTextAlign gains "style": "title_text_align".
            result.asJsonObject.addProperty("style", key)
            result
        }
    }
}
