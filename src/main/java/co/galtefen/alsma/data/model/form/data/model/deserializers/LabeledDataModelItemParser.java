/*
 * Picks the concrete labeled item class when Gson reads or writes JSON. On reading, an object that
 * has a url member becomes a UrlFormDataModelItem and any other object becomes a
 * ValueFormDataModelItem. On writing, the item's runtime class is used in the same way.
 */
package co.galtefen.alsma.data.model.form.data.model.deserializers;

import co.galtefen.alsma.data.model.form.data.model.UrlFormDataModelItem;
import co.galtefen.alsma.data.model.form.data.model.ValueFormDataModelItem;
import co.galtefen.alsma.data.model.form.data.model.base.ILabeledFormDataModelItem;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class LabeledDataModelItemParser implements JsonDeserializer<ILabeledFormDataModelItem>, JsonSerializer<ILabeledFormDataModelItem> {
    @Override
    public ILabeledFormDataModelItem deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        // getAsJsonObject throws for input that is not an object. A url set to JSON null still
        // counts as present, because get returns null only for a member that is absent.
        if(jsonElement.getAsJsonObject().get("url") != null) {
            return jsonDeserializationContext.deserialize(jsonElement, UrlFormDataModelItem.class);
        } else {
            return jsonDeserializationContext.deserialize(jsonElement, ValueFormDataModelItem.class);
        }
    }

    @Override
    public JsonElement serialize(ILabeledFormDataModelItem labeledFormDataModelItem, Type type, JsonSerializationContext jsonSerializationContext) {
        // Any item that is not a UrlFormDataModelItem is written as a ValueFormDataModelItem,
        // which mirrors the url check used when reading.
        Class clazz = (labeledFormDataModelItem instanceof UrlFormDataModelItem) ? UrlFormDataModelItem.class : ValueFormDataModelItem.class;
        return jsonSerializationContext.serialize(labeledFormDataModelItem, clazz);
    }
}
