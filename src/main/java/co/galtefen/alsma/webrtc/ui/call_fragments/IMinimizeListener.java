/*
 * Notified when the call screen is maximized or minimized.
 */
package co.galtefen.alsma.webrtc.ui.call_fragments;

public interface IMinimizeListener {
    void onMaximized();
    void onMinimized();
}
