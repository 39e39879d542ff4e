/*
 * Presenter for the group audio screen. The constructor subscribes the button events to the router
 * and builds a map, keyed by user id, of the users the router reports. It then creates the
 * participant adapter from that map and sets the title. Later peer events keep the map and the
 * adapter in step: a peer is added on connect and removed on disconnect.
 */
package co.galtefen.alsma.webrtc.ui.call_fragments.group_audio;

import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.webrtc.ui.call_fragments.BasePresenter;
import co.galtefen.alsma.webrtc.ui.call_fragments.ButtonsCallbackHandler;
import co.galtefen.alsma.webrtc.ui.call_fragments.ICallControlCallbacks;
import co.galtefen.alsma.webrtc.ui.call_fragments.group_audio.list.GroupAudioCallParticipantsAdapter;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The map is a ConcurrentHashMap because peer events and construction may touch it from different
 * paths.
 */
class GroupAudioCallPresenter extends BasePresenter<GroupAudioCallFragment, ICallControlCallbacks> {

    private final ButtonsCallbackHandler mCallbackHandler;
    private final GroupAudioCallParticipantsAdapter mAdapter;
    private Map<String, AlsmUser> mConnectedUsers;

    public GroupAudioCallPresenter(GroupAudioCallFragment view) {
        super(view);
        mCallbackHandler = new ButtonsCallbackHandler(getRouter());
        mCallbackHandler.initCallbacks(view.buttonsEvents());
        // When users share an id, the later one in the list overwrites the earlier one.
        mConnectedUsers = Stream.of(getRouter().getUsersToShow())
                .collect(ConcurrentHashMap::new, (usersMap, user) -> usersMap.put(user.getId(), user));
        // The adapter gets a copy of the map's values in the map's iteration order, which need not
        // match the router's list order.
        mAdapter = new GroupAudioCallParticipantsAdapter(new ArrayList<>(mConnectedUsers.values()));
        getView().setAdapter(mAdapter);
        getView().setCallTitle(getView().getChatGroup().getGroupName());
    }

    /**
     * The user is removed from both the adapter and the map, so a later reconnect can add them
     * again.
     */
    void onPeerDisconnected(String peerId){
        mAdapter.removeUser(peerId);
        mConnectedUsers.remove(peerId);
    }

    void onPeerUpdated(String peerId){
        mAdapter.onUserConnected(peerId);
    }

    /**
     * Only peers found among the group's users other than the local one are added; an unknown id
     * does nothing. A user already in the map is replaced, and the adapter is still asked to add
     * them.
     */
    void onPeerConnected(String peerId){
        Optional<AlsmUser> user = findUserById(peerId);
        if(user.isPresent()){
            mConnectedUsers.put(user.get().getId(), user.get());
            mAdapter.addUser(user.get());
        }

    }

    /**
     * The stream argument is not used; the user list is read again from the router.
     */
    void onGroupUpdated(SynergyStream stream){
        mAdapter.updateGroup(getRouter().getUsersToShow());
    }

    @Override
    public void onDestroy() {
        // Buttons are unsubscribed before the base class clears the router the handler calls into.
        mCallbackHandler.onDestroy();
        super.onDestroy();
    }

    void onTopUsers(List<String> users) {
    }


    void onLosingConnection(String peerId) {
        mAdapter.userLostConnection(peerId);
    }

    void onUserSpeakingChanged(String userId, boolean isSpeaking) {
        if(mAdapter != null) {
            mAdapter.onSpeakingChanged(userId, isSpeaking);
        }
    }

    /**
     * Returns the first user whose id equals the given id, or an empty Optional.
     */
    private Optional<AlsmUser> findUserById(String id){
        return Stream.of(getRouter().getAllUsersWithoutMe()).filter(user -> user.getId().equals(id)).findFirst();
    }
}
