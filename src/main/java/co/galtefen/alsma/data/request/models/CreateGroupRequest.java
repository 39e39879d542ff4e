/*
 * Carries the fields of a group-creation request, with Gson's SerializedName giving each field its
 * JSON key; participants has no annotation, so Gson uses its field name. One constructor fills
 * every field, and the other sets only session, participants and seance, leaving name and origin
 * null.
 */
package co.galtefen.alsma.data.request.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateGroupRequest {
    @SerializedName("session_id")
    final String sessionId;
    @SerializedName("name")
    final String groupName;
    final List<String> participants;
    @SerializedName("group_id_origin")
    final String groupIdOrigin;

    @SerializedName("seance_id")
    final String mSeanceId;


    public CreateGroupRequest(final String sessionId, final String groupName, final List<String> participants, final String groupIdOrigin, String seanceId) {
        this.sessionId = sessionId;
        this.groupName = groupName;
        this.participants = participants;
        this.groupIdOrigin = groupIdOrigin;
        this.mSeanceId = seanceId;
    }

    public CreateGroupRequest(final String sessionId, final List<String> participants, String seanceId) {
        this.sessionId = sessionId;
        this.participants = participants;
        this.groupName = null;
        this.groupIdOrigin = null;
        this.mSeanceId = seanceId;
    }

    /**
     * Converts each Long to its decimal string, position by position; a null array gives null, not
     * an empty array.
     */
    private static String[] longToString(Long[] array) {
        if (array == null) return null;

        String[] temp = new String[array.length];
        for (int i = 0; i < array.length; i++) {
            temp[i] = Long.toString(array[i]);
        }
        return temp;
    }
}
