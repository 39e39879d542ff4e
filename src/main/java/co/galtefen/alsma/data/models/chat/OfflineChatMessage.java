/*
 * Keeps a chat message in Realm under the message guid, tagged with its group id, and builds a
 * JSON object from it. The constructor copies the guid and group id out of the wrapped message, so
 * queries can filter on them without reading the nested object; toJson reads both this record and
 * the message.
 */
package co.galtefen.alsma.data.models.chat;

import android.text.TextUtils;

import com.google.gson.JsonObject;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class OfflineChatMessage extends RealmObject {

    /**
     * These strings must match the private field names below, so renaming a field means changing
     * its constant too.
     */
    public final static String ID_FIELD_NAME       = "mId";
    public final static String GROUP_ID_FIELD_NAME = "mStreamId";

    @PrimaryKey
    private String mId;
    private SynergyChatMessage mMessage;
    private long mStreamId;

    @SuppressWarnings("unused")
    public OfflineChatMessage() {
    }

    public OfflineChatMessage(final SynergyChatMessage message) {
        mId = message.getGuid();
        mMessage = message;
        mStreamId = message.getGroupId();
    }

    public String getId() {
        return mId;
    }

    public SynergyChatMessage getMessage() {
        return mMessage;
    }

    public long getStreamId() {
        return mStreamId;
    }

    public JsonObject toJson() {
        final JsonObject jsonObject = new JsonObject();
        ParentPair parent = mMessage.getDirectParent();
        if (parent != null) {
            // numeric ids are server message ids, anything else is a client guid
            jsonObject.addProperty(TextUtils.isDigitsOnly(parent.getId()) ? "parent_message_id" : "parent_guid", parent.getId());
        }
        if (mMessage.getFileId() != null) {
            jsonObject.addProperty("file_id", mMessage.getFileId());
        }
        // The group id goes out as a string, so group 42 becomes "42".
        jsonObject.addProperty("group_id", String.valueOf(mStreamId));
        jsonObject.addProperty("dt", mMessage.getDeviceTimestamp());
        jsonObject.addProperty("msg", mMessage.getMessage());
        jsonObject.addProperty("guid", mMessage.getGuid());
        // The key is added only for deleted messages and is left out, not set to false, otherwise.
        if (mMessage.isDeleted()) {
            jsonObject.addProperty("is_removed", true);
        }
        return jsonObject;
    }

}
