/*
 * Describes one user's entry in a relay: id, time of last change, speaking flag and position.
 * Generator.forUser builds a placeholder that is not speaking, has timestamp -1 and order
 * Integer.MAX_VALUE, so a Relay sorting by order places it after every entry with a smaller order.
 */
package co.galtefen.alsma.webrtc.call.data_channel;

public interface IRelayable {
    String getUserId();

    long getTimeStamp();

    boolean isSpeaking();

    int getOrder();

    class Generator {
        public static IRelayable forUser(String userId){
            return new IRelayable() {
                @Override
                public String getUserId() {
                    return userId;
                }

                @Override
                public long getTimeStamp() {
                    return -1;
                }

                @Override
                public boolean isSpeaking() {
                    return false;
                }

                @Override
                public int getOrder() {
                    return Integer.MAX_VALUE;
                }
            };
        }
    }
}
