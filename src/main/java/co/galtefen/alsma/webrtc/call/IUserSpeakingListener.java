/*
 * Receives a user id together with whether that user is now speaking.
 */
package co.galtefen.alsma.webrtc.call;

public interface IUserSpeakingListener {

    void userSpeakingChanged(String userId, boolean isSpeaking);
}
