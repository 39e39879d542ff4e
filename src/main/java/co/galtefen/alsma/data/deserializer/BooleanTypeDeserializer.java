/*
 * Gson deserializer that reads booleans leniently from JSON booleans, numbers or strings, and
 * returns null for anything else.
 */
package co.galtefen.alsma.data.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class BooleanTypeDeserializer implements JsonDeserializer<Boolean> {

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json.isJsonPrimitive()) {
            if (json.getAsJsonPrimitive().isBoolean()) {
                return Boolean.valueOf(json.getAsBoolean());
            } else if (json.getAsJsonPrimitive().isNumber()) {
                // Any value whose integer part is above zero counts as true. So 1 and 2 give true,
                // while 0, negatives and 0.5 (truncated to 0) give false.
                return json.getAsInt() > 0;
            } else if (json.getAsJsonPrimitive().isString()) {
                final String string = json.getAsString().toLowerCase();
                // Letter forms are compared after lowercasing, so "T", "True" and "FALSE" are
                // accepted.
                if (string.equals("f") || string.equals("false")) {
                    return false;
                }
                if (string.equals("t") || string.equals("true")) {
                    return true;
                }
                // Any other string must parse as an int. For example, "3" gives true, "0" gives
                // false, and text such as "yes" throws NumberFormatException.
                return Integer.valueOf(json.getAsString()) > 0;
            }
        }
        return null;
    }
}
