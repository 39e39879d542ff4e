/*
 * Holds the state every stream adapter shares: the no-reply flag, the optional diff and
 * data-loaded callbacks, and a cached first gap in the message sequence. Each mutation hook here
 * only drops that cache, so subclasses overriding them need to call super for getDataHole to
 * rescan getMessages on next use. When the scroll listener reports that a gap is reached,
 * onEnteringDataHole builds a key from the two bordering messages and the direction and calls
 * fillDataHole once per key; reloadAll clears the key so a reopened gap can be fetched again.
 * getLatestMessage takes the row before the first gap as the newest message known to be
 * continuous.
 */
package co.galtefen.alsma.presentation.adapter.chat;

import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.data.models.chat.AlsmChatAttachment;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.presentation.adapter.ILoadMore;
import co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder;
import co.galtefen.alsma.presentation.adapter.chat.scroll_listener.DataHoleScrollListener;

import java.util.List;

import rx.functions.Action0;

/**
 * Base of the message list adapters of a stream (flat feed, structured, focused). Subclasses keep
 * the messages in their own structure; this class finds gaps in the loaded sequence ids and keeps
 * the hooks the wrapper and the stream module use.
 */
public abstract class DiscussionBoardAdapter extends RecyclerView.Adapter<DiscussionBoardMessageViewHolder>
        implements DiscussionBoardMessageViewHolder.IMessageActionListener, ILoadMore, IDataHoleScrollListener {

    /**
     * What the screen showing the list does for taps on a message.
     */
    public interface IMessagesEvents {
        void onReplyForMessage(SynergyChatMessage message);

        void onAttachmentClick(AlsmChatAttachment attachment);

        void onMessagePopUp(SynergyChatMessage message);
    }

    /**
     * A gap between two neighbouring rows whose sequence ids are not consecutive: start is the row
     * before the gap, end the row after it.
     */
    public static class DataHole {
        private final int mStart;
        private final int mEnd;

        /**
         * getDataHole builds it with end = start + 1, both positions in getMessages order.
         */
        DataHole(int start, int end) {
            mStart = start;
            mEnd = end;
        }

        public int getStart() {
            return mStart;
        }

        public int getEnd() {
            return mEnd;
        }
    }

    protected final IDiscussionBoardAdapterDataProvider mDataProvider;
    /**
     * setIsNoReply redraws every row so each is bound again with the new flag.
     */
    protected boolean mIsNoReply;

    private ListUpdateCallback mDiffCallback;
    private DataHole mDataHole;
    /**
     * Set false by every change and true after getDataHole scans, so a null mDataHole with this
     * true means no gap was found.
     */
    private boolean mIsDataHoleValid;
    /**
     * The gap a fill was last asked for, so scrolling past it again does not repeat the request.
     */
    private String mRequestedDataHole;
    private Action0 mOnDataLoadedListener;

    public DiscussionBoardAdapter(IDiscussionBoardAdapterDataProvider dataProvider, boolean noReply) {
        mDataProvider = dataProvider;
        mIsNoReply = noReply;
    }

    public abstract SynergyChatMessage getMessageAt(int position);

    /**
     * The messages in the order they are shown.
     */
    public abstract List<SynergyChatMessage> getMessages();

    public abstract void fillDataHole(DataHoleScrollListener.DataHoleScrollDirection direction);

    public abstract void setUnReadMessagesById(List<Long> ids);

    public void addAll(List<? extends SynergyChatMessage> items) {
        invalidateCachedUnread();
    }

    public void add(SynergyChatMessage item) {
        invalidateCachedUnread();
    }

    public void addFromSocket(SynergyChatMessage message) {
        invalidateCachedUnread();
    }

    public void updateItems(List<? extends SynergyChatMessage> items) {
        invalidateCachedUnread();
    }

    public void updateMessage(SynergyChatMessage message, boolean notifyChanged) {
        invalidateCachedUnread();
    }

    public void removeMessage(SynergyChatMessage message) {
        invalidateCachedUnread();
    }

    /**
     * Subclasses reload from the latest message; a reload may open the same gap again, so it may
     * be filled again.
     */
    public void reloadAll(boolean force) {
        mRequestedDataHole = null;
        invalidateCachedUnread();
    }

    /**
     * Rebinds the rows of the given messages without a full redraw.
     */
    public void invalidateMessages(List<? extends SynergyChatMessage> messages) {
        // indexOf uses equals, so a message finds its row only where equals holds; messages not
        // shown are skipped.
        List<SynergyChatMessage> shown = getMessages();
        for (SynergyChatMessage message : messages) {
            int index = shown.indexOf(message);
            if (index >= 0) {
                // The payload lets the holder be updated in place rather than swapped for a new
                // one.
                notifyItemChanged(index, true);
            }
        }
    }

    public void setIsNoReply(boolean isNoReply) {
        mIsNoReply = isNoReply;
        notifyDataSetChanged();
    }

    /**
     * The inner adapter has no footer rows.
     */
    public boolean isFooterPosition(int position) {
        return position >= getItemCount();
    }

    /**
     * The flat feed and the tree feeds report their changes through the wrapper, so the listener
     * is not used here.
     */
    public void setAdapterChangesListener(IAdapterChangesListener listener) {
    }

    public void setDiffCallback(ListUpdateCallback diffCallback) {
        mDiffCallback = diffCallback;
    }

    /**
     * Where diff results go instead of this adapter, or null.
     */
    public ListUpdateCallback getDiffCallback() {
        return mDiffCallback;
    }

    public void setOnDataLoadedListener(Action0 listener) {
        mOnDataLoadedListener = listener;
    }

    /**
     * Called by subclasses once a loaded page is shown.
     */
    protected void onDataLoaded() {
        if (mOnDataLoadedListener != null) {
            mOnDataLoadedListener.call();
        }
    }

    /**
     * Drops what was worked out from the current rows; called after every change.
     */
    protected void invalidateCachedUnread() {
        mIsDataHoleValid = false;
        mDataHole = null;
    }

    /**
     * The anchor for reloading newer messages.
     */
    public SynergyChatMessage getLatestMessage() {
        return getLatestValidBySequenceIdMessage();
    }

    /**
     * The last message reached from the first row without a gap in sequence ids; pairs with a
     * missing id are skipped, and with no gap the last row is used.
     */
    protected SynergyChatMessage getLatestValidBySequenceIdMessage() {
        List<SynergyChatMessage> messages = getMessages();
        // An empty list has no anchor, so null.
        if (messages.isEmpty()) {
            return null;
        }
        DataHole dataHole = getDataHole();
        // With the first gap between rows 4 and 5, row 4 is returned; with no gap, the last row,
        // e.g. row 9 of 10.
        return messages.get(dataHole == null ? messages.size() - 1 : dataHole.getStart());
    }

    /**
     * The first gap in sequence ids between neighbouring rows, or null.
     */
    public DataHole getDataHole() {
        // Reuses the last scan until invalidateCachedUnread clears the flag, so repeated scroll
        // events cost one pass.
        if (mIsDataHoleValid) {
            return mDataHole;
        }
        mDataHole = null;
        List<SynergyChatMessage> messages = getMessages();
        // Starts at 1 to compare each row with the one before; a list with fewer than two rows has
        // no gap.
        for (int i = 1; i < messages.size(); i++) {
            Long previous = messages.get(i - 1).getSequenceId();
            Long current = messages.get(i).getSequenceId();
            // A step of 1 is continuous: ids 7 and 8 give no gap, 7 and 10 give one. A step of 0
            // or below, or any null id, is not treated as a gap.
            if (previous != null && current != null && current - previous > 1) {
                mDataHole = new DataHole(i - 1, i);
                // Only the first gap is kept; a later one is found after this one is filled and
                // the cache cleared.
                break;
            }
        }
        mIsDataHoleValid = true;
        return mDataHole;
    }

    @Override
    public void onEnteringDataHole(int dataHoleIndex, DataHoleScrollListener.DataHoleScrollDirection direction) {
        DataHole dataHole = getDataHole();
        // With no gap known there is nothing to fill.
        if (dataHole == null) {
            return;
        }
        // Joins the ids of the two bordering messages and the direction, e.g. ids 41 and 57 with
        // the direction appended, so the same gap entered from the other direction counts as a new
        // request.
        String requested = getMessageAt(dataHole.getStart()).getIdString() + '/'
                + getMessageAt(dataHole.getEnd()).getIdString() + '/' + direction;
        if (requested.equals(mRequestedDataHole)) {
            return;
        }
        // Recorded before fillDataHole runs, so a scroll event arriving while the fill is still
        // loading is stopped by the check above.
        mRequestedDataHole = requested;
        fillDataHole(direction);
    }
}
