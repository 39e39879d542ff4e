/*
 * Forwards the participant list a Single delivers straight to ChatFragment.editParticipants, with
 * no filtering or conversion on the way.
 */
package co.galtefen.alsma.presentation.fragment.chat;

import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.utils.rx.ExceptionLogSingleSubscriber;

import java.util.List;

/**
 * Passes the selected participants unchanged to ChatFragment.editParticipants; errors are only
 * logged by the base class.
 */
class ChatFragmentEditParticipantsSubscriber extends ExceptionLogSingleSubscriber<List<IItemIdentificable>> {

    final ChatFragment chatFragment;

    ChatFragmentEditParticipantsSubscriber(ChatFragment chatFragment, String logTag) {
        super(logTag);
        this.chatFragment = chatFragment;
    }

    @Override
    public void onSuccess(List<IItemIdentificable> value) {
        // The same list instance is handed over, so the fragment and the emitting code share it.
        chatFragment.editParticipants(value);
    }
}
