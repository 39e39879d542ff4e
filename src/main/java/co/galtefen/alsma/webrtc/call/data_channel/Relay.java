/*
 * Holds relayable user entries sorted ascending by getOrder; the Gson handler serializes it
 * through its registered adapter. The nested RelayMessage is one such entry with fixed values.
 */
package co.galtefen.alsma.webrtc.call.data_channel;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public class Relay {
    private List<IRelayable> mUserContainers;

    /**
     * Builds a new list sorted by order; for example, entries with orders 2, 0, 1 are stored as 0,
     * 1, 2.
     */
    public <T extends IRelayable> Relay(List<T> relayables) {
        mUserContainers = (Stream.of(relayables)
                .sortBy(IRelayable::getOrder)
                .collect(ArrayList::new, ArrayList::add));

    }

    public List<IRelayable> getMessageData() {
        return mUserContainers;
    }

    public static class RelayMessage implements IRelayable {

        /**
         * userId and order are transient, so Gson's reflective serialization writes only timestamp
         * and isSpeaking for this type.
         */
        private transient final String userId;
        private final long timestamp;
        private final boolean isSpeaking;
        private transient final int order;

        public RelayMessage(String userId, long timestamp, boolean isSpeaking, int order) {
            this.userId = userId;
            this.timestamp = timestamp;
            this.isSpeaking = isSpeaking;
            this.order = order;
        }


        @Override
        public String getUserId() {
            return userId;
        }

        @Override
        public long getTimeStamp() {
            return timestamp;
        }

        @Override
        public boolean isSpeaking() {
            return isSpeaking;
        }

        @Override
        public int getOrder() {
            return order;
        }
    }
}
