/*
 * Builds new outgoing chat messages for a stream. Each message gets a device timestamp
 * (server-adjusted or local clock), the group id, the author, a group title, the read flag, a
 * random GUID, and a parent trail built by ParentPairFactory. The two overloads differ only in how
 * the parent is given: as a full message whose trail is copied, or as a bare GUID string. The
 * trail is built after the timestamp and GUID are set because its last entry is made from them.
 */
package co.galtefen.alsma.data.models.chat.factory;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.data.models.chat.ParentPair;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * This class should be used to create new SynergyChatMessage objects
 */

public class ChatMessageFactory {

    /**
     * Created once per factory and shared by both overloads to build parent trails.
     */
    private ParentPairFactory mParentPairFactory;

    public ChatMessageFactory() {
        mParentPairFactory = new ParentPairFactory();
    }

    /**
     * parent may be null, which gives a trail holding only this message's own pair.
     */
    public SynergyChatMessage createMessage(boolean currentTimeWithServerDiff, long streamId, AlsmUser user, SynergyChatMessage parent) {
        SynergyChatMessage synergyChatMessage = new SynergyChatMessage();
        synergyChatMessage.setDeviceTimestamp(currentTimeWithServerDiff ? AlsmSDK.getCurrentTimeWithServerDiff() : System.currentTimeMillis());
        synergyChatMessage.setGroupId(streamId);
        synergyChatMessage.setAuthor(user);

        // The title is taken from the message being built, after its timestamp, group and author
        // are in place.
        synergyChatMessage.setGroupTitle(synergyChatMessage.getDateNameForChatMessage());

        // messages created on this device are marked as read
        synergyChatMessage.setRead(true);
        synergyChatMessage.setGuid(UUID.randomUUID().toString());

        // Example: with a parent whose trail has two pairs, this list ends up with those two pairs
        // and then one for this message.
        List<ParentPair> parentsTrail = new ArrayList<>();
        // The final trail entry is made from this message's timestamp and GUID, so both setters
        // above must run before this call.
        mParentPairFactory.createParentTrail(synergyChatMessage, parent, parentsTrail);
        synergyChatMessage.setTrail(parentsTrail);
        // Called last, once the timestamp and trail are set.
        synergyChatMessage.convertDateCreation();

        return synergyChatMessage;
    }

    /**
     * Same steps as the overload above, but the parent is known only by its GUID. A null GUID
     * gives a trail holding only this message's own pair.
     */
    public SynergyChatMessage createMessage(boolean currentTimeWithServerDiff, long streamId, AlsmUser user, String parent) {
        SynergyChatMessage synergyChatMessage = new SynergyChatMessage();
        synergyChatMessage.setDeviceTimestamp(currentTimeWithServerDiff ? AlsmSDK.getCurrentTimeWithServerDiff() : System.currentTimeMillis());
        synergyChatMessage.setGroupId(streamId);
        synergyChatMessage.setAuthor(user);

        synergyChatMessage.setGroupTitle(synergyChatMessage.getDateNameForChatMessage());
        // messages created on this device are marked as read
        synergyChatMessage.setRead(true);
        synergyChatMessage.setGuid(UUID.randomUUID().toString());

        List<ParentPair> parentsTrail = new ArrayList<>();
        mParentPairFactory.createParentTrail(synergyChatMessage, parent, parentsTrail);
        synergyChatMessage.setTrail(parentsTrail);
        synergyChatMessage.convertDateCreation();

        return synergyChatMessage;
    }

}
