/*
 * Pairs a socket message type with a chat message so both travel together as one object. The
 * constructor stores them as given, and the getters return them without copying or checks.
 */
package co.galtefen.alsma.presentation.fragment.chat.event;

import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.data.socket.SocketMessageType;

public class ChatEvent {

    private SocketMessageType type;
    private SynergyChatMessage message;

    public ChatEvent(SocketMessageType type, SynergyChatMessage message) {
        this.type = type;
        this.message = message;
    }

    public SocketMessageType getType() {
        return type;
    }

    public SynergyChatMessage getMessage() {
        return message;
    }
}
