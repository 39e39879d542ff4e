/*
 * Gson deserializer for ITextFormDataModel that produces a concrete TextFormDataModel from a bare
 * primitive or from a full object.
 */
package co.galtefen.alsma.data.model.form.data.model.deserializers;

import co.galtefen.alsma.data.model.form.data.model.TextFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.base.ITextFormDataModel;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class TextDataModelDeserializer implements JsonDeserializer<ITextFormDataModel> {

    @Override
    public TextFormDataModel deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        if(jsonElement.isJsonPrimitive()) {
            TextFormDataModel model = new TextFormDataModel();
            // Any primitive, including a number or a boolean, is stored in its string form.
            model.setValue(jsonElement.getAsString());
            return model;
        } else if(jsonElement.isJsonObject()) {
            // The target is the concrete class, so the object's fields are parsed by whatever Gson
            // uses for TextFormDataModel.
            return jsonDeserializationContext.deserialize(jsonElement, TypeToken.get(TextFormDataModel.class).getType());
        } else {
            // Arrays give null instead of an error.
            return null;
        }
    }
}
