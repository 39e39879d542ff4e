/*
 * Gson deserializer that builds an ImageFormDataModel, holding an id and a url, from either a bare
 * primitive or an object with optional id and url members.
 */
package co.galtefen.alsma.data.model.form.data.model.deserializers;

import co.galtefen.alsma.data.model.form.data.model.ImageFormDataModel;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ImageFormDataModelDeserializer implements JsonDeserializer<ImageFormDataModel> {

    private static final String ID = "id";
    private static final String URL = "url";

    @Override
    public ImageFormDataModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json.isJsonNull()) { return null; }
        if(json.isJsonPrimitive()) {
            // A bare primitive is taken as the id, with no url; a number is stored in its string
            // form.
            return new ImageFormDataModel(json.getAsString(), null);
        }
        else if(json.isJsonObject()) {
            JsonObject obj = json.getAsJsonObject();
            JsonElement id = obj.get(ID);
            JsonElement url = obj.get(URL);

            // A member that is missing, null or not a primitive becomes null instead of causing an
            // error. For example, {"url":"x"} gives a null id and url x.
            return new ImageFormDataModel(
                    (id != null && id.isJsonPrimitive()) ? id.getAsString() : null,
                    (url != null && url.isJsonPrimitive()) ? url.getAsString() : null
            );

        } else {
            // Arrays are rejected with an IllegalArgumentException, not a JsonParseException.
            throw new IllegalArgumentException("Expected JsonPrimitive or JsonObject but got " + json);
        }
    }
}
