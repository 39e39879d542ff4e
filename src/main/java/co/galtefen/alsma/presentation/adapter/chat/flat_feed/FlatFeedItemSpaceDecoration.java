/*
 * Sets per-row spacing and picks the rounded background for the flat discussion feed. For each
 * child it maps the adapter position to a data position through the wrapper. It then reads that
 * group element's quote, first and last flags and its parent id to choose the offsets, and pushes
 * a drawable choice into the message holder. It acts only when the RecyclerView's adapter is a
 * DiscussionBoardAdapterWrapper, and the later cast needs its inner adapter to be a
 * FlatFeedChatAdapter.
 */
package co.galtefen.alsma.presentation.adapter.chat.flat_feed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.presentation.adapter.chat.DiscussionBoardAdapterWrapper;
import co.galtefen.alsma.presentation.adapter.chat.data_structures.IGroupElement;
import co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder;

public class FlatFeedItemSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int mTopMargin;
    private final int mStartMargin;
    private final int mEndMargin;
    private final int mTopQuoteMargin;
    private final int mLastBottomMargin;
    private final int mFirstTopMargin;

    public FlatFeedItemSpaceDecoration(Context context) {
        // All six sizes are read once, in pixels, so new resource values need a new decoration.
        mTopMargin = context.getResources().getDimensionPixelSize(R.dimen.item_db_flat_top_margin);
        mStartMargin = context.getResources().getDimensionPixelSize(R.dimen.item_db_flat_start_margin);
        mEndMargin = context.getResources().getDimensionPixelSize(R.dimen.item_db_flat_end_margin);
        mTopQuoteMargin = context.getResources().getDimensionPixelSize(R.dimen.item_db_flat_top_quote_margin);
        mLastBottomMargin = context.getResources().getDimensionPixelSize(R.dimen.item_db_flat_last_element_bottom_margin);
        mFirstTopMargin = context.getResources().getDimensionPixelSize(R.dimen.item_db_flat_first_element_top_margin);
    }

    @Override
    public void getItemOffsets(Rect outRect, View spaceChild, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, spaceChild, parent, state);
        if (!(parent.getAdapter() instanceof DiscussionBoardAdapterWrapper)) {
            return;
        }
        DiscussionBoardAdapterWrapper adapter = (DiscussionBoardAdapterWrapper) parent.getAdapter();
        int position = adapter.dataPosition(parent.getChildAdapterPosition(spaceChild));
        // This is the inner adapter's count, so it is comparable with the data position rather
        // than with wrapper positions.
        int itemCount = adapter.getAdapter().getItemCount();

        // Non-message items only get the default spacing
        if (!(parent.getChildViewHolder(spaceChild) instanceof DiscussionBoardMessageViewHolder)) {
            outRect.top += mTopMargin;
            // The bottom is assigned rather than added, which replaces any bottom offset set by
            // super.
            outRect.bottom = mLastBottomMargin;
            return;
        }

        DiscussionBoardMessageViewHolder holder = (DiscussionBoardMessageViewHolder) parent.getChildViewHolder(spaceChild);

        // Rows that are out of range or have no position keep only the offsets from super, and the
        // element lookup below is never reached for them.
        if (position >= itemCount || itemCount == 0 || position == -1)
            return;

        // Group element at this data position
        IGroupElement<SynergyChatMessage> item = ((FlatFeedChatAdapter) adapter.getDiscussionBoardAdapter()).getGroupElementItem(position);

        if (position == 0) {
            // The top is reset here and the branch below still adds to it; for example, a quoted
            // first row gets mFirstTopMargin plus mTopQuoteMargin.
            outRect.top = mFirstTopMargin;
        }

        // Paddings of space elements
        if (item.hasQuote()) {
            outRect.top += mTopQuoteMargin;
        } else if (item.get().getParentMessageId() == null) {
            outRect.top += mTopMargin;
        } else {
            // A reply without a quote adds no top space, so it sits flush against the row above
            // and reads as part of that group.
            outRect.top += 0;
        }

        outRect.left = mStartMargin;
        outRect.right = mEndMargin;

        // The drawable is chosen while offsets are computed, so the background follows the element
        // flags each time offsets are recomputed.
        holder.handleBackground(handleBackground(item));

        // This turns the count into the last index; with 10 items, only position 9 gets the
        // last-element bottom margin.
        itemCount--;
        if (position == itemCount) {
            outRect.bottom = mLastBottomMargin;
        }
    }

    /**
     * First and last gives all corners rounded, first only gives upper, last only gives lower, and
     * neither gives none. A three-row group therefore shows upper, none, lower.
     */
    private int handleBackground(IGroupElement<SynergyChatMessage> item) {
        if (item.isFirst() && item.isLast()) {
            return R.drawable.selector_discussion_board_all_round;
        } else if (item.isFirst()) {
            return R.drawable.selector_discussion_board_upper_round;
        } else if (item.isLast()) {
            return R.drawable.selector_discussion_board_lower_round;
        } else {
            return R.drawable.selector_discussion_board_none_round;
        }
    }
}
