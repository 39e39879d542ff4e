/*
 * Keeps a row of bubble child views in step with the pages of a PageSupportingRecyclerView.
 * attachToPageableRecyclerView registers this view as the list's page listener and as a layout
 * listener. Both paths end in invalidateBubbles, which works out the page count from the adapter
 * and rebuilds the row when that count changes. onPageChanged then moves the highlight. The shared
 * state is the followed list, the number of items per page and the current page, whose index also
 * picks the child bubble to highlight.
 */
package co.galtefen.alsma.presentation.view.circle_indicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.presentation.view.paged_recycler_view.IPageChangeListener;
import co.galtefen.alsma.presentation.view.paged_recycler_view.PageSupportingRecyclerView;
import co.galtefen.alsma.utils.DeviceUtils;

/**
 * Row of bubbles under a paged list, one per page of itemsPerSpace items; the bubble of the
 * current page is drawn larger and darker. It follows the page changes the list reports and is
 * shown only while the list has more than one page.
 */
public class RecyclerViewBubbleIndicator extends LinearLayout implements IPageChangeListener {

    /**
     * Sizes are in dp and converted each time the row is built, so they follow screen density. The
     * selected bubble is scaled, not resized: at 1.5 it looks 9 dp wide but still takes 6 dp of
     * layout.
     */
    private static final int BUBBLE_SIZE_DP = 6;
    private static final int BUBBLE_MARGIN_DP = 4;
    private static final float SELECTED_SCALE = 1.5f;
    private static final long ANIMATION_DURATION = 150L;

    private PageSupportingRecyclerView mRecyclerView;
    /**
     * Until setItemsPerSpace is called, each item counts as one page.
     */
    private int mItemsPerSpace = 1;
    private int mCurrentPage = 0;

    /**
     * The page count can change whenever the list lays out (adapter set later, items loaded), so
     * the bubbles are rebuilt when it does.
     */
    private final View.OnLayoutChangeListener mLayoutChangeListener =
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> invalidateBubbles();

    public RecyclerViewBubbleIndicator(Context context) {
        this(context, null);
    }

    public RecyclerViewBubbleIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewBubbleIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Values below one are taken as one item per page.
     */
    public void setItemsPerSpace(int itemsPerSpace) {
        mItemsPerSpace = Math.max(1, itemsPerSpace);
        invalidateBubbles();
    }

    /**
     * Follows the given list's pages; null detaches from the list followed before and hides the
     * bubbles.
     */
    public void attachToPageableRecyclerView(@Nullable PageSupportingRecyclerView recyclerView) {
        // The page listener is cleared only if it is still this indicator, so a listener that
        // other code set in the meantime is kept.
        if (mRecyclerView != null) {
            mRecyclerView.removeOnLayoutChangeListener(mLayoutChangeListener);
            if (mRecyclerView.getPageChangeListener() == this) {
                mRecyclerView.setPageChangeListener(null);
            }
        }
        mRecyclerView = recyclerView;
        // Clearing the row forces the next invalidateBubbles to rebuild for the new list, unless
        // that list has no pages.
        mCurrentPage = 0;
        removeAllViews();
        if (recyclerView == null) {
            setVisibility(GONE);
            return;
        }
        recyclerView.setPageChangeListener(this);
        recyclerView.addOnLayoutChangeListener(mLayoutChangeListener);
        invalidateBubbles();
    }

    @Override
    public void onPageChanged(int previousPage, int currentPage) {
        mCurrentPage = currentPage;
        // This rebuilds first if the page count changed, so the loop below finds a bubble for
        // every page. The cast holds because invalidateBubbles gives every bubble a
        // GradientDrawable background.
        invalidateBubbles();
        for (int i = 0; i < getChildCount(); i++) {
            float scale = i == currentPage ? SELECTED_SCALE : 1f;
            getChildAt(i).animate().scaleX(scale).scaleY(scale).setDuration(ANIMATION_DURATION).start();
            ((GradientDrawable) getChildAt(i).getBackground()).setColor(i == currentPage ? Color.DKGRAY : Color.LTGRAY);
        }
    }

    private int getPageCount() {
        if (mRecyclerView == null) {
            return 0;
        }
        RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
        int itemCount = adapter == null ? 0 : adapter.getItemCount();
        // A last page that is not full still counts: 7 items with 3 per page give 3 pages.
        return (itemCount + mItemsPerSpace - 1) / mItemsPerSpace;
    }

    /**
     * Rebuilds the bubbles only when the page count differs from the bubbles shown.
     */
    private void invalidateBubbles() {
        int pageCount = getPageCount();
        // Visibility is set before the early return, so it follows the count on every call. A
        // single page hides the row, but its one bubble is still built.
        setVisibility(pageCount > 1 ? VISIBLE : GONE);
        if (pageCount == getChildCount()) {
            return;
        }
        removeAllViews();
        // Keeps the selection in range when pages go away: with current page 4 and only 3 pages
        // left it becomes 2, and with no pages it becomes 0.
        if (mCurrentPage >= pageCount) {
            mCurrentPage = Math.max(0, pageCount - 1);
        }
        int size = DeviceUtils.convertDpToPixel(BUBBLE_SIZE_DP, getContext());
        int margin = DeviceUtils.convertDpToPixel(BUBBLE_MARGIN_DP, getContext());
        for (int i = 0; i < pageCount; i++) {
            View bubble = new View(getContext());
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == mCurrentPage ? Color.DKGRAY : Color.LTGRAY);
            bubble.setBackground(drawable);
            float scale = i == mCurrentPage ? SELECTED_SCALE : 1f;
            bubble.setScaleX(scale);
            bubble.setScaleY(scale);
            LayoutParams params = new LayoutParams(size, size);
            // Margins are set only on the left and right, so two neighbouring bubbles sit 8 dp
            // apart.
            params.setMargins(margin, 0, margin, 0);
            addView(bubble, params);
        }
    }
}
