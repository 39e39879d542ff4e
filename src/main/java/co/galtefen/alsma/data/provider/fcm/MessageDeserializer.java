/*
 * Gson adapter that picks the concrete IMessage class from a "type" field in the JSON object. It
 * then hands parsing to Gson with that class. Anything it cannot map yields null rather than an
 * exception: a non-object, a missing or non-primitive "type", or an unknown type value.
 */
package co.galtefen.alsma.data.provider.fcm;

import co.galtefen.alsma.data.model.message.ChatMessageImpl;
import co.galtefen.alsma.data.model.message.IMessage;
import co.galtefen.alsma.data.model.message.MediaMessageImpl;
import co.galtefen.alsma.data.model.message.ViewMessageImpl;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class MessageDeserializer implements JsonDeserializer<IMessage> {
    private static final String KEY_TYPE = "type";

    @Override
    public IMessage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // JSON null or an array yields no message instead of failing the whole parse.
        if (json == null || !json.isJsonObject()) {
            return null;
        }

        JsonElement typeElement = json.getAsJsonObject().get(KEY_TYPE);
        if (typeElement == null || !typeElement.isJsonPrimitive()) {
            return null;
        }

        // getAsString also accepts numbers and booleans, so {"type": 5} becomes "5" and falls
        // through to null.
        String type = typeElement.getAsString();
        if (type.equals("chat_msg")) {
            // For example {"type":"chat_msg", ...} becomes a ChatMessageImpl. Naming the concrete
            // class avoids re-entering this adapter, because it is registered only for IMessage.
            return context.deserialize(json, ChatMessageImpl.class);
        } else if (type.equals("on_click_view_msg")) {
            return context.deserialize(json, ViewMessageImpl.class);
        } else if (type.equals("voip_type_msg")) {
            return context.deserialize(json, MediaMessageImpl.class);
        } else {
            // Unknown type strings, including an empty one, yield null.
            return null;
        }
    }
}
