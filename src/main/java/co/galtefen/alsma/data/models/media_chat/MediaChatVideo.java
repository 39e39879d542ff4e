/*
 * Gson-mapped socket event carrying a media chat message plus its envelope: uuid, creation time,
 * group and media chat ids, author, message kind and unread counters. The inner msg is declared as
 * IMediaChatMessage but read back as MediaChatMessage through casts, so any other implementation
 * makes those casts throw. getMessageType parses the message payload as JSON and upper-cases its
 * "type" value for both string forms. The remote id is the author's id.
 */
package co.galtefen.alsma.data.models.media_chat;

import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.data.socket.SocketData;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Class that is responsible for mapping incoming Socket.io events that are actually media chat (WebRTC).
 * This event contains a "msg" object whose data may hold a "type" property.
 */
public class MediaChatVideo implements SocketData {

    @SerializedName("msg")
    private IMediaChatMessage msg;
    @SerializedName("uuid")
    private String uuid;
    /**
     * Typed Object, like mediaChatId below, so Gson keeps whatever JSON form arrives: a String, a
     * Double, a map or a list.
     */
    @SerializedName("dt_creation")
    private Object dtCreation;
    @SerializedName("ct_chat_group_id")
    private String ctChatGroupId;
    @SerializedName("media_chat_id")
    private Object mediaChatId;
    @SerializedName("author")
    private AlsmUser author;
    @SerializedName("chat_msg_type")
    private MediaMessageType chatMsgType;
    /**
     * These counters are boxed, so each stays null when its key is absent.
     */
    @SerializedName("unread_cnt")
    private Integer unreadCnt;
    @SerializedName("unread_invites_cnt")
    private Integer unreadInvitesCnt;
    @SerializedName("grp_unread_cnt")
    private Integer grpUnreadCnt;
    @SerializedName("read")
    private Boolean read;

    /**
     * Returns null when msg is null. It throws ClassCastException for any IMediaChatMessage that
     * is not a MediaChatMessage.
     */
    public MediaChatMessage getMsg() {
        return (MediaChatMessage) msg;
    }

    public Object getDtCreation() {
        return dtCreation;
    }

    public void setDtCreation(Object dtCreation) {
        this.dtCreation = dtCreation;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCtChatGroupId() {
        return ctChatGroupId;
    }

    public void setCtChatGroupId(String ctChatGroupId) {
        this.ctChatGroupId = ctChatGroupId;
    }

    public Object getMediaChatId() {
        return mediaChatId;
    }

    public void setMediaChatId(Object mediaChatId) {
        this.mediaChatId = mediaChatId;
    }

    public AlsmUser getAuthor() {
        return author;
    }

    public void setAuthor(AlsmUser author) {
        this.author = author;
    }

    public MediaMessageType getChatMsgType() {
        return chatMsgType;
    }

    public void setChatMsgType(MediaMessageType chatMsgType) {
        this.chatMsgType = chatMsgType;
    }

    public Integer getUnreadCnt() {
        return unreadCnt;
    }

    public void setUnreadCnt(Integer unreadCnt) {
        this.unreadCnt = unreadCnt;
    }

    public Integer getUnreadInvitesCnt() {
        return unreadInvitesCnt;
    }

    public void setUnreadInvitesCnt(Integer unreadInvitesCnt) {
        this.unreadInvitesCnt = unreadInvitesCnt;
    }

    public Integer getGrpUnreadCnt() {
        return grpUnreadCnt;
    }

    public void setGrpUnreadCnt(Integer grpUnreadCnt) {
        this.grpUnreadCnt = grpUnreadCnt;
    }

    public Boolean getRead() {
        return read;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }


    @Override
    public String toString() {
        // Tolerates a null author, because string concatenation prints it as "null".
        return "        MediaChatVideo{" +
                "\n              msgType='" + getMessageType(((MediaChatMessage) msg)) + "'" +
                "\n              msg='" + msg + "'" +
                "\n            , dtCreation=" + dtCreation +
                "\n            , uuid='" + uuid + "'" +
                "\n            , ctChatGroupId='" + ctChatGroupId + "'" +
                "\n            , mediaChatId=" + mediaChatId +
                "\n            , author=\n" + author +
                "\n            , chatMsgType=" + chatMsgType +
                "\n            , unreadCnt=" + unreadCnt +
                "\n            , unreadInvitesCnt=" + unreadInvitesCnt +
                "\n            , grpUnreadCnt=" + grpUnreadCnt +
                "\n            , read=" + read +
                "\n        }";
    }

    /**
     * Calls author.toStringShort(), so this throws NullPointerException when the payload has no
     * author, as getRemoteId does.
     */
    @Override
    public String toStringShort() {
        return "        MediaChatVideo{" +
                "\n              msgType='" + getMessageType(((MediaChatMessage) msg)) + "'" +
                "\n            , author=\n" + author.toStringShort() +
                "\n            , chatMsgType=" + chatMsgType +
                "\n        }";
    }

    /**
     * Yields "null" when there is no usable payload, "NOT_FOUND" when the payload is not a JSON
     * object, and otherwise the upper-cased "type" value.
     */
    public String getMessageType(MediaChatMessage msg) {
        String result = "null";
        // Parsing is skipped when msg is absent or getData reads "null" in any letter case. That
        // covers a missing payload (getData gives "NULL") and a JSON null.
        if (!(msg == null || msg.getData() == null || msg.getData() == JSONObject.NULL || (msg.getData().toLowerCase().equals(result)))) {
            try {
                JSONObject object = new JSONObject(msg.getData());
                // optString gives an empty string when "type" is missing; for example,
                // {"type":"offer"} yields "OFFER" and {} yields "".
                return object.optString("type").toUpperCase();
            } catch (Exception e) {
                Timber.e(e);
                // Reached when the payload is not a JSON object; for example, the array [1] makes
                // the JSONObject constructor throw, and the result is "NOT_FOUND".
                result = "NOT_FOUND";
            }
        }
        return result;
    }

    @Override
    public String getRemoteId() {
        // Throws NullPointerException when the payload has no author.
        return author.getId();
    }
}
