/*
 * Maps table style keys to concrete style classes for Gson in both directions. deserialize chooses
 * a class from the key and hands the JSON to the context. serialize chooses a key from the
 * object's runtime class, lets the context write the object, then adds that key as a "style"
 * property. Both tables hold the same eight key/class pairs, so a style written here carries a key
 * that reads back into the same class; any other key or class yields null.
 */
package co.galtefen.alsma.data.deserializer

import co.galtefen.alsma.data.model.form.style.IModularStyleDeserializer
import co.galtefen.alsma.data.model.form.style.IModularStyleSerializer
import co.galtefen.alsma.data.model.form.style.table.FlexibleContentStyle
import co.galtefen.alsma.data.model.form.style.table.ITableStyle
import co.galtefen.alsma.data.model.form.style.table.TableBgColorStyle
import co.galtefen.alsma.data.model.form.style.table.separator.TableSeparatorColorStyle
import co.galtefen.alsma.data.model.form.style.table.separator.TableSeparatorSizeStyle
import co.galtefen.alsma.data.model.form.style.table.tableTitle.TableTitleColor
import co.galtefen.alsma.data.model.form.style.table.tiles.TableTileBorderColor
import co.galtefen.alsma.data.model.form.style.table.tiles.TableTileColor
import co.galtefen.alsma.data.model.form.style.table.tiles.TableTileNoShadow

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext

class TableStyleDeserializer : IModularStyleDeserializer<ITableStyle>, IModularStyleSerializer<ITableStyle> {
    /**
     * Unknown keys return null instead of throwing; for example, "table_foo" gives null. The key
     * "table_tile_bg_color" maps to TableTileColor.
     */
    override fun deserialize(key: String, json: JsonElement, context: JsonDeserializationContext): ITableStyle? = when (key) {
        "table_bg_color" -> context.deserialize<ITableStyle>(json, TableBgColorStyle::class.java)
        "table_separator_size" -> context.deserialize<ITableStyle>(json, TableSeparatorSizeStyle::class.java)
        "table_separator_color" -> context.deserialize<ITableStyle>(json, TableSeparatorColorStyle::class.java)
        "table_title_color" -> context.deserialize<ITableStyle>(json, TableTitleColor::class.java)
        "table_tile_bg_color" -> context.deserialize<ITableStyle>(json, TableTileColor::class.java)
        "table_tile_border_color" -> context.deserialize<ITableStyle>(json, TableTileBorderColor::class.java)
        "content_flexible" -> context.deserialize<ITableStyle>(json, FlexibleContentStyle::class.java)
        "table_tile_no_shadow" -> context.deserialize<ITableStyle>(json, TableTileNoShadow::class.java)

        else -> null
    }

    override fun serialize(style: ITableStyle, context: JsonSerializationContext): JsonElement? = style.let {
        // Matching is on the exact runtime class, so a subclass of any listed style falls to else
        // and the method returns null.
        val key = when (style::class.java) {
            TableBgColorStyle::class.java -> "table_bg_color"
            TableSeparatorColorStyle::class.java -> "table_separator_color"
            TableSeparatorSizeStyle::class.java -> "table_separator_size"
            TableTitleColor::class.java -> "table_title_color"
            TableTileColor::class.java -> "table_tile_bg_color"
            TableTileBorderColor::class.java -> "table_tile_border_color"
            TableTileNoShadow::class.java -> "table_tile_no_shadow"
            FlexibleContentStyle::class.java -> "content_flexible"

            else -> null
        }

        key?.let {
            // Passing the concrete class makes the context write that class's own fields instead
            // of treating the object as the interface type.
            val result = context.serialize(style, style::class.java)
            // asJsonObject requires the written form to be a JSON object; a TableTileColor, for
            // example, ends up with "style": "table_tile_bg_color".
            result.asJsonObject.addProperty("style", key)
            result
        }
    }
}
