/*
 * Wraps each message in a FlatMessageGroupElement, with all flags false. It appends the wrappers
 * to the caller's list, sorted ascending by the time of the last entry in each message's parents
 * trail.
 */
package co.galtefen.alsma.presentation.adapter.chat.flat_feed;

import co.galtefen.alsma.data.models.chat.ParentPair;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.presentation.adapter.chat.data_structures.IGroupElement;

import com.annimon.stream.Stream;

import java.util.Comparator;
import java.util.List;

class FlatFeedMessagesTransformer implements IFlatFeedTransformer {

    // Orders by the time of the last entry in each message's parents trail
    private final Comparator<IGroupElement<SynergyChatMessage>> mMessageComparator = (left, right) -> {
        List<ParentPair> leftParentsTrail = left.get().getParentsTrail();
        List<ParentPair> rightParentsTrail = right.get().getParentsTrail();
        // Every message needs a non-empty parents trail; an empty one throws
        // IndexOutOfBoundsException.
        return Long.compare(leftParentsTrail.get(leftParentsTrail.size() - 1).getTimeLong(), rightParentsTrail.get(rightParentsTrail.size() - 1).getTimeLong());
    };

    @Override
    public void transform(List<SynergyChatMessage> messages, List<IGroupElement<SynergyChatMessage>> groupElements) {
        // Elements are only appended, so entries already in groupElements stay ahead of the new
        // sorted ones.
        Stream.of(messages)
              .map(FlatMessageGroupElement::new)
              .sorted(mMessageComparator)
              .forEach(groupElements::add);
    }

}
