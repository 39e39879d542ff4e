/*
 * Serves DiffUtil when a chat message list is replaced: identity decides moves, inserts and
 * removals, and content equality decides which kept rows are rebound. Both lists are read directly
 * and must not be null.
 */
package co.galtefen.alsma.presentation.adapter.chat;

import androidx.recyclerview.widget.DiffUtil;

import co.galtefen.alsma.data.models.chat.SynergyChatMessage;

import java.util.List;

/**
 * Diffs two lists of messages: the same message is matched by guid when both have one, otherwise
 * by server id; its row is rebound when the message no longer equals the old one.
 */
public class ChatDiffCallback extends DiffUtil.Callback {

    private final List<SynergyChatMessage> mOldList;
    private final List<SynergyChatMessage> mNewList;

    public ChatDiffCallback(List<SynergyChatMessage> oldList, List<SynergyChatMessage> newList) {
        mOldList = oldList;
        mNewList = newList;
    }

    @Override
    public int getOldListSize() {
        return mOldList.size();
    }

    @Override
    public int getNewListSize() {
        return mNewList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        SynergyChatMessage oldItem = mOldList.get(oldItemPosition);
        SynergyChatMessage newItem = mNewList.get(newItemPosition);
        // Guids decide only when both messages carry one; an old message with guid "a" and a new
        // one with none falls through to the id comparison.
        if (oldItem.getGuid() != null && newItem.getGuid() != null) {
            return oldItem.getGuid().equals(newItem.getGuid());
        }
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // A difference that SynergyChatMessage.equals does not look at leaves the row unbound.
        return mOldList.get(oldItemPosition).equals(mNewList.get(newItemPosition));
    }
}
