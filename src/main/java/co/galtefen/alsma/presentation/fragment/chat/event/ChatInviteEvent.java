/*
 * Wraps one stream object in a public final field that is fixed at construction and read directly.
 */
package co.galtefen.alsma.presentation.fragment.chat.event;

import co.galtefen.alsma.data.models.chat.SynergyStream;

public class ChatInviteEvent {

    public final SynergyStream data;

    public ChatInviteEvent(SynergyStream data) {
        this.data = data;
    }

}
