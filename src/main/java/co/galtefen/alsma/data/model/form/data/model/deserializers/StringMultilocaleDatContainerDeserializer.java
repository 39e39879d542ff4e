/*
 * Gson deserializer that builds a StringMultilocaleDataContainer, a language id paired with a
 * string value. It reads either a bare primitive or an object with lang_id and value members.
 */
package co.galtefen.alsma.data.model.form.data.model.deserializers;

import co.galtefen.alsma.data.model.form.data.model.multilangual.StringMultilocaleDataContainer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class StringMultilocaleDatContainerDeserializer implements JsonDeserializer<StringMultilocaleDataContainer> {
    @Override
    public StringMultilocaleDataContainer deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {
        if(jsonElement.isJsonPrimitive()) {
            // A bare primitive carries no language, so the language id is left null.
            return new StringMultilocaleDataContainer(null, jsonElement.getAsString());
        } else if(jsonElement.isJsonObject()) {
            JsonObject result = jsonElement.getAsJsonObject();

            JsonElement langElement = result.get("lang_id");
            JsonElement valueElement = result.get("value");

            // Absent and JSON null members both become null. For example, {"value":"hi"} gives a
            // null language id and the value hi. A lang_id that is not numeric fails in getAsLong.
            return new StringMultilocaleDataContainer((langElement != null && !langElement.isJsonNull()) ? langElement.getAsLong() : null,
                    (valueElement != null && !valueElement.isJsonNull()) ? valueElement.getAsString() : null);
        } else {
            // Arrays are rejected with an IllegalArgumentException.
            throw new IllegalArgumentException("StringMultilocaleDatContainerDeserializer. Expected primitive or object but was " + jsonElement);
        }
    }
}
