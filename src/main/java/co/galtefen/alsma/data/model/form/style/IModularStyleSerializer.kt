/*
 * Turns a style of type T into a Gson JSON element, possibly null.
 */
package co.galtefen.alsma.data.model.form.style

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext

interface IModularStyleSerializer<T: IStyle> {
    fun serialize(style:T, context: JsonSerializationContext): JsonElement?
}
