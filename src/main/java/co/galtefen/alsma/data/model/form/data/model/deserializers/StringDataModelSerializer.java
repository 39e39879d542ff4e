/*
 * Gson adapter that stores a StringFormDataModel as a bare JSON string in both directions.
 */
package co.galtefen.alsma.data.model.form.data.model.deserializers;

import co.galtefen.alsma.data.model.form.data.model.StringFormDataModel;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class StringDataModelSerializer implements JsonSerializer<StringFormDataModel>, JsonDeserializer<StringFormDataModel> {

    @Override
    public JsonElement serialize(StringFormDataModel stringFormDataModel, Type type, JsonSerializationContext jsonSerializationContext) {
        // A null model or a null value is written as "" and never as JSON null, so a null value
        // reads back as an empty string.
        return new JsonPrimitive((stringFormDataModel != null && stringFormDataModel.getValue() != null) ? stringFormDataModel.getValue() : "");
    }

    @Override
    public StringFormDataModel deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {
        // Only string primitives pass here; numbers and booleans are rejected even though
        // getAsString could read them.
        if(jsonElement.isJsonPrimitive() && jsonElement.getAsJsonPrimitive().isString()) {
            StringFormDataModel model = new StringFormDataModel();

            model.setValue(jsonElement.getAsString());

            return model;
        } else {
            // Objects, arrays and primitives that are not strings all end in a JsonParseException.
            throw new JsonParseException("Error parsing StringFormDataModel! Expected String but was " + jsonElement);
        }
    }
}
