/*
 * Contract a call screen uses to ask its host to change audio, video and mute state, add
 * participants, hang up, and supply the current call and the users to display.
 */
package co.galtefen.alsma.webrtc.ui.call_fragments;

import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.webrtc.call.RtcCallHandler;

import java.util.List;
import java.util.Set;

public interface ICallControlCallbacks {
    void onSpeaker(boolean isOn);
    void onVideo(boolean turnOn);
    void onMute(boolean mute);
    void onAddParticipants();
    void onHangUp();
    RtcCallHandler getCall();
    Set<String> getUserIdsToShow();
    List<AlsmUser> getUsersToShow();
    List<AlsmUser> getAllUsersFromGroup();
    List<AlsmUser> getAllUsersWithoutMe();
}
