/*
 * Gives each threaded chat row its spacing and background shape. The choice depends on the row's
 * data position, whether it is a root (no direct parent), and the depth of the following message.
 * It acts only when the RecyclerView's adapter is a DiscussionBoardAdapterWrapper and the view
 * holder is a DiscussionBoardMessageViewHolder. Adapter positions are mapped to data positions
 * through dataPosition, and a negative result skips the row. All sizes are converted from dp once,
 * in the constructor.
 */
package co.galtefen.alsma.presentation.adapter.chat.focused;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.presentation.adapter.chat.DiscussionBoardAdapterWrapper;
import co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder;
import co.galtefen.alsma.utils.DeviceUtils;

public class FocusedMessageItemDecorator extends RecyclerView.ItemDecoration {

    private final int mFirstElementTopOffset;
    private final int mStartMargin;
    private final int mEndMargin;
    private final int mLastElementOffset;
    private final int mSpaceBetweenRootAndChild;
    private final int mRootsOffset;

    public FocusedMessageItemDecorator(Context context) {
        // Sizes in dp: 6 start, 10 end, 24 above the first row, 16 below the last, 1 under a root
        // that has replies, and 12 above every later root.
        mStartMargin = DeviceUtils.convertDpToPixel(6, context);
        mEndMargin = DeviceUtils.convertDpToPixel(10, context);
        mFirstElementTopOffset = DeviceUtils.convertDpToPixel(24, context);
        mLastElementOffset = DeviceUtils.convertDpToPixel(16, context);
        mSpaceBetweenRootAndChild = DeviceUtils.convertDpToPixel(1, context);
        mRootsOffset = DeviceUtils.convertDpToPixel(12, context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (!(parent.getAdapter() instanceof DiscussionBoardAdapterWrapper)) {
            return;
        }

        DiscussionBoardAdapterWrapper adapter = (DiscussionBoardAdapterWrapper) parent.getAdapter();

        if (!(parent.getChildViewHolder(view) instanceof DiscussionBoardMessageViewHolder)) {
            return;
        }

        final DiscussionBoardMessageViewHolder holder = (DiscussionBoardMessageViewHolder) parent.getChildViewHolder(view);

        // Maps the wrapper's adapter position to a data position; a negative value marks a row
        // that is not a message.
        int position = adapter.dataPosition(holder.getAdapterPosition());

        if (position < 0) {
            return;
        }

        SynergyChatMessage message = adapter.getMessageAt(position);
        SynergyChatMessage nextMessage = getNextMessage(adapter, position);

        // Only data row 0 gets the large top gap. Each later root adds 12dp above itself, so
        // replies sit directly under their root while separate threads are spaced apart.
        outRect.top = position == 0 ? mFirstElementTopOffset : 0;
        if (position > 0 && message.getDirectParent() == null) {
            outRect.top += mRootsOffset;
        }
        outRect.left = mStartMargin;
        outRect.right = mEndMargin;

        // root with children
        if (message.getDirectParent() == null &&
                nextMessage != null &&
                nextMessage.getDepth() > message.getDepth()) {
            outRect.bottom += mSpaceBetweenRootAndChild;
        }

        // last item
        if (position == parent.getAdapter().getItemCount() - 1) {
            outRect.bottom += mLastElementOffset;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        if (!(parent.getAdapter() instanceof DiscussionBoardAdapterWrapper)) {
            return;
        }

        DiscussionBoardAdapterWrapper adapter = (DiscussionBoardAdapterWrapper) parent.getAdapter();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            if (!(parent.getChildViewHolder(view) instanceof DiscussionBoardMessageViewHolder)) {
                continue;
            }
            final DiscussionBoardMessageViewHolder holder = (DiscussionBoardMessageViewHolder) parent.getChildViewHolder(view);
            int position = adapter.dataPosition(holder.getAdapterPosition());
            if (position < 0) {
                continue;
            }
            SynergyChatMessage message = adapter.getMessageAt(position);
            SynergyChatMessage nextMessage = getNextMessage(adapter, position);

            // Example: a root followed by a deeper message gets the upper-rounded shape. A reply
            // followed by a shallower message, or by none, gets the lower-rounded shape, which
            // closes the thread's card.
            int backgroundRes;
            // root message
            if (message.getDirectParent() == null) {
                backgroundRes = nextMessage != null && nextMessage.getDepth() > message.getDepth() ?
                        R.drawable.selector_discussion_board_upper_round:  // has children
                        R.drawable.selector_discussion_board_all_round;  // has no children
            } else {
                backgroundRes = nextMessage != null && nextMessage.getDepth() >= message.getDepth() ?
                        R.drawable.selector_discussion_board_none_round : // next item is on the same or a deeper level
                        R.drawable.selector_discussion_board_lower_round;  // next item is absent or on a shallower level, meaning current is the last one
            }
            holder.handleBackground(backgroundRes);
        }
    }

    /**
     * Looks one row ahead in the wrapped adapter's count, and returns null for its last row so the
     * callers treat that row as the end of a thread.
     */
    private SynergyChatMessage getNextMessage(DiscussionBoardAdapterWrapper adapter, int position) {
        if (adapter.getAdapter().getItemCount() <= (position + 1)) {
            return null;
        }
        return adapter.getMessageAt(position + 1);
    }
}
