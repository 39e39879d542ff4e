/*
 * Gson maps a socket payload into a sender id, media chat id, group id and a Command, with the
 * command decoded through the enum's serialized names. As SocketData it reports the sender as its
 * remote id. It offers a multi-line toString and a shorter form with only the sender and command.
 */
package co.galtefen.alsma.data.models.media_chat;

import co.galtefen.alsma.data.socket.SocketData;

import com.google.gson.annotations.SerializedName;

/**
 * Class that is responsible for mapping incoming Socket.io events that are actually media chat (WebRTC) commands.
 */

public class MediaChatCommand implements SocketData {

    @SerializedName ("sender_id")
    private String senderId;
    @SerializedName ("media_chat_id")
    private String mediaChatId;
    @SerializedName ("group_id")
    private String groupId;
    /**
     * Gson reads a command string that matches none of Command's serialized names as null, so
     * getCommand can return null.
     */
    @SerializedName ("command")
    private Command command;

    public String getSenderId() {
        return senderId;
    }

    public String getMediaChatId() {
        return mediaChatId;
    }

    public String getGroupId() {
        return groupId;
    }

    public Command getCommand() {
        return command;
    }

    /**
     * The sender id serves as the remote id.
     */
    @Override
    public String getRemoteId() {
        return senderId;
    }

    @Override
    public String toString() {
        return "        MediaChatCommand{" +
                "\n              senderId='" + senderId + "'" +
                "\n            , mediaChatId='" + mediaChatId + "'" +
                "\n            , groupId='" + groupId + "'" +
                "\n            , command=" + command +
                "\n        }";
    }

    /**
     * Leaves out the media chat and group ids to keep log lines short.
     */
    @Override
    public String toStringShort() {
        return "        MediaChatCommand{" +
                "\n              senderId='" + senderId + "'" +
                "\n            , command=" + command +
                "\n        }";
    }
}
