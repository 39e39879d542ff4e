/*
 * Envelope for one socket event: the event type, user id, timestamp and event id as strings, plus
 * a data payload. The payload is declared as the SocketData interface, so reading this type relies
 * on the SocketResponseDeserializer that SocketApi registers, not on Gson's reflective default.
 */
package co.galtefen.alsma.data.socket;

import com.google.gson.annotations.SerializedName;

public class SocketResponse {

    @SerializedName("event")
    private SocketMessageType mEvent;

    @SerializedName("userId")
    private String mUserId;

    @SerializedName("timestamp")
    private String mTimeStamp;

    @SerializedName("eventId")
    private String mEventId;

    public SocketMessageType getEvent() {
        return mEvent;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getTimeStamp() {
        return mTimeStamp;
    }

    public String getEventId() {
        return mEventId;
    }

    /**
     * Null when the event carried no data.
     */
    public SocketData getData() {
        return mData;
    }

    @SerializedName("data")
    private SocketData mData;

    public void setEvent(SocketMessageType event) {
        this.mEvent = event;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    public void setTimeStamp(String timeStamp) {
        this.mTimeStamp = timeStamp;
    }

    public void setEventId(String eventId) {
        this.mEventId = eventId;
    }

    public void setData(SocketData data) {
        this.mData = data;
    }

    /**
     * Multi-line debug form; null fields print as "null".
     */
    @Override
    public String toString() {
        return "SocketResponse{" +
                "\n      mEvent=" + mEvent +
                "\n    , mUserId='" + mUserId + '\'' +
                "\n    , mTimeStamp='" + mTimeStamp + '\'' +
                "\n    , mEventId='" + mEventId + '\'' +
                "\n    , mData=" +
                "\n" + mData +
                "\n}";
    }

    /**
     * Leaves out the timestamp and event id; it calls mData.toString() directly, so data must be
     * set.
     */
    public String toStringShort() {
        return "SocketResponse{" +
                "\n      mEvent=" + mEvent +
                "\n    , mUserId='" + mUserId + '\'' +
                "\n    , mData=" +
                "\n" + mData.toString() +
                "\n}";
    }
}
