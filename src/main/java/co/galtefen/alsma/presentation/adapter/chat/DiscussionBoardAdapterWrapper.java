/*
 * Keeps a RecyclerView in step with a DiscussionBoardAdapter it wraps. Message operations go
 * straight to the inner adapter. The positions the inner adapter reports come back by two routes:
 * the diff callback set in the constructor and a data observer registered on the inner adapter.
 * Both routes shift each position with realViewPosition and run the notification through forward,
 * which drops any notification raised while another is being forwarded. startLoad and stopLoad add
 * and remove the one loader footer, and the gap start is reported as a list position.
 */
package co.galtefen.alsma.presentation.adapter.chat;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.presentation.adapter.HeaderFooterAdapterWrapper;
import co.galtefen.alsma.presentation.adapter.WrapperAdapterDiffUpdateCallback;
import co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder;

import java.util.List;

/**
 * The adapter a stream's RecyclerView holds: the message adapter plus a loader row at the end
 * while data loads. There are no header rows, so list positions of messages are their data
 * positions. Changes of the inner adapter, from diffs or direct notifications, are passed on to
 * the list; the base class passes the list's changes back to the inner adapter, and a flag keeps
 * the two from echoing each other.
 */
public class DiscussionBoardAdapterWrapper extends HeaderFooterAdapterWrapper<DiscussionBoardMessageViewHolder>
        implements IDiscussionBoard {

    /**
     * Every data operation of this wrapper delegates to this adapter, and its changes come back
     * through the observer and the diff callback.
     */
    private final DiscussionBoardAdapter mDiscussionBoardAdapter;
    /**
     * Non-null exactly while the loader row is in the list, so startLoad and stopLoad use it as
     * their on/off state.
     */
    private Footer mLoader;
    /**
     * Set only inside forward and reset in a finally block, so a notification that throws does not
     * leave all later forwarding blocked.
     */
    private boolean mIsForwarding;

    /**
     * Receives the inner adapter's direct notify calls and translates their data positions into
     * list positions before notifying this adapter.
     */
    private final RecyclerView.AdapterDataObserver mInnerObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // A full reset carries no positions, so nothing needs shifting.
            forward(() -> notifyDataSetChanged());
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // A change for a message that was not found comes with position -1 and is dropped.
            if (positionStart < 0) {
                return;
            }
            forward(() -> notifyItemRangeChanged(realViewPosition(positionStart), itemCount));
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            if (positionStart < 0) {
                return;
            }
            forward(() -> notifyItemRangeChanged(realViewPosition(positionStart), itemCount, payload));
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            forward(() -> notifyItemRangeInserted(realViewPosition(positionStart), itemCount));
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            forward(() -> notifyItemRangeRemoved(realViewPosition(positionStart), itemCount));
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // RecyclerView reports moves of a single item only, so itemCount is not passed on.
            forward(() -> notifyItemMoved(realViewPosition(fromPosition), realViewPosition(toPosition)));
        }
    };

    /**
     * Both hooks are attached here, so from construction on every change of the inner adapter
     * reaches the list. That holds whether the change comes from a diff or from a direct notify
     * call.
     */
    public DiscussionBoardAdapterWrapper(DiscussionBoardAdapter adapter) {
        super(adapter);
        mDiscussionBoardAdapter = adapter;
        // The diff result of the inner adapter arrives here in data positions. Unlike the
        // observer's change callbacks, no position filter is applied.
        adapter.setDiffCallback(new WrapperAdapterDiffUpdateCallback(this) {
            @Override
            public void onInserted(int position, int count) {
                forward(() -> notifyItemRangeInserted(realViewPosition(position), count));
            }

            @Override
            public void onRemoved(int position, int count) {
                forward(() -> notifyItemRangeRemoved(realViewPosition(position), count));
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                forward(() -> notifyItemMoved(realViewPosition(fromPosition), realViewPosition(toPosition)));
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                forward(() -> notifyItemRangeChanged(realViewPosition(position), count, payload));
            }
        });
        adapter.registerAdapterDataObserver(mInnerObserver);
    }

    /**
     * Runs the notification unless another one is running; a nested notification is dropped, not
     * queued.
     */
    private void forward(Runnable notification) {
        if (mIsForwarding) {
            return;
        }
        mIsForwarding = true;
        try {
            notification.run();
        } finally {
            mIsForwarding = false;
        }
    }

    /**
     * Gives callers access to the inner adapter for operations this wrapper does not delegate.
     */
    public DiscussionBoardAdapter getDiscussionBoardAdapter() {
        return mDiscussionBoardAdapter;
    }

    /**
     * Shows the loader row at the end of the list.
     */
    public void startLoad(RecyclerView recyclerView) {
        // A second call while the loader shows does nothing, so the list never gets two loader
        // rows.
        if (mLoader != null) {
            return;
        }
        // The row is built in code as a full-width, wrap-height container with a default
        // ProgressBar centred in it. RecyclerView.LayoutParams is used because the container is
        // the row's root view.
        FrameLayout container = new FrameLayout(recyclerView.getContext());
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar progressBar = new ProgressBar(recyclerView.getContext());
        container.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mLoader = new Footer(container);
        addFooter(mLoader);
    }

    public void stopLoad() {
        // Calling this without a loader is a no-op. Clearing the field lets the next startLoad
        // build a fresh row.
        if (mLoader != null) {
            removeFooter(mLoader);
            mLoader = null;
        }
    }

    /**
     * Takes a list position as the RecyclerView gives it, so the loader row can be recognised
     * before asking for a message there.
     */
    public boolean isFooterPosition(int position) {
        return isFooter(position);
    }

    /**
     * The position reaches the inner adapter unchanged, so the loader row's position must be ruled
     * out first, for example with isFooterPosition.
     */
    public SynergyChatMessage getMessageAt(int position) {
        return mDiscussionBoardAdapter.getMessageAt(position);
    }

    /**
     * From here to setIsNoReply the methods only delegate. The resulting notifications of the
     * inner adapter reach the list through the observer or the diff callback.
     */
    public void add(SynergyChatMessage message) {
        mDiscussionBoardAdapter.add(message);
    }

    public void updateMessage(SynergyChatMessage message, boolean notifyChanged) {
        mDiscussionBoardAdapter.updateMessage(message, notifyChanged);
    }

    public void removeMessage(SynergyChatMessage message) {
        mDiscussionBoardAdapter.removeMessage(message);
    }

    public void reloadAll(boolean force) {
        mDiscussionBoardAdapter.reloadAll(force);
    }

    public void setUnReadMessagesById(List<Long> ids) {
        mDiscussionBoardAdapter.setUnReadMessagesById(ids);
    }

    public void invalidateMessages(List<? extends SynergyChatMessage> messages) {
        mDiscussionBoardAdapter.invalidateMessages(messages);
    }

    public void setIsNoReply(boolean isNoReply) {
        mDiscussionBoardAdapter.setIsNoReply(isNoReply);
    }

    @Override
    public boolean hasDataHole() {
        // A gap exists exactly when the inner adapter holds a DataHole.
        return mDiscussionBoardAdapter.getDataHole() != null;
    }

    @Override
    public int getDataHoleIndex() {
        // The gap's start is a data position and is shifted into a list position. With no header
        // rows, a gap starting at data position 12 reports 12.
        DiscussionBoardAdapter.DataHole dataHole = mDiscussionBoardAdapter.getDataHole();
        return dataHole == null ? -1 : realViewPosition(dataHole.getStart());
    }
}
