/*
 * Call-level events delivered to the view side: state changes, peer counts and connection lists,
 * local and remote video renderers, group refreshes, disconnects, no answer and errors.
 */
package co.galtefen.alsma.webrtc.call;

import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.webrtc.ui.ICallView;

import java.util.List;

import org.bradarex.apprtc.PeerConnectionClient;
import org.bradarex.apprtc.util.MirrorSurfaceViewRenderer;
import org.bradarex.apprtc.util.ProxyRenderer;

public interface IRtcEventCallbacks {

    void onStateChanged(ICallView.State state);

    void onLosingConnectionWithPeer(String id);

    void onPeerCountUpdated(int size);

    void onLocalVideoUpdated(PeerConnectionClient rtcClient, ProxyRenderer<MirrorSurfaceViewRenderer> localRenderer);

    void onAllDisconnected();

    void onPeerDisconnected(String userId);

    void onPeersConnected(List<String> wasConnectionsIds);

    void onPeerConnected(String userId);

    void onGroupUpdated(SynergyStream mSynergyStream);

    void onNoAnswer();

    void onError(String s);

    /**
     * Carries the renderer for one peer, together with a flag that tells whether its stream is a
     * screencast.
     */
    void onConnectionUpdated(String userId, PeerConnectionClient rtcClient,
                             ProxyRenderer<MirrorSurfaceViewRenderer> renderer, boolean screencast);

    /**
     * Delivers the whole connection list at once together with a count.
     */
    void onConnectionsUpdated(List<RtcCallHandler.ConnectionDetails> mConnections, int count);
}
