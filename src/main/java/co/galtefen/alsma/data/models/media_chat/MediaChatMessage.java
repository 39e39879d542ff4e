/*
 * Gson-mapped media chat message exchanged between participants. It holds local and remote ids, a
 * session id, a video render flag and a free-form JSON payload. The payload is kept as a
 * JsonElement so any JSON shape is preserved, but it is set and read as text: setData parses a
 * string into a tree, and getData serializes the tree back.
 */
package co.galtefen.alsma.data.models.media_chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

/**
 * Class that is responsible for mapping incoming Socket.io events that are actually media chat (WebRTC) messages.
 * Message is data that is being exchanged between participants
 */
public class MediaChatMessage implements IMediaChatMessage {

    @SerializedName("thisId")
    private String thisId;
    @SerializedName("remoteId")
    private String remoteId;
    /**
     * Held as a parsed tree rather than a String, so nested objects and arrays stay intact.
     */
    @SerializedName("data")
    private JsonElement data;
    @SerializedName("sid")
    private String sid;
    @SerializedName("videoRender")
    private boolean videoRender;
    @Override
    public String getLocalId() {
        return thisId;
    }

    public void setThisId(String thisId) {
        this.thisId = thisId;
    }

    @Override
    public String getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    @Override
    public String getData() {
        // Returns the literal "NULL" when no payload is set, never null. A JSON null payload
        // prints as "null", so a case-insensitive check against "null" catches both.
        return data == null ? "NULL" : data.toString();
    }

    public void setVideoRender(boolean videoRender) {
        this.videoRender = videoRender;
    }

    public boolean isVideoRender() {
        return videoRender;
    }

    public void setData(String data) {
        // Malformed text makes Gson's parser throw. The input "null" becomes JsonNull, which
        // getData then prints as "null".
        this.data = new JsonParser().parse(data);
    }

    @Override
    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    @Override
    public String toString() {
        return "                MediaChatMessage{" +
                "\n                    thisId='" + thisId + "'" +
                "\n                    , remoteId='" + remoteId + "'" +
                "\n                    , data='" + data + "'" +
                "\n                    , sid='" + sid + "'" +
                "\n                }";
    }
}
