/*
 * Gson deserializer that reads an ExploreAccessItem only from a JSON object and returns null for
 * any other shape, such as a string or an array.
 */
package co.galtefen.alsma.data.model.form.data.model.deserializers;

import co.galtefen.alsma.data.response.ExploreAccessItem;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ExploreAccessItemDeserializer implements JsonDeserializer<ExploreAccessItem> {

    /**
     * This plain Gson has no custom adapters, so parsing here does not re-enter this deserializer.
     */
    private Gson mGson = new Gson();

    @Override
    public ExploreAccessItem deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        if(jsonElement.isJsonObject()) {
            return mGson.fromJson(jsonElement, ExploreAccessItem.class);
        } else {
            return null;
        }
    }
}
