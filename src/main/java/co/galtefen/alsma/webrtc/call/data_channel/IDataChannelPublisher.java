/*
 * Outbound side: takes one message to broadcast to peers.
 */
package co.galtefen.alsma.webrtc.call.data_channel;

public interface IDataChannelPublisher {
    void publish(DataChannelMessage message);
}
