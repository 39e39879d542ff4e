/*
 * Compares chat messages by identity. A digit-only string is matched against the numeric id and
 * any other string against the guid. Two messages are compared by numeric id only when either one
 * lacks a guid.
 */
package co.galtefen.alsma.data.models.chat;

import android.text.TextUtils;

public class ChatMessageIdHelper {

    public static boolean compareIds(SynergyChatMessage msg, String id) {
        // For example, "42" is compared with String.valueOf(msg.getId()), while "a1-b2" is
        // compared with msg.getGuid().
        if(TextUtils.isDigitsOnly(id)) {
            return String.valueOf(msg.getId()).equals(id);
        }
        else {
            return id.equals(msg.getGuid());
        }
    }

    public static boolean compareMessages(SynergyChatMessage msgOne, SynergyChatMessage msgTwo) {
        if(msgOne.getGuid() == null || msgTwo.getGuid() == null) {
            return msgOne.getId() == msgTwo.getId();
        }
        else {
            return msgOne.getGuid().equals(msgTwo.getGuid());
        }
    }
}
