/*
 * Gson adapter for Relay, whose JSON form is an object keyed by user id. Each value in that object
 * holds isSpeaking and timestamp. Reading turns every entry into a RelayMessage that carries its
 * position in the object. Writing rebuilds the object from the messages' IRelayable view. In both
 * directions, a timestamp of -1 in memory stands for JSON null.
 */
package co.galtefen.alsma.data.deserializer;

import co.galtefen.alsma.webrtc.call.data_channel.IRelayable;
import co.galtefen.alsma.webrtc.call.data_channel.Relay;

import com.annimon.stream.Stream;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RelayTypeAdapter implements JsonDeserializer<Relay>, JsonSerializer<Relay> {
    public static final String IS_SPEAKING = "isSpeaking";
    public static final String TIMESTAMP = "timestamp";

    @Override
    public Relay deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if(!json.isJsonObject()) {
            return null;
        }
        // indexed pairs each entry with its zero-based position in iteration order, which Gson's
        // JsonObject keeps as insertion order. For {"a":…,"b":…}, user a gets index 0 and b gets
        // 1.
        List<Relay.RelayMessage> relayMessages = Stream.of(json.getAsJsonObject().entrySet())
                .indexed()
                .map(p -> {
                    JsonObject value = p.getSecond().getValue().getAsJsonObject();
                    int index = p.getFirst();
                    String userId = p.getSecond().getKey();
                    // A JSON null timestamp becomes -1, the same marker that serialize turns back
                    // into null.
                    long timeStamp = value.get(TIMESTAMP).isJsonNull() ? -1 : value.get(TIMESTAMP).getAsLong();
                    boolean isSpeaking = value.get(IS_SPEAKING).getAsBoolean();

                    return new Relay.RelayMessage(userId, timeStamp, isSpeaking, index);
                }).collect(ArrayList::new, List::add);

        return new Relay(relayMessages);
    }

    @Override
    public JsonElement serialize(Relay src, Type typeOfSrc, JsonSerializationContext context) {
        if(src.getMessageData() == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject jsonObject = new JsonObject();
        for(IRelayable message : src.getMessageData()) {
            JsonObject body = new JsonObject();
            body.addProperty(IS_SPEAKING, message.isSpeaking());
            // The index is not written. Two messages with the same user id collapse into one key,
            // with the later one replacing the earlier.
            body.addProperty(TIMESTAMP, message.getTimeStamp() == -1 ? null : message.getTimeStamp());
            jsonObject.add(message.getUserId(), body);
        }
        return jsonObject;
    }
}
