/*
 * Adds the camera switch and surface-readiness notifications to the basic call controls.
 */
package co.galtefen.alsma.webrtc.ui.call_fragments;

public interface ICallVideoCallbacks extends ICallControlCallbacks {
    void onSwitchVideo();
    void onSurfaceReadyForUser(String userId, String streamId);
    void onSurfacesReady();
}
