/*
 * Gson deserializer that wraps the string form of a JSON primitive in a RealmString.
 */
package co.galtefen.alsma.data.deserializer;

import co.galtefen.alsma.utils.RealmString;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class RealmStringDeserializer implements JsonDeserializer<RealmString> {
    @Override
    public RealmString deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // Numbers and booleans are taken as their text, so 5 becomes "5". Objects and arrays give
        // null.
        if(json.isJsonPrimitive()) {
            return new RealmString(json.getAsString());
        }
        return null;
    }
}
