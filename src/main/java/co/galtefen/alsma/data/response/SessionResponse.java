/*
 * Gson-mapped session reply holding the session id, plus a view_id field bound by its own name.
 */
package co.galtefen.alsma.data.response;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class SessionResponse extends BaseResponse {
    // Name on server
    @SerializedName("session_id")
    public String sessionId;
    public String view_id;
}
