/*
 * Gson adapter that passes a JsonElementFormDataModel through as its raw JSON element in both
 * directions, so arbitrary JSON stays unparsed.
 */
package co.galtefen.alsma.data.model.form.data.model.deserializers;

import co.galtefen.alsma.data.model.form.data.model.JsonElementFormDataModel;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class JsonElementDataModelSerializer implements JsonSerializer<JsonElementFormDataModel>, JsonDeserializer<JsonElementFormDataModel> {
    @Override
    public JsonElement serialize(JsonElementFormDataModel jsonElementFormDataModel, Type type, JsonSerializationContext jsonSerializationContext) {
        // The stored element itself is returned, with no wrapper and no copy made here.
        return jsonElementFormDataModel.getValue();
    }

    @Override
    public JsonElementFormDataModel deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        JsonElementFormDataModel model = new JsonElementFormDataModel();

        // Any shape is accepted, whether object, array or primitive; nothing is validated.
        model.setValue(jsonElement);
        return model;
    }
}
