/*
 * Callback for a parsed data-channel message, together with the id of the user it came from.
 */
package co.galtefen.alsma.webrtc.call.data_channel;

public interface IDataChannelListener {
    void onMessageFromChannel(String remoteId, DataChannelMessage message);
}
