/*
 * Shows chat messages in a RecyclerView, followed by one footer row, with sticky group headers
 * taken from each message's group title. Each add or replace re-sorts mItemList and refreshes the
 * whole list. Messages with a creation date come first in date order, then messages that have only
 * a device timestamp. For each message, the view type depends on whether AlsmSDK reports the
 * author as the current account. The footer always sits at position mItemList.size(). The
 * RecyclerView reference is held only between attach and detach, and scrollToLast needs it.
 */
package co.galtefen.alsma.presentation.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.presentation.view.Item.BasicItemView;
import co.galtefen.alsma.presentation.view.Item.GroupHeaderItemView;
import co.galtefen.alsma.presentation.view.Item.ItemViewType;
import co.galtefen.alsma.presentation.view.Item.OwnMessageView;
import co.galtefen.alsma.presentation.view.Item.UserMessageView;

import com.annimon.stream.Stream;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ChatMessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
                                                                                       StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Set in onAttachedToRecyclerView and cleared on detach, so scrollToLast only works while the
     * adapter is attached.
     */
    private RecyclerView mRecyclerView;
    private List<SynergyChatMessage> mItemList;
    private final EventsListener mEventsListener;
    /**
     * View supplied by the caller and shown as the last row.
     */
    private View mFooterView;

    ///////////////////////////////////////////////////////////////////////////
    // Interfaces
    ///////////////////////////////////////////////////////////////////////////
    public interface EventsListener {
        void onMessageClick(SynergyChatMessage chatMessage);

        boolean onMessageLongClick(TextView textView, SynergyChatMessage chatMessage);

        void onUserDetailsClick(AlsmUser alsmUser);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        BasicItemView mItemView;

        public ItemViewHolder(BasicItemView itemView) {
            super(itemView);
            mItemView = itemView;
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        View mView;

        public FooterViewHolder(View view) {
            super(view);
            mView = view;
        }
    }

    public ChatMessagesAdapter(View footerView, EventsListener eventsListener) {
        mEventsListener = eventsListener;
        mItemList = new ArrayList<>();
        mFooterView = footerView;
    }

    /**
     * Sorting runs before notifying and may move or drop the appended message, so the whole list
     * is refreshed.
     */
    public void addItem(SynergyChatMessage item) {
        mItemList.add(item);
        updateSections();
        notifyDataSetChanged();
    }

    /**
     * Sorting reorders the whole list, so the whole list is refreshed.
     */
    public void addItems(List<SynergyChatMessage> list) {
        int startId = mItemList.size();
        mItemList.addAll(list);
        updateSections();
        notifyDataSetChanged();
    }

    public void updateItems(List<SynergyChatMessage> list) {
        mItemList.clear();
        mItemList.addAll(list);
        updateSections();
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = null;
    }

    public List<SynergyChatMessage> getItemList() {
        return mItemList;
    }

    private void updateSections() {
        sortByDate();
    }

    private void sortByDate() {
        // First group: messages that have a converted creation date, in ascending order of its
        // milliseconds.
        List<SynergyChatMessage> messagesWithTimestamp = Stream.of(mItemList)
                .filter(value -> value.getConvertedDateCreation() != null)
                .sorted((o1, o2) -> {
                    return compare(o1.getConvertedDateCreationInMillis(),
                                   o2.getConvertedDateCreationInMillis());
                })
                .collect(ArrayList::new, ArrayList::add);
        // Second group: messages with no creation date but with a device timestamp, in ascending
        // device time. Messages with neither are in no group and so drop out of the list. Example:
        // A (date 200), B (device 50), C (date 100), D (neither) becomes C, A, B.
        List<SynergyChatMessage> messageWithoutTimestamp = Stream.of(mItemList)
                .filter(value -> value.getConvertedDateCreation() == null && value.getDeviceTimestamp() != null)
                .sorted((o1, o2) -> {
                    return compare(o1.getDeviceTimestamp(), o2.getDeviceTimestamp());
                })
                .collect(ArrayList::new, ArrayList::add);

        // The list is refilled in place, so the object returned by getItemList stays the same.
        mItemList.clear();
        mItemList.addAll(messagesWithTimestamp);
        mItemList.addAll(messageWithoutTimestamp);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Turns the ordinal produced by getItemViewType back into the enum.
        ItemViewType type = ItemViewType.getTypeByIndex(viewType);
        switch (type) {
            case USER_MESSAGE_ITEM:
                UserMessageView userMessageView = new UserMessageView(parent.getContext(),
                                                                      mEventsListener);
                return new ItemViewHolder(userMessageView);
            case OWN_MESSAGE_ITEM:
                OwnMessageView ownMessageView = new OwnMessageView(parent.getContext(), mEventsListener);
                return new ItemViewHolder(ownMessageView);
            case FOOTER_ITEM:
                return new FooterViewHolder(mFooterView);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewType type = ItemViewType.getTypeByIndex(getItemViewType(position));
        // The footer has no message, so nothing is bound for it.
        if (!isFooterPosition(position)) {
            ItemViewHolder vh = (ItemViewHolder) holder;
            int listPosition = getListPosition(position);
            switch (type) {
                case USER_MESSAGE_ITEM:
                case OWN_MESSAGE_ITEM:
                    SynergyChatMessage m = mItemList.get(listPosition);
                    vh.mItemView.bind(m, null);
                    // The item id is the list index, which equals the adapter position because no
                    // row comes before the messages.
                    vh.mItemView.setItemId(listPosition);
                    break;
            }
        }
    }

    public void invalidateMessages(List<SynergyChatMessage> messages) {
        for (SynergyChatMessage msg : messages) {
            int position = mItemList.indexOf(msg);
            if (position >= 0) {
                // The payload asks for a partial rebind. indexOf compares with equals, and
                // messages not in the list are skipped.
                notifyItemChanged(position, true);
            }
        }
    }

    @Override
    public long getHeaderId(int position) {
        if (!isFooterPosition(position)) {
            // Messages with the same non-empty title get the same id, so neighbouring rows share
            // one sticky header. A null or empty title, and the footer, return -1.
            String groupTitle = mItemList.get(position).getGroupTitle();
            if (groupTitle != null && !groupTitle.isEmpty()) {
                return Math.abs(groupTitle.hashCode());
            }
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new ItemViewHolder(new GroupHeaderItemView(parent.getContext()));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isFooterPosition(position)) {
            ItemViewHolder vh = (ItemViewHolder) holder;
            // The header view is bound with the title string, not with a message.
            vh.mItemView.bind(mItemList.get(position).getGroupTitle(), null);
        }
    }

    public int getListPosition(int itemPosition) {
        // Positions match list indexes one to one, because the only extra row, the footer, comes
        // after the messages.
        return itemPosition;
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer; with no messages the count is 1 and position 0 is the
        // footer.
        return mItemList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooterPosition(position)) {
            return ItemViewType.FOOTER_ITEM.ordinal();
        } else {

            int listPosition = getListPosition(position);
            SynergyChatMessage m = mItemList.get(listPosition);

            if (AlsmSDK.getInstance().isMyAccount(m.getAuthor())) {
                return ItemViewType.OWN_MESSAGE_ITEM.ordinal();
            } else {
                return ItemViewType.USER_MESSAGE_ITEM.ordinal();
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Public Methods
    ///////////////////////////////////////////////////////////////////////////

    public boolean isFooterPosition(int position) {
        // Example: with 3 messages, positions 0 to 2 are messages and position 3 is the footer.
        return position == mItemList.size();
    }

    /**
     * Scrolls to the footer position, which is the very end of the list.
     */
    public void scrollToLast(boolean smoothScroll) {
        if (smoothScroll) {
            mRecyclerView.getLayoutManager().smoothScrollToPosition(mRecyclerView,
                                                                    null,
                                                                    mItemList.size());
        } else {
            mRecyclerView.getLayoutManager().scrollToPosition(mItemList.size());
        }
    }

    public void updateMessage(SynergyChatMessage message) {
        int position = mItemList.indexOf(message);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    public void removeMessage(SynergyChatMessage msg) {
        removeMessage(msg.getId());
    }

    /**
     * Messages are marked deleted rather than removed, so positions don't change. Every message
     * with this id is marked and redrawn.
     */
    public void removeMessage(long messageId) {
        if (mItemList != null) {
            for (int i = 0; i < mItemList.size(); i++) {
                SynergyChatMessage msg = mItemList.get(i);
                if (msg.getId() == messageId) {
                    msg.setDeleted(true);
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Same result as Long.compare.
     */
    public static int compare(long x, long y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }
}
