/*
 * Lays out and styles the rows of the threaded discussion list when its adapter is a
 * DiscussionBoardAdapterWrapper. getItemOffsets maps each holder's adapter position to a data
 * position and gives side margins, a top margin on the first row, extra space above later root
 * messages and a bottom margin on the last row. onDraw looks at each visible message and the one
 * after it to choose a background with upper, lower, all or no rounded corners, so a root and its
 * replies read as one block.
 */
package co.galtefen.alsma.presentation.adapter.chat.structured;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.presentation.adapter.chat.DiscussionBoardAdapterWrapper;
import co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder;

/**
 * Sets item margins and picks the rounded background of each @{@link DiscussionBoardMessageViewHolder}
 * according to its place in the message tree.
 */
public class StructuredMessageItemDecorator extends RecyclerView.ItemDecoration {

    private final int mStartMargin;
    private final int mEndMargin;
    private final int mFirstElementTopMargin;
    private final int mLastElementMargin;
    private final int mRootsTopMargin;

    public StructuredMessageItemDecorator(Context context) {
        mStartMargin = context.getResources().getDimensionPixelSize(R.dimen.item_db_structured_start_margin);
        mEndMargin = context.getResources().getDimensionPixelSize(R.dimen.item_db_structured_end_margin);
        mFirstElementTopMargin = context.getResources().getDimensionPixelSize(R.dimen.item_db_structured_first_element_top_margin);
        mLastElementMargin = context.getResources().getDimensionPixelSize(R.dimen.item_db_structured_last_element_bottom_margin);
        mRootsTopMargin = context.getResources().getDimensionPixelSize(R.dimen.item_db_structured_root_top_margin);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Any other adapter gets no offsets from this decorator.
        if (!(parent.getAdapter() instanceof DiscussionBoardAdapterWrapper)) {
            return;
        }
        DiscussionBoardAdapterWrapper discussionBoardAdapter = (DiscussionBoardAdapterWrapper) parent.getAdapter();
        // Holders that are not message holders get both the first-row top margin and the last-row
        // bottom margin.
        if (!(parent.getChildViewHolder(view) instanceof DiscussionBoardMessageViewHolder)) {
            outRect.top = mFirstElementTopMargin;
            outRect.bottom += mLastElementMargin;
            return;
        }
        DiscussionBoardMessageViewHolder holder = (DiscussionBoardMessageViewHolder) parent.getChildViewHolder(view);
        int dataPosition = discussionBoardAdapter.dataPosition(holder.getAdapterPosition());
        // A negative data position has no message behind it; offsets stay as the superclass set
        // them.
        if (dataPosition < 0) {
            return;
        }
        SynergyChatMessage message = discussionBoardAdapter.getMessageAt(dataPosition);
        SynergyChatMessage nextMessage = getNextMessage(discussionBoardAdapter, dataPosition);

        // Example: a root at data position 3 gets top = 0 + mRootsTopMargin, while the row at
        // position 0 gets only mFirstElementTopMargin.
        outRect.top = dataPosition == 0 ? mFirstElementTopMargin : 0;
        if (dataPosition > 0 && message.getDirectParent() == null) {
            outRect.top += mRootsTopMargin;
        }
        outRect.left = mStartMargin;
        outRect.right = mEndMargin;
        if (dataPosition == discussionBoardAdapter.getItemCount() - 1) {
            outRect.bottom += mLastElementMargin;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getAdapter() instanceof DiscussionBoardAdapterWrapper)) {
            return;
        }
        DiscussionBoardAdapterWrapper discussionBoardAdapter = (DiscussionBoardAdapterWrapper) parent.getAdapter();
        DiscussionBoardMessageViewHolder holder;
        int count = parent.getChildCount();
        View child;
        for ( int i = 0; i < count; i++) {
            child = parent.getChildAt(i);
            if (!(parent.getChildViewHolder(child) instanceof DiscussionBoardMessageViewHolder)) {
                continue;
            }
            holder = ((DiscussionBoardMessageViewHolder)parent.getChildViewHolder(child));
            int adapterPosition = holder.getAdapterPosition();
            int dataPosition = discussionBoardAdapter.dataPosition(holder.getAdapterPosition());
            if (adapterPosition == RecyclerView.NO_POSITION) {
                continue;
            }
            SynergyChatMessage message = discussionBoardAdapter.getMessageAt(dataPosition);
            SynergyChatMessage nextMessage = getNextMessage(discussionBoardAdapter, dataPosition);
            int newBackground;
            // A root with a deeper next row takes upper corners; any other root is fully rounded.
            // A reply stays square while the next row is as deep or deeper or is itself a reply,
            // and takes lower corners when it is last or the next row is a shallower root.
            // Example: root, deeper reply, root gives upper, lower, all.
            if (message.getDirectParent() == null) {
                if (nextMessage != null && nextMessage.getDepth() > message.getDepth()) {
                    newBackground = R.drawable.selector_discussion_board_upper_round;
                } else {
                    newBackground = R.drawable.selector_discussion_board_all_round;
                }
            } else {
                if (nextMessage != null && (nextMessage.getDepth() >= message.getDepth() || nextMessage.getDirectParent() != null)) {
                    newBackground = R.drawable.selector_discussion_board_none_round;
                } else {
                    newBackground = R.drawable.selector_discussion_board_lower_round;
                }
            }
            holder.handleBackground(newBackground);
        }
    }

    private SynergyChatMessage getNextMessage(DiscussionBoardAdapterWrapper discussionBoardAdapter, int index) {
        // The count comes from the inner adapter; an index at or past the last row yields null.
        int itemCount = discussionBoardAdapter.getAdapter().getItemCount();
        if (itemCount <= (index + 1)) {
            return null;
        }
        return discussionBoardAdapter.getMessageAt(index + 1);
    }
}
