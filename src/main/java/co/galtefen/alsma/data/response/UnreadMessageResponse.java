/*
 * Reply holding unread chat messages; getMessages substitutes an empty immutable list when msgs is
 * absent, so callers can iterate without a null check.
 */
package co.galtefen.alsma.data.response;

import co.galtefen.alsma.data.models.chat.SynergyChatMessage;

import java.util.Collections;
import java.util.List;

public class UnreadMessageResponse extends BaseResponse {
    private List<SynergyChatMessage> msgs;

    public List<SynergyChatMessage> getMessages() {
        return msgs == null ? Collections.emptyList() : msgs;
    }
}
