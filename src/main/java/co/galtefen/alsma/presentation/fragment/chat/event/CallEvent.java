/*
 * Pairs a socket message type with a media chat command so they travel as one object. Both are set
 * once in the constructor and returned as given by the getters, with no null checks.
 */
package co.galtefen.alsma.presentation.fragment.chat.event;

import co.galtefen.alsma.data.models.media_chat.MediaChatCommand;
import co.galtefen.alsma.data.socket.SocketMessageType;

public class CallEvent {

    private SocketMessageType type;
    private MediaChatCommand command;

    public CallEvent(SocketMessageType type, MediaChatCommand command) {
        this.type = type;
        this.command = command;
    }

    public SocketMessageType getType() {
        return type;
    }

    public MediaChatCommand getMediaCommand() {
        return command;
    }
}
