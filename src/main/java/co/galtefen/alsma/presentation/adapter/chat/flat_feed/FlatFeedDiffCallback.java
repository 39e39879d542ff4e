/*
 * Extends the chat diff so a row also counts as changed when its grouping flags change. The
 * constructor unwraps both element lists into plain message lists for the parent check and keeps
 * the element lists, so flags can be read at the same positions.
 */
package co.galtefen.alsma.presentation.adapter.chat.flat_feed;

import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.presentation.adapter.chat.ChatDiffCallback;
import co.galtefen.alsma.presentation.adapter.chat.data_structures.IGroupElement;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

class FlatFeedDiffCallback extends ChatDiffCallback {

    private List<IGroupElement<SynergyChatMessage>> mOld;
    private List<IGroupElement<SynergyChatMessage>> mNew;

    public FlatFeedDiffCallback(List<IGroupElement<SynergyChatMessage>> old, List<IGroupElement<SynergyChatMessage>> aNew) {
        // The unwrapped lists keep element order, so index i in the parent class maps to index i
        // in mOld and mNew.
        super(Stream.of(old).map(IGroupElement::get).collect(ArrayList::new, ArrayList::add),
                Stream.of(aNew).map(IGroupElement::get).collect(ArrayList::new, ArrayList::add));
        mOld = old;
        mNew = aNew;

    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Flags are compared only after the parent check passes, so a flag flip alone, such as
        // isLast going from true to false, still marks the row for rebinding.
        return super.areContentsTheSame(oldItemPosition, newItemPosition) &&
                areElementPropertiesTheSame(mOld.get(oldItemPosition), mNew.get(newItemPosition));
    }

    /**
     * Check if first/last/parent/quote properties haven't changed
     */
    private boolean areElementPropertiesTheSame(IGroupElement oldItem, IGroupElement newItem) {
        return oldItem.isFirst() == newItem.isFirst()
                && oldItem.isLast() == newItem.isLast()
                && oldItem.isParent() == newItem.isParent()
                && oldItem.hasQuote() == newItem.hasQuote();
    }

}
