/*
 * Contract for the presenter behind a call screen. It covers lifecycle and surface-readiness
 * callbacks and access to the underlying RtcCallHandler. It also has two hang-up variants, getters
 * and setters for microphone, speaker and local video, camera switching, and handlers for the
 * screen's buttons.
 */
package co.galtefen.alsma.webrtc.ui;

import co.galtefen.alsma.webrtc.call.RtcCallHandler;

import java.util.Set;

public interface ICallPresenter {

    void onDestroy();

    RtcCallHandler getCall();

    void onSurfacesReady();

    void onSurfaceReadyForUser(String user, String state);

    Set<String> getUsersToShow();

    void onCallHangUp();

    void hangUpWithoutReject();

    boolean isMute();

    void setMicEnabled(boolean enabled);

    boolean isSpeakerOn();

    void setSpeakerEnabled(boolean enabled);

    boolean isLocalVideoEnabled();

    void setLocalVideoEnabled(boolean enabled);

    void switchVideo();

    void onAddParticipantsClick();

    void onVideoMessageClick();

    void onAudioMessageClick();

    void onRetryClick();
}
