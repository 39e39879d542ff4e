/*
 * Per-peer connection events for a listener such as NodeManager: disconnects, errors, lost
 * connections, participant updates, and added or updated connections. An update carries the peer's
 * client and connection.
 */
package co.galtefen.alsma.webrtc.call;

import co.galtefen.alsma.data.models.media_chat.MediaChatUpdateParts;
import co.galtefen.alsma.webrtc.connection.CallSingleConnection;

import org.bradarex.apprtc.PeerConnectionClient;

interface IPeerConnectionCallback {
    void onDisconnected(String userId, boolean eventOnPeers);

    void onError(String s, String error);

    void onLosingConnectionWithClient(String userId);

    void updateParts(MediaChatUpdateParts mediaChatUpdate);

    void onConnectionAdded(String wasUserId);

    void onConnectionUpdated(String wasUserId, PeerConnectionClient wasPeerConnectionClient, CallSingleConnection singleConnection);
}
