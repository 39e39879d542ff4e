/*
 * Carries one chat message. The constructor stores it as given, and the getter returns it without
 * copying or null checks.
 */
package co.galtefen.alsma.presentation.fragment.chat.event;

import co.galtefen.alsma.data.models.chat.SynergyChatMessage;

public class UpdateChatMessageEvent {

    private SynergyChatMessage mMessage;

    public UpdateChatMessageEvent(SynergyChatMessage message) {
        this.mMessage = message;
    }

    public SynergyChatMessage getMessage() {
        return mMessage;
    }
}
