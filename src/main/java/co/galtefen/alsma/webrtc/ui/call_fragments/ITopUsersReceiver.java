/*
 * Receives changes in who is speaking, the list of top users, and call statistics.
 */
package co.galtefen.alsma.webrtc.ui.call_fragments;

import co.galtefen.alsma.webrtc.call.Stats;

import java.util.List;

public interface ITopUsersReceiver {
    void onSpeakingChanged(String userId, boolean speaking);
    void onTopUsers(List<String> userIds);
    void onStats(List<Stats> stats);
}
