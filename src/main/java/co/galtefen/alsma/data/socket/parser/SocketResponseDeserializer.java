/*
 * Gson deserializer that turns one socket message object into a SocketResponse. It reads the event
 * type first, then copies the userId, timestamp and eventId strings, and then uses the event to
 * choose the class the "data" member is parsed into. Events that have no class in the switch,
 * including NONE, get a response with no data set. For example, an object whose event maps to
 * MARK_AS_READ has its data parsed as MessageMarkedAsRead and stored through setData. Input that
 * is not a JSON object yields null instead of a response.
 */
package co.galtefen.alsma.data.socket.parser;

import co.galtefen.alsma.data.models.chat.MessageMarkedAsRead;
import co.galtefen.alsma.data.models.chat.StreamPermissionsUpdate;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.data.models.device.UpdateBadgeData;
import co.galtefen.alsma.data.models.device.UpdateViewData;
import co.galtefen.alsma.data.models.media_chat.MediaChatCommand;
import co.galtefen.alsma.data.models.media_chat.MediaChatNewParticipant;
import co.galtefen.alsma.data.models.media_chat.MediaChatUpdateParts;
import co.galtefen.alsma.data.models.media_chat.MediaChatVideo;
import co.galtefen.alsma.data.socket.SocketData;
import co.galtefen.alsma.data.socket.SocketMessageType;
import co.galtefen.alsma.data.socket.SocketResponse;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class SocketResponseDeserializer implements JsonDeserializer<SocketResponse> {


    private static final String TAG = SocketResponseDeserializer.class.getName();

    public static final String USER_ID_KEY = "userId";
    public static final String EVENT_KEY = "event";
    public static final String DATA_KEY = "data";
    public static final String TIME_STAMP_KEY = "timestamp";
    public static final String EVENT_ID_KEY = "eventId";

    @Override
    public SocketResponse deserialize(JsonElement jsonElement, Type type,
                                      JsonDeserializationContext context) throws JsonParseException {
        if (jsonElement.isJsonObject()) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            SocketResponse response = new SocketResponse();
            SocketMessageType event = null;
            try {
                // An event value that is missing or that Gson cannot map to an enum constant gives
                // null. A parse failure is caught and also leaves null, so both cases fall back to
                // NONE below and never stop the whole message from being parsed.
                event = context.deserialize(jsonObject.get(EVENT_KEY), SocketMessageType.class);
            } catch (JsonParseException e) {
            }

            response.setEvent(event != null ? event : SocketMessageType.NONE);

            // These three keys must be present: a missing key makes get return null and the call
            // throws. A JSON null value also throws in getAsString.
            response.setUserId(jsonObject.get(USER_ID_KEY).getAsString());
            response.setTimeStamp(jsonObject.get(TIME_STAMP_KEY).getAsString());
            response.setEventId(jsonObject.get(EVENT_ID_KEY).getAsString());

            // Stays null for any event not handled in the switch, which is how the data member
            // comes to be skipped.
            Class dataClass = null;
            switch (response.getEvent()) {
                case CHAT_MESSAGE:
                case CHAT_DELETE_MESSAGE:
                case CHAT_MESSAGE_INVITE:
                case CHAT_ACCEPT_INVITE:
                    dataClass = SynergyChatMessage.class;
                    break;
                case MEDIA_CHAT_COMMAND:
                    dataClass = MediaChatCommand.class;
                    break;
                case MEDIA_CHAT_VIDEO:
                    dataClass = MediaChatVideo.class;
                    break;
                case CHAT_UPDATE_PARTS:
                    dataClass = MediaChatUpdateParts.class;
                    break;
                case MEDIA_CHAT_NEW_PARTICIPANT:
                    dataClass = MediaChatNewParticipant.class;
                    break;
                case UPDATE_BADGE:
                    dataClass = UpdateBadgeData.class;
                    break;
                case MARK_AS_READ:
                    dataClass = MessageMarkedAsRead.class;
                    break;
                case STREAM_PERMISSIONS_UPDATE:
                    dataClass = StreamPermissionsUpdate.class;
                    break;
                case UPDATE_VIEW:
                    dataClass = UpdateViewData.class;
                    break;
            }
            if (dataClass != null) {
                // Every class chosen above must implement SocketData, or the cast throws
                // ClassCastException.
                Object dataObject = context.deserialize(jsonObject.get(DATA_KEY), dataClass);
                response.setData((SocketData) dataObject);
            }
            return response;
        }
        // Callers must handle null here, since non-object input does not raise an exception.
        return null;
    }
}
