/*
 * Speaking-state message exchanged as JSON over data channels: a type plus an optional list of
 * user ids, which topUsers messages fill with the chosen users.
 */
package co.galtefen.alsma.webrtc.call.data_channel;

import java.util.Collections;
import java.util.List;

public class DataChannelMessage {

    /**
     * Gson writes these constants by name, which here equals the string given to each constant.
     */
    public enum Type{
        speaking("speaking"), stoppedSpeaking("stoppedSpeaking"), topUsers("topUsers");
        private String mTypeName;

        Type(String typeName){
            mTypeName = typeName;
        }

        @Override
        public String toString() {
            return mTypeName;
        }

    }

    private Type type;
    private List<String> data;

    public DataChannelMessage(Type type, List<String> data) {
        this.type = type;
        this.data = data;
    }

    /**
     * Leaves both fields null, for deserialization such as by Gson.
     */
    public  DataChannelMessage(){

    }

    public Type getType() {
        return type;
    }

    /**
     * Returns an empty list instead of null, so messages sent with null data can be iterated
     * without a null check.
     */
    public List<String> getData() {
        if(data == null){
            return Collections.emptyList();
        }
        return data;
    }

}
