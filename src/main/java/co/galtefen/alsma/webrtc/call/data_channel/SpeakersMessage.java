/*
 * Read-only message shape with the same three kinds as DataChannelMessage; it has no setters or
 * explicit constructor, so its fields are filled only by reflection, as Gson does.
 */
package co.galtefen.alsma.webrtc.call.data_channel;

import java.util.Collections;
import java.util.List;

public class SpeakersMessage {



    /**
     * toString gives the camel-case words, while Gson's default enum handling uses the constant
     * names such as SPEAKING.
     */
    enum Type {
        SPEAKING("speaking"),
        STOPPED_SPEAKING("stoppedSpeaking"),
        TOP_USERS("topUsers");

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

    public Type getType() {
        return type;
    }

    public List<String> getData() {
        if(data == null){
            return Collections.emptyList();
        }
        return data;
    }
}
