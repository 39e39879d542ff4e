/*
 * Turns the selected items a Single delivers into an array of id strings and passes it to
 * ChatContainerFragment.createChatGroup, while failures go to the ExceptionLogSingleSubscriber
 * base with the given log tag.
 */
package co.galtefen.alsma.presentation.fragment.chat;

import co.galtefen.alsma.data.model.IIdentifiable;
import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.utils.rx.ExceptionLogSingleSubscriber;

import com.annimon.stream.Stream;

import java.util.List;

/**
 * Receives the selected items and starts a new chat group with their ids. Ids are turned into
 * strings in list order; an empty list produces an empty array.
 */
class ChatContainerFragmentCreateGroupSubscriber extends ExceptionLogSingleSubscriber<List<IItemIdentificable>> {

    /**
     * The fragment is stored as given, and onSuccess calls it directly when the result arrives.
     */
    final ChatContainerFragment chatContainerFragment;

    ChatContainerFragmentCreateGroupSubscriber(ChatContainerFragment chatContainerFragment, String logTag) {
        super(logTag);
        this.chatContainerFragment = chatContainerFragment;
    }

    @Override
    public void onSuccess(List<IItemIdentificable> value) {
        // String.valueOf keeps null ids as the text "null" rather than dropping them.
        String[] strings = Stream.of(value)
                .map(IIdentifiable::getId)
                .map(String::valueOf)
                .toArray(String[]::new);
        // The array holds one string per list item, in the same order; for example, three selected
        // items give three strings.
        chatContainerFragment.createChatGroup(strings);
    }
}
