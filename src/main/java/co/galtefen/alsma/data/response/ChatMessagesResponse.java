/*
 * Page of chat messages plus paging markers from the server.
 */
package co.galtefen.alsma.data.response;

import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.data.utils.DateTimeUtils;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;

public class ChatMessagesResponse extends BaseResponse {


    @SerializedName("msgs")
    public RealmList<SynergyChatMessage> chatMessages;

    public String last_message_id;

    private String last_actual_dt;

    private String last_seq_id;

    private Long __last_actual_dt;

    @SerializedName("limit")
    public int limit;

    /**
     * Must run after deserialization and before getLastActualDt, which otherwise returns null; it
     * turns the timestamp text into epoch milliseconds.
     */
    public void parseDate() {
        if (last_actual_dt != null)
            __last_actual_dt = DateTimeUtils.getInstance().parse(last_actual_dt, "yyyy-MM-dd'T'HH:mm:ss'Z'", false).getTime();
    }

    public Long getLastActualDt() {
        return __last_actual_dt;
    }

    /**
     * Parsed on each call; a non-numeric value throws NumberFormatException.
     */
    public Long getLastSeqId() {
        return last_seq_id == null ? null : Long.parseLong(last_seq_id);
    }
}
