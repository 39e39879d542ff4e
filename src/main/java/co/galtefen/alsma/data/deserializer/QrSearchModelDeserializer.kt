/*
 * Reads a QR scan search result in one of two shapes. A bare primitive becomes the search value
 * alone. An object may supply view_info, items and search_value, each optional. Nested view_info
 * and items go through the Gson context and stay null when no context is given. A null element or
 * an array gives null.
 */
package co.galtefen.alsma.data.deserializer

import co.galtefen.alsma.data.models.device.QrScanSearchModel
import co.galtefen.alsma.data.models.device.SimpleIdModel

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import timber.log.Timber

internal class QrSearchModelDeserializer : JsonDeserializer<QrScanSearchModel> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): QrScanSearchModel? {
        if (json == null) {
            return null
        }

        // The full raw JSON is logged at info level on every call that gets this far.
        Timber.i("qr json: %s", json.toString())
        if (json.isJsonPrimitive) {
            return QrScanSearchModel(viewInfo = null, items = null, searchValue = json.asString)
        } else if (json.isJsonObject) {
            val viewInfo = if (json.asJsonObject.has("view_info") && context != null) {
                context.deserialize<SimpleIdModel>(
                    json.asJsonObject.get("view_info"),
                    SimpleIdModel::class.java
                )
            } else null

            val items = if (json.asJsonObject.has("items") && context != null) {
                val listType = object : TypeToken<List<SimpleIdModel?>?>() {}.type
                context.deserialize<List<SimpleIdModel>>(json.asJsonObject.get("items"), listType)
            } else null

            val searchValue = if (json.asJsonObject.has("search_value") &&
                !json.asJsonObject.get("search_value").isJsonNull
            ) {
                // A non-null search_value must be a primitive. An object or array there makes
                // getAsJsonPrimitive throw.
                json.asJsonObject.getAsJsonPrimitive("search_value").asString
            } else null

            return QrScanSearchModel(viewInfo, items, searchValue)
        }
        return null

    }

}
