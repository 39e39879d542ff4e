/*
 * Gson adapter for StructuredTableItem that keeps every non-null JSON field, known or not, in a
 * data map alongside the typed fields. Reading fills the typed fields with a separate Gson
 * instance, then copies the raw entries into the map. Writing emits the typed fields first and
 * then every map entry.
 */
package co.galtefen.alsma.data.deserializer;

import co.galtefen.alsma.data.model.StructuredTableItem;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class StructuredTableItemSerializerDeserializer implements JsonDeserializer<StructuredTableItem>, JsonSerializer<StructuredTableItem> {
    /**
     * Uses a plain Gson rather than the context. When this adapter is registered for
     * StructuredTableItem, asking the context for that type would route straight back here.
     * Adapters registered on the outer Gson are not applied to this inner parse.
     */
    Gson mGson = new Gson();

    @Override
    public StructuredTableItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The input must be a JSON object; otherwise getAsJsonObject throws IllegalStateException.
        JsonObject jsonObject = json.getAsJsonObject();
        StructuredTableItem result = mGson.fromJson(json, StructuredTableItem.class);
        final Map<String, JsonElement> dataMap = new HashMap<>(jsonObject.size());
        for(Map.Entry<String, JsonElement> kv : jsonObject.entrySet()) {
            // keep every field except JSON nulls
            final JsonElement value = kv.getValue();
            // For example, {"id":1,"x":null,"y":"a"} keeps id and y. Typed fields such as id also
            // land in the map.
            if(value.isJsonObject() || value.isJsonArray()|| value.isJsonPrimitive()) {
                dataMap.put(kv.getKey(), kv.getValue());
            }
        }
        result.setDataMap(dataMap);
        return result;
    }

    @Override
    public JsonElement serialize(StructuredTableItem src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        // addProperty stores a null getter result as JSON null.
        jsonObject.addProperty("id", src.getId());
        jsonObject.addProperty("sp_object_id", src.getSpObjectId());
        jsonObject.addProperty("slug", src.getSlug());
        jsonObject.addProperty("on_click_view_id", src.getOnClickViewId());
        jsonObject.addProperty("sp_object_type_sn", src.getSpObjectType());
        jsonObject.addProperty("url", src.getUrl());
        jsonObject.add("on_click_view_filters", context.serialize(src.getOnClickViewFilters()));
        // Map entries are added last, and JsonObject.add replaces an existing key. So a map value
        // under a key such as "id" overrides the typed field written above.
        for(Map.Entry<String, JsonElement> pair : src.getDataMap().entrySet()) {
            jsonObject.add(pair.getKey(), pair.getValue());
        }
        return jsonObject;
    }
}
