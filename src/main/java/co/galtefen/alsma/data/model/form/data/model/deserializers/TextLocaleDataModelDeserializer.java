/*
 * Gson deserializer that builds a TextLocaleFormDataModel: a list of per-language string
 * containers plus an optional tid. A bare primitive becomes a one-entry list with no language. An
 * object supplies the tid and a value array, and each array element is parsed through the adapter
 * registered for StringMultilocaleDataContainer.
 */
package co.galtefen.alsma.data.model.form.data.model.deserializers;

import co.galtefen.alsma.data.model.form.data.model.multilangual.StringMultilocaleDataContainer;
import co.galtefen.alsma.data.model.form.data.model.multilangual.TextLocaleFormDataModel;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TextLocaleDataModelDeserializer implements JsonDeserializer<TextLocaleFormDataModel> {

    @Override
    public TextLocaleFormDataModel deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        if(jsonElement.isJsonPrimitive()) {
            TextLocaleFormDataModel dataModel = new TextLocaleFormDataModel();
            // The list has to be set first, because getValue is read back on the next line to add
            // the single entry.
            dataModel.setValue(new ArrayList<>());
            // For example, "Hello" gives one container with a null language id and the value
            // Hello.
            dataModel.getValue().add(new StringMultilocaleDataContainer(null, jsonElement.getAsString()));

            return dataModel;
        } else if(jsonElement.isJsonObject()) {
            TextLocaleFormDataModel dataModel = new TextLocaleFormDataModel();

            JsonElement tid = jsonElement.getAsJsonObject().get("tid");
            JsonElement value = jsonElement.getAsJsonObject().get("value");

            // A tid that is absent or JSON null leaves the tid null; a numeric tid is stored as a
            // string.
            dataModel.setTid((tid != null && !tid.isJsonNull()) ? tid.getAsString() : null);

            // If value is absent or null, setValue is skipped and the model keeps whatever value
            // its constructor gave it.
            if(value != null && !value.isJsonNull()) {
                dataModel.setValue(jsonDeserializationContext.deserialize(value, new TypeToken<List<StringMultilocaleDataContainer>>() {
                }.getType()));
            }

            return dataModel;
        } else {
            // Arrays are rejected with a JsonParseException.
            throw new JsonParseException("Error parse TextLocaleFormDataModel. Expected string or object but was " + jsonElement);
        }
    }
}
