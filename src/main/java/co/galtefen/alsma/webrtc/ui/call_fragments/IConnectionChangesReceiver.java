/*
 * Receives per-peer connection events: losing, lost, updated and established connections.
 */
package co.galtefen.alsma.webrtc.ui.call_fragments;

public interface IConnectionChangesReceiver {
    void onLosingConnection(String peerId);
    void onDisconnected(String peerId);
    void onUpdated(String peerId, boolean isStreamExists);
    void onConnected(String peerId);
}
