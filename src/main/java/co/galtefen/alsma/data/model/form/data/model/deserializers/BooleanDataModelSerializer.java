/*
 * Gson adapter that writes a BooleanFormDataModel as a bare JSON primitive and reads one back. The
 * wrapper object never appears in the payload, and deserialization builds a fresh model holding
 * only the parsed value.
 */
package co.galtefen.alsma.data.model.form.data.model.deserializers;

import co.galtefen.alsma.data.model.form.data.model.BooleanFormDataModel;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class BooleanDataModelSerializer implements JsonSerializer<BooleanFormDataModel>, JsonDeserializer<BooleanFormDataModel> {
    @Override
    public JsonElement serialize(BooleanFormDataModel booleanFormDataModel, Type type, JsonSerializationContext jsonSerializationContext) {
        // Only the wrapped value is written, as a primitive, with no surrounding object.
        return new JsonPrimitive(booleanFormDataModel.getValue());
    }

    @Override
    public BooleanFormDataModel deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {

        // Any primitive gets through, not only booleans; the context's Boolean adapter decides how
        // a string or number is converted.
        if(jsonElement.isJsonPrimitive()) {
            Boolean value = context.deserialize(jsonElement, Boolean.class);

            BooleanFormDataModel model = new BooleanFormDataModel();
            model.setValue(value);

            return model;
        } else {
            // Objects and arrays fail here instead of being mapped to a default value.
            throw new JsonParseException("Error parsing BooleanFormDataModel! Expected boolean but was " + jsonElement);
        }
    }
}
