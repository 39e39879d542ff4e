/*
 * Turns a Gson element whose value is a string of JSON text into an IMediaChatMessage, by parsing
 * that text into a tree and having the Gson context map the tree onto the concrete
 * MediaChatMessage class.
 */
package co.galtefen.alsma.data.socket.parser;

import co.galtefen.alsma.data.models.media_chat.IMediaChatMessage;
import co.galtefen.alsma.data.models.media_chat.MediaChatMessage;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

public class IMediaChatMessageDeserializer implements JsonDeserializer<IMediaChatMessage> {

    private static final String DATA_ID_KEY = "data";
    private static final String REMOTE_ID_KEY = "remoteId";
    private static final String SID_ID_KEY = "sid";
    private static final String THIS_ID_KEY = "thisId";

    @Override
    public IMediaChatMessage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        System.out.println();
        // This needs a string primitive, since Gson's getAsString fails on a JSON object or null.
        String value = json.getAsString();

        // The message arrives as a JSON string that itself contains JSON
        JsonElement mapElement = new JsonParser().parse(value);

        // Asking for the concrete class rather than the interface gives the context a plain type
        // to map the parsed tree onto.
        return context.deserialize(mapElement, MediaChatMessage.class);
    }
}
