/*
 * Gson-mapped socket event listing users added to a media chat within a group. Its public fields
 * are also exposed through getters. Its remote id is the group id, not a user id, and its short
 * string form is identical to the full one.
 */
package co.galtefen.alsma.data.models.media_chat;

import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.data.socket.SocketData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MediaChatNewParticipant implements SocketData {

    @SerializedName("group_id")
    public String groupId;
    @SerializedName("media_chat_id")
    public String mediaChatId;
    /**
     * Null, not empty, when the payload lacks the key.
     */
    @SerializedName("new_participants")
    public List<AlsmUser> newParticipants;

    public String getGroupId() {
        return groupId;
    }

    public String getMediaChatId() {
        return mediaChatId;
    }

    public List<AlsmUser> getNewParticipants() {
        return newParticipants;
    }

    @Override
    public String getRemoteId() {
        // The group id serves as the remote id here.
        return groupId;
    }

    @Override
    public String toString() {
        return "MediaChatUpdateParts{" +
                "groupId='" + groupId + '\'' +
                ", mediaChatId='" + mediaChatId + '\'' +
                ", newParticipants=" + newParticipants +
                '}';
    }

    @Override
    public String toStringShort() {
        return toString();
    }
}
