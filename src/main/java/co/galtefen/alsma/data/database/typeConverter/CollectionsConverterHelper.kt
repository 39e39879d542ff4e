package co.galtefen.alsma.data.database.typeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object CollectionsConverterHelper {

    // reified so the full generic type (e.g. element type of a list) reaches Gson
    inline fun <reified T> jsonToCollectionOfObjects(gson: Gson, string: String): T {
        // The anonymous TypeToken subclass captures T, for example List<ContextModelResponse>, so
        // Gson builds real elements instead of generic maps.
        return gson.fromJson<T>(string, object : TypeToken<T>() {}.type)
    }
}
