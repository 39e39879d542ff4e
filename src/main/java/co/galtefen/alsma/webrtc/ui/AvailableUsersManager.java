/*
 * Tracks which peers the call screen should show. Connections add a user id, while disconnects and
 * group updates remove them, and insertion order is kept so users appear in the order they
 * connected.
 */
package co.galtefen.alsma.webrtc.ui;

import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.data.models.chat.SynergyStream;

import com.annimon.stream.Stream;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The remote users the call screen shows: every peer with a connection, in the order they came,
 * as long as the user is still a participant of the group.
 */
class AvailableUsersManager {

    private final Set<String> mCurrentUsers = new LinkedHashSet<>();

    /**
     * Users who have left the group are dropped.
     */
    void updateGroup(SynergyStream group) {
        Set<String> participants = Stream.of(group.getParticipants())
                .map(AlsmUser::getId)
                .collect(LinkedHashSet::new, Set::add);
        // Group updates only remove users: a participant who has no connection yet is not added
        // here.
        mCurrentUsers.retainAll(participants);
    }

    void onConnectionAdded(String userId) {
        // A repeated add keeps the user's first position.
        mCurrentUsers.add(userId);
    }

    void onDisconnect(String userId) {
        mCurrentUsers.remove(userId);
    }

    /**
     * A copy, so the caller can keep it while connections change.
     */
    Set<String> getCurrentUsers() {
        return new LinkedHashSet<>(mCurrentUsers);
    }
}
