/*
 * Builds a chat message's ancestry trail as an ordered list of (timestamp string, GUID) pairs,
 * appending into a list the caller owns. Every trail ends with the message's own pair. What comes
 * before it is either the parent's full trail or one pair holding the parent GUID with timestamp
 * "0".
 */
package co.galtefen.alsma.data.models.chat.factory;

import co.galtefen.alsma.data.models.chat.ParentPair;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;

import java.util.Collections;
import java.util.List;

class ParentPairFactory {

    ParentPairFactory() {
    }

    private ParentPair createPair(SynergyChatMessage message) {
        return new ParentPair(String.valueOf(message.getDeviceTimestamp()), message.getGuid());
    }

    /**
     * Appends to parentTrail without clearing it. A null parentMessage skips the copy.
     */
    void createParentTrail(SynergyChatMessage message, SynergyChatMessage parentMessage, List<ParentPair> parentTrail) {
        if (parentMessage != null) {
            List<ParentPair> parentsTrail = parentMessage.getParentsTrail();
            parentTrail.addAll(parentsTrail);
        }
        parentTrail.add(createPair(message));
    }

    void createParentTrail(SynergyChatMessage message, String parentMessageUuid, List<ParentPair> parentTrail) {
        if (parentMessageUuid != null) {
            // Only the parent's GUID is known here, so its timestamp slot holds the fixed string
            // "0".
            ParentPair parentTrailPair = new ParentPair("0", parentMessageUuid);
            parentTrail.addAll(Collections.singletonList(parentTrailPair));
        }
        parentTrail.add(createPair(message));
    }
}
