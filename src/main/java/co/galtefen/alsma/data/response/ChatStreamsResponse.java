/*
 * Page of chat groups with paging numbers, unread counters and sync markers.
 */
package co.galtefen.alsma.data.response;

import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.data.utils.DateTimeUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatStreamsResponse extends BaseResponse {

    /**
     * Defaults to true, marking the data as coming from the server rather than from another
     * source.
     */
    public boolean isFromApi = true;

    @SerializedName("row_count")
    public int limit;

    @SerializedName("page")
    public int page;

    @SerializedName("page_count")
    public int pageCount;

    private String last_actual_dt;
    private String last_seq_id;
    private Long __lastActualDt;

    @SerializedName("unread_cnt")
    public int unreadCnt;

    @SerializedName("unread_invites_cnt")
    public int unreadInvitesCount;

    @SerializedName("groups")
    public List<SynergyStream> streams;

    public String on_click_profile_view_id;

    /**
     * Must be called after deserialization, or getLastActualDt stays null; it converts the
     * timestamp text to epoch milliseconds.
     */
    public void parseTime() {
        if (last_actual_dt != null)
            __lastActualDt = DateTimeUtils.getInstance().parse(last_actual_dt, "yyyy-MM-dd'T'HH:mm:ss'Z'", false).getTime();
    }

    public Long getLastActualDt() {
        return __lastActualDt;
    }


    /**
     * Parsed fresh on each call; a non-numeric value throws NumberFormatException.
     */
    public Long getLastSeqId() {
        return last_seq_id == null ? null : Long.parseLong(last_seq_id);
    }
}
