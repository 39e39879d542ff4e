/*
 * Turns a JSON object whose keys name fields into a FieldOptionsDataCollection, and turns it back.
 * Each entry's value is parsed through the context as a FormFieldUpdateModel, then wrapped
 * together with its key and its raw JSON. The list is then sorted by order. Serialization rebuilds
 * the object from each model's stored raw element, placed under its data name, so the parsed model
 * is not serialized again.
 */
package co.galtefen.alsma.data.model.form.data.model.deserializers;

import co.galtefen.alsma.data.model.form.data.model.FieldOptionsDataCollection;
import co.galtefen.alsma.data.model.form.data.model.FieldOptionsFormDataModel;
import co.galtefen.alsma.data.model.form.field.FormFieldUpdateModel;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;

public class FieldOptionsDataModelDeserializer implements JsonDeserializer<FieldOptionsDataCollection>, JsonSerializer<FieldOptionsDataCollection> {

    @Override
    public FieldOptionsDataCollection deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {

        // Input that is not an object gives null, not an empty collection.
        if(jsonElement.isJsonObject()) {
            JsonObject updateDataObject = jsonElement.getAsJsonObject();

            return parseFieldOptionsObject(context, updateDataObject);
        }

        return null;
    }

    @Override
    public JsonElement serialize(FieldOptionsDataCollection src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject result = new JsonObject();

        // Output follows the sorted list order. If two models share a data name, the later one
        // replaces the earlier one in the JsonObject.
        for(FieldOptionsFormDataModel dataModel: src.getUpdateData()) {
            result.add(dataModel.getDataName(), dataModel.getRawData());
        }

        return result;
    }

    private FieldOptionsDataCollection parseFieldOptionsObject(JsonDeserializationContext context, JsonObject updateDataObject) {
        FieldOptionsDataCollection result = new FieldOptionsDataCollection();

        for(Map.Entry<String, JsonElement> entry : updateDataObject.entrySet()) {
            String key = entry.getKey();

            // Parsing goes through the context, so any adapter registered for FormFieldUpdateModel
            // applies; entries that come back null are dropped.
            FormFieldUpdateModel updateModel = context.deserialize(entry.getValue(), TypeToken.get(FormFieldUpdateModel.class).getType());

            if(updateModel != null && key != null) {
                FieldOptionsFormDataModel dataModel = new FieldOptionsFormDataModel(key, updateModel);
                // The raw element is kept so that serialize can write the entry back exactly as it
                // was received.
                dataModel.setRawData(entry.getValue());

                result.getUpdateData().add(dataModel);
            }
        }

        // Collections.sort is stable, so entries with equal order keep their key order. For
        // example, keys a, b, c with orders 3, 1, 3 end up as b, a, c.
        Collections.sort(result.getUpdateData(), (o1, o2) -> {
            if(o1.getOrder() > o2.getOrder()) {
                return 1;
            } else if(o1.getOrder() < o2.getOrder()) {
                return -1;
            } else {
                return 0;
            }
        });

        return result;
    }
}
