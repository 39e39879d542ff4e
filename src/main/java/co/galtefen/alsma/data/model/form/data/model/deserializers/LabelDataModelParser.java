/*
 * Gson adapter that maps a LabeledFormDataModel to and from a JSON array of labeled items. Each
 * item is handed to whatever adapter is registered for ILabeledFormDataModelItem.
 */
package co.galtefen.alsma.data.model.form.data.model.deserializers;

import co.galtefen.alsma.data.model.form.data.model.LabeledFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.base.ILabeledFormDataModelItem;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class LabelDataModelParser implements JsonDeserializer<LabeledFormDataModel>, JsonSerializer<LabeledFormDataModel> {

    @Override
    public LabeledFormDataModel deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        // The list is parsed with the interface as its element type, so the concrete item classes
        // come from the adapter registered for that interface.
        List<ILabeledFormDataModelItem> value = jsonDeserializationContext.deserialize(jsonElement, new TypeToken<List<ILabeledFormDataModelItem>>(){}.getType());

        // A null list gives a null model rather than an empty one.
        return (value == null) ? null : new LabeledFormDataModel(value);
    }

    @Override
    public JsonElement serialize(LabeledFormDataModel labeledFormDataModel, Type type, JsonSerializationContext jsonSerializationContext) {
        // The model is passed to the context under the item-list type, so each element is written
        // through the item adapter.
        return jsonSerializationContext.serialize(labeledFormDataModel, new TypeToken<List<ILabeledFormDataModelItem>>(){}.getType());
    }
}
