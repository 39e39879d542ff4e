/*
 * Turns a keyed Gson JSON element into a style of type T, or null.
 */
package co.galtefen.alsma.data.model.form.style

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement

interface IModularStyleDeserializer<T: IStyle> {
    fun deserialize(key: String, json: JsonElement, context: JsonDeserializationContext) : T?
}
