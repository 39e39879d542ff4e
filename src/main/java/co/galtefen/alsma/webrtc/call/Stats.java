/*
 * Pairs a remote user id with an audio level. A null id stands for the local user, which is what
 * isMe reports.
 */
package co.galtefen.alsma.webrtc.call;

@Deprecated
public class Stats {
    private String remoteId;
    private int audioLevel;

    public Stats(String userId, int audioLevel) {
        this.audioLevel = audioLevel;
        remoteId = userId;
    }

    public int getAudioLevel() {
        return audioLevel;
    }

    public boolean isMe() {
        return remoteId == null;
    }

    public String getRemoteId() {
        return remoteId;
    }
}
