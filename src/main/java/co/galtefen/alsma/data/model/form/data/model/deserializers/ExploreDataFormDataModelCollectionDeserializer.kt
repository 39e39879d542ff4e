/*
 * Gson deserializer that builds an ExploreDataFormDataModelCollection from a JSON array. It has
 * the context decode the array as a list of ExploreDataFormDataModel entries, then wraps that
 * list.
 */
package co.galtefen.alsma.data.model.form.data.model.deserializers

import co.galtefen.alsma.data.model.form.data.model.ExploreDataFormDataModelCollection

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

class ExploreDataFormDataModelCollectionDeserializer: JsonDeserializer<ExploreDataFormDataModelCollection> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ExploreDataFormDataModelCollection? {
        if (json == null) {
            return null
        }

        // A JSON object or a primitive yields null, not an empty collection.
        if (!json.isJsonArray) {
            return null
        }

        // The TypeToken keeps the generic element type, which a plain List class would lose; a
        // null context throws here.
        val list: List<ExploreDataFormDataModelCollection.ExploreDataFormDataModel>? = context!!.deserialize(
                                                                                                    json,
                                                                                                    object: TypeToken<List<ExploreDataFormDataModelCollection.ExploreDataFormDataModel>>() {}
                                                                                                        .getType())

        return ExploreDataFormDataModelCollection(list)
    }
}
