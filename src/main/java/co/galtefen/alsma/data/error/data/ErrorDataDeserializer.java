/*
 * Gson adapter that turns the error-data JSON object into a map from each key to an IErrorData.
 * The key "accounts" becomes MultipleAccountsData wrapping a list of StructuredListItem. The key
 * "terms_and_conds" becomes TermsAndCondsData. Other keys keep only string or boolean primitives.
 */
package co.galtefen.alsma.data.error.data;

import co.galtefen.alsma.data.model.MultipleAccountsData;
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.data.model.TermsAndCondsData;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ErrorDataDeserializer implements JsonDeserializer<Map<String, IErrorData>> {

    @Override
    public Map<String, IErrorData> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        Map<String, IErrorData> errorData = new HashMap<>();

        // A JSON array, primitive or null gives null rather than an empty map, so callers must
        // handle both.
        if(!json.isJsonObject()) {
            return null;
        }

        Set<Map.Entry<String, JsonElement>> entrySet = json.getAsJsonObject().entrySet();

        for (Map.Entry<String, JsonElement> entry : entrySet) {
            // Every key is stored even when parseErrorData returns null, so containsKey can be
            // true while the value is null.
            errorData.put(entry.getKey(), parseErrorData(entry, context));
        }

        return errorData;
    }

    private IErrorData parseErrorData(Map.Entry<String, JsonElement> entry, JsonDeserializationContext context) {
        switch (entry.getKey()) {
            case "accounts":
                // The anonymous TypeToken keeps the generic element type, so the elements are read
                // as StructuredListItem rather than as generic maps.
                List<StructuredListItem> list = context.deserialize(entry.getValue(), new TypeToken<List<StructuredListItem>>() {
                }.getType());
                return new MultipleAccountsData(list);
            case "terms_and_conds":
                return context.deserialize(entry.getValue(), TermsAndCondsData.class);
            default:
                // Numbers, arrays, objects and nulls under other keys fall through to null; for
                // example {"msg":"x","flag":true,"n":3} maps msg to StringErrorData, flag to
                // BooleanErrorData and n to null.
                if(entry.getValue().isJsonPrimitive() && ((JsonPrimitive) entry.getValue()).isString()) {
                    return new StringErrorData(entry.getValue().getAsString());
                }
                if(entry.getValue().isJsonPrimitive() && ((JsonPrimitive) entry.getValue()).isBoolean()) {
                    return new BooleanErrorData(entry.getValue().getAsBoolean());
                }
        }

        return null;
    }
}
