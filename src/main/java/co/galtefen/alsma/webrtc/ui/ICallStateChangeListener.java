/*
 * Callback that receives the call's ICallView.State changes and call duration updates as text.
 */
package co.galtefen.alsma.webrtc.ui;

public interface ICallStateChangeListener {

    void onStateChanged(ICallView.State state);

    void onCallDurationChanged(String time);
}
