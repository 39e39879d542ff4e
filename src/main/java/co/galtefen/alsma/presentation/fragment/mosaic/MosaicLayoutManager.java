/*
 * Lays out and scrolls a RecyclerView as a packed grid of tiles. LazySpanLookup asks the
 * SpanSizeLookup for every item's size, packs the items into rows and spans, and sorts them into
 * layout order. onLayoutChildren and scrollBy then drive fill, which lays out items in that order
 * from an anchor. Each Span records the views that cover it, so the next tile starts after the
 * furthest of its spans. Adapter callbacks only mark the packing invalid, and the next lookup
 * packs the whole list again. mSizePerSpan is set at each layout and read by measuring and
 * placement.
 */
package co.galtefen.alsma.presentation.fragment.mosaic;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;

/**
 * Grid of tiles for mosaic lists. The cross axis is cut into spanCount equal spans (the columns
 * of a vertical list); each item takes a SpanSize, a number of spans across and of rows along the
 * list, and is packed in adapter order: after the previous item in the same row when it fits
 * there, otherwise at the start of the next row with free spans; cells that an earlier, taller
 * item still covers are skipped. An item may also be pinned to an exact row and span.
 * <p>
 * Items are laid out in row order (their layout position). Each item starts where the spans it
 * covers end, so tiles of uneven height stack like in a staggered grid. A vertical tile is its
 * spans wide and, by default, its span size divided by the aspect ratio tall per row it takes; a
 * tile with a rows height is that share of its width tall per row, and a wrap content tile is as
 * tall as its content. Horizontal lists use the span size along both axes.
 */
public class MosaicLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    /**
     * Marks a span that has no views and no remembered line; getMaxEnd, getMinStart and Span's
     * offset handling skip it.
     */
    static final int INVALID_LINE = Integer.MIN_VALUE;

    /**
     * Fixed at construction, like the span count and aspect ratio; changing any of them needs a
     * new layout manager.
     */
    final int mOrientation;
    final int mSpanCount;
    /**
     * Width over height of a default cell. It is used when an item's own ratio is 0 or less and is
     * always above 0.
     */
    final float mAspectRatio;

    /**
     * Maps adapter positions to their place in the grid and to their layout positions.
     */
    final LazySpanLookup mLazySpanLookup = new LazySpanLookup();
    /**
     * Reused by every fill; onLayoutChildren and scrollBy set all of its fields before each use.
     */
    final LayoutState mLayoutState = new LayoutState();
    /**
     * Scratch rectangle for decoration insets. Measuring fills it and the size calculations read
     * it right after, so two measurements must not interleave.
     */
    final Rect mTmpRect = new Rect();
    /**
     * Spans that can still take items in the current fill; a span is taken out once its line has
     * passed the bound of the fill.
     */
    final BitSet mRemainingSpans;
    /**
     * One Span per column of a vertical list (per row of a horizontal one), indexed by span
     * number.
     */
    final Span[] mSpans;
    /**
     * The primary helper works along the scroll axis; the secondary one works across it, where the
     * spans lie.
     */
    final OrientationHelper mPrimaryOrientation;
    final OrientationHelper mSecondaryOrientation;

    /**
     * May be null; then every item is packed as a tile one span wide and one row long.
     */
    SpanSizeLookup mSpanSizeLookup;
    /**
     * Set only while attached. pack and refreshIfNotLazy skip the lookup when it is null, so items
     * packed before attaching all get the default size.
     */
    RecyclerView mRecyclerView;
    /**
     * Size of one span across the list, in pixels.
     */
    int mSizePerSpan;
    boolean mShouldReverseLayout = false;

    /**
     * Read and reset by the next onLayoutChildren.
     */
    private int mPendingScrollPosition = RecyclerView.NO_POSITION;

    /**
     * A span count below 1 throws, and an aspect ratio of 0 or less becomes 1. For example, (3,
     * VERTICAL, 0f) gives three columns of square default cells.
     */
    public MosaicLayoutManager(int spanCount, int orientation, float aspectRatio) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        mSpanCount = spanCount;
        mOrientation = orientation;
        mAspectRatio = aspectRatio > 0 ? aspectRatio : 1f;
        mRemainingSpans = new BitSet(spanCount);
        mSpans = new Span[spanCount];
        for (int i = 0; i < spanCount; i++) {
            mSpans[i] = new Span(i);
        }
        mPrimaryOrientation = OrientationHelper.createOrientationHelper(this, orientation);
        // The secondary helper gets the other orientation, so in a vertical list it measures
        // widths.
        mSecondaryOrientation = OrientationHelper.createOrientationHelper(this,
                orientation == LinearLayoutManager.VERTICAL ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL);
    }

    /**
     * Reads spanCount and orientation from the RecyclerView's layout manager attributes; the aspect
     * ratio is 1.
     */
    public MosaicLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(getProperties(context, attrs, defStyleAttr, defStyleRes).spanCount,
                getProperties(context, attrs, defStyleAttr, defStyleRes).orientation,
                1f);
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public SpanSizeLookup getSpanSizeLookup() {
        return mSpanSizeLookup;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        // A new lookup may give every item a different size, so the packing is dropped and a new
        // layout is requested.
        mSpanSizeLookup = spanSizeLookup;
        mLazySpanLookup.onFullLayout();
        requestLayout();
    }

    boolean isLayoutRTL() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Kept so the lookup can be given the RecyclerView and vertical measuring can read its
        // width.
        mRecyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Views and span records are dropped on detach, so reattaching lays out again from
        // scratch.
        removeAndRecycleAllViews(recycler);
        clearSpans();
        mRecyclerView = null;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Lets RecyclerView size itself by running this layout when its own size is not exact.
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == LinearLayoutManager.VERTICAL;
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == LinearLayoutManager.HORIZONTAL;
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // With predictive animations off, no pre-layout pass asks for the old places of removed
        // items.
        return false;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Horizontal lists default to full height and vertical lists to full width; measuring then
        // sets the real size from the span size.
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        }
        return new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        // Only this class's LayoutParams pass, because fill casts every child's params to this
        // type.
        return lp instanceof LayoutParams;
    }

    // ---------------------------------------------------------------------------------------------
    // Adapter changes

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        // A new adapter may hold entirely different items, so packing, views and spans all start
        // over.
        mLazySpanLookup.onFullLayout();
        removeAllViews();
        clearSpans();
    }

    @Override
    public void onItemsAdded(RecyclerView recyclerView, int positionStart, int itemCount) {
        // Insertions, removals, moves and changes all drop the whole packing, and the next lookup
        // packs again from position 0; the ranges passed in are not used.
        mLazySpanLookup.invalidateOnInsert(positionStart, itemCount);
    }

    @Override
    public void onItemsRemoved(RecyclerView recyclerView, int positionStart, int itemCount) {
        mLazySpanLookup.invalidateLazyItemsForRemoved(positionStart, itemCount);
    }

    @Override
    public void onItemsMoved(RecyclerView recyclerView, int from, int to, int itemCount) {
        mLazySpanLookup.lazyMove(from, to, itemCount);
    }

    @Override
    public void onItemsUpdated(RecyclerView recyclerView, int positionStart, int itemCount) {
        mLazySpanLookup.invalidateOnChanged(positionStart, itemCount);
    }

    @Override
    public void onItemsChanged(RecyclerView recyclerView) {
        mLazySpanLookup.onFullLayout();
    }

    // ---------------------------------------------------------------------------------------------
    // Layout

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An empty adapter clears all views and spans and returns before mSizePerSpan or the
        // anchor is computed.
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            clearSpans();
            return;
        }
        // Integer division drops the remainder. For example, 1003 px over 4 spans gives 250 px
        // each, and 3 px stay unused.
        mSizePerSpan = mSecondaryOrientation.getTotalSpace() / mSpanCount;

        // The layout starts again from the first shown item at the line where it starts now, or
        // from the start of the row of the item asked for by scrollToPosition.
        int anchorIndex = 0;
        int anchorLine = mPrimaryOrientation.getStartAfterPadding();
        if (mPendingScrollPosition != RecyclerView.NO_POSITION) {
            // A position past the end is clamped to the last item before its row is looked up.
            SpanSize pending = mLazySpanLookup.getSpan(Math.min(mPendingScrollPosition, state.getItemCount() - 1));
            // The layout starts from the first item of the requested item's row at the start line,
            // so that row appears at the top.
            anchorIndex = firstIndexOfRow(pending == null ? 0 : pending.mLayoutIndex);
            mPendingScrollPosition = RecyclerView.NO_POSITION;
        } else if (getChildCount() > 0) {
            View first = getChildAt(0);
            SpanSize firstSpan = mLazySpanLookup.getSpan(getPosition(first));
            if (firstSpan != null) {
                // Without a pending scroll, the current first child's layout index and its start
                // line are kept, so a relayout does not move the content. A child that starts past
                // the start edge is pulled back to that edge.
                anchorIndex = firstSpan.mLayoutIndex;
                anchorLine = Math.min(mPrimaryOrientation.getDecoratedStart(first), anchorLine);
            }
        }
        // Keeps the anchor within 0 to itemCount-1, in case the list has shrunk since the last
        // layout.
        anchorIndex = Math.max(0, Math.min(anchorIndex, state.getItemCount() - 1));

        // All children are scrapped and the spans emptied, so both fills start from bare spans.
        detachAndScrapAttachedViews(recycler);
        clearSpans();

        // Infinite means there is no size limit along the scroll axis, as in wrap content inside a
        // scroll view. Fill then lays out every item, and neither recycle nor fixGaps does
        // anything.
        mLayoutState.mInfinite = mPrimaryOrientation.getMode() == View.MeasureSpec.UNSPECIFIED
                && mPrimaryOrientation.getEnd() == 0;

        // Toward the end from the anchor row.
        mLayoutState.mLayoutDirection = LayoutState.LAYOUT_END;
        mLayoutState.mItemDirection = LayoutState.ITEM_DIRECTION_TAIL;
        mLayoutState.mCurrentIndex = anchorIndex;
        mLayoutState.mStartLine = anchorLine;
        mLayoutState.mEndLine = anchorLine;
        // The space from the anchor line to the end edge; for example, an anchor at -40 with the
        // end at 1000 gives 1040.
        mLayoutState.mAvailable = Math.max(0, mPrimaryOrientation.getEndAfterPadding() - anchorLine);
        fill(recycler, mLayoutState, state);

        // Toward the start above the anchor row.
        if (anchorIndex > 0) {
            mLayoutState.mLayoutDirection = LayoutState.LAYOUT_START;
            mLayoutState.mItemDirection = LayoutState.ITEM_DIRECTION_HEAD;
            mLayoutState.mCurrentIndex = anchorIndex - 1;
            // The backward fill starts at the top of what the first fill laid out, or at the
            // anchor line if that fill laid out nothing.
            mLayoutState.mStartLine = getMinStart(anchorLine);
            mLayoutState.mEndLine = mLayoutState.mStartLine;
            mLayoutState.mAvailable = Math.max(0, mLayoutState.mStartLine - mPrimaryOrientation.getStartAfterPadding());
            fill(recycler, mLayoutState, state);
        }

        fixGaps(recycler, state);
    }

    /**
     * After a layout the content must neither start below the start edge nor, when it is short,
     * leave the end edge empty while there is content above.
     */
    private void fixGaps(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An infinite layout is sized to its content, so there is no edge to align with.
        if (getChildCount() == 0 || mLayoutState.mInfinite) {
            return;
        }
        int startAfterPadding = mPrimaryOrientation.getStartAfterPadding();
        int minStart = getMinStart(startAfterPadding);
        SpanSize first = mLazySpanLookup.getSpan(getPosition(getChildAt(0)));
        // The start is pulled up only when layout position 0 is among the children.
        boolean atFirst = first != null && first.mLayoutIndex == 0;
        if (atFirst && minStart > startAfterPadding) {
            // For example, content that starts at 120 with no padding is moved by -120.
            offsetPrimary(startAfterPadding - minStart);
        }
        int endAfterPadding = mPrimaryOrientation.getEndAfterPadding();
        int maxEnd = getMaxEnd(endAfterPadding);
        SpanSize last = mLazySpanLookup.getSpan(getPosition(getChildAt(getChildCount() - 1)));
        // Likewise, the end is filled only when the last layout position is among the children.
        boolean atLast = last != null && last.mLayoutIndex == state.getItemCount() - 1;
        if (atLast && maxEnd < endAfterPadding) {
            int gap = endAfterPadding - maxEnd;
            // Scrolls back by the gap. scrollBy lays out items above as needed and moves only as
            // far as there is content above.
            int scrolled = scrollBy(-gap, recycler, state);
            // If nothing could scroll, the content is shorter than the view and may still start
            // below the start edge, so it is pulled up again.
            if (scrolled == 0 && getMinStart(startAfterPadding) > startAfterPadding) {
                offsetPrimary(startAfterPadding - getMinStart(startAfterPadding));
            }
        }
    }

    /**
     * First layout position of the row that the item at the given layout position starts in.
     */
    private int firstIndexOfRow(int layoutIndex) {
        // Walks back while the item before has the same startRow; layout order sorts by row, so
        // such items sit next to each other. For example, with rows [0, 0, 1, 1, 1] and index 4,
        // it returns 2.
        SpanSize span = mLazySpanLookup.getSpanFromLayoutPosition(layoutIndex);
        int index = layoutIndex;
        while (index > 0) {
            SpanSize previous = mLazySpanLookup.getSpanFromLayoutPosition(index - 1);
            if (previous == null || span == null || previous.startRow != span.startRow) {
                break;
            }
            index--;
        }
        return index;
    }

    /**
     * Hook that runs before fill lays out items; the base layout needs nothing measured ahead.
     */
    void calculateBeforeLayout(RecyclerView.Recycler recycler, LayoutState layoutState, RecyclerView.State state) {
    }

    /**
     * Lays out items from the layout state's index in its direction until every span has passed the
     * bound (the line plus the available space) or the items run out.
     *
     * @return how far the layout reaches past the padding edge, capped at the available space
     */
    int fill(RecyclerView.Recycler recycler, LayoutState layoutState, RecyclerView.State state) {
        boolean hasChanged = false;
        // Every span starts as open.
        mRemainingSpans.set(0, mSpanCount, true);
        final int bound;
        if (layoutState.mInfinite) {
            // An infinite layout has no bound, so the loop runs until the items run out.
            bound = layoutState.mLayoutDirection == LayoutState.LAYOUT_END ? Integer.MAX_VALUE : Integer.MIN_VALUE;
        } else {
            bound = layoutState.mLayoutDirection == LayoutState.LAYOUT_END
                    ? layoutState.mEndLine + layoutState.mAvailable
                    : layoutState.mStartLine - layoutState.mAvailable;
        }
        // Spans that earlier views already carried past the bound are closed before any item is
        // laid out. This happens during scrolls, since onLayoutChildren empties the spans first.
        updateAllRemainingSpans(layoutState.mLayoutDirection, bound);

        calculateBeforeLayout(recycler, layoutState, state);

        // Stops when the index leaves 0 to itemCount-1 or, unless infinite, when no span is open.
        // A span with no views never closes.
        while (layoutState.hasMore(state) && (layoutState.mInfinite || !mRemainingSpans.isEmpty())) {
            // Items come in layout order; spanSize.position is the adapter position the recycler
            // needs.
            SpanSize spanSize = mLazySpanLookup.getSpanFromLayoutPosition(layoutState.mCurrentIndex);
            refreshIfNotLazy(spanSize);
            View view = recycler.getViewForPosition(spanSize.position);
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            // Only the tile's first span goes into the params, even for a tile that covers several
            // spans.
            Span currentSpan = mSpans[spanSize.startSpan];
            lp.mSpan = currentSpan;

            if (layoutState.mLayoutDirection == LayoutState.LAYOUT_END) {
                // Children stay in layout order, added last when laying out toward the end and
                // first when toward the start. recycle and the first and last child lookups rely
                // on this order.
                addView(view);
            } else {
                addView(view, 0);
            }
            // The tile is measured before it is placed, because its start or end line depends on
            // its decorated size.
            measureChildWithDecorationsAndMargin(view, lp, spanSize, false);

            int start;
            int end;
            if (layoutState.mLayoutDirection == LayoutState.LAYOUT_END) {
                // Toward the end, a tile starts at the furthest end among its spans. For example,
                // spans ending at 300 and 450 start a two-span tile at 450, leaving 150 px empty
                // under the shorter span.
                start = getEndLine(spanSize, layoutState);
                end = start + mPrimaryOrientation.getDecoratedMeasurement(view);
            } else {
                // Toward the start, the tile ends at the nearest start among its spans, mirroring
                // the end case.
                end = getStartLine(spanSize, layoutState);
                start = end - mPrimaryOrientation.getDecoratedMeasurement(view);
            }
            // The spans are updated before the next item reads their lines, so the next tile in
            // these spans stacks after this one.
            attachViewToSpans(view, spanSize, layoutState);
            layoutDecoratedInSpans(view, start, end, currentSpan);

            updateAllRemainingSpans(layoutState.mLayoutDirection, bound);
            // Recycling inside the loop frees views that have left the far side while new ones
            // come in.
            recycle(recycler, layoutState);
            layoutState.moveNext();
            hasChanged = true;
        }
        // Even when nothing was laid out, views may have left the far side, so recycling runs
        // once.
        if (!hasChanged) {
            recycle(recycler, layoutState);
        }
        final int diff;
        // The result is how far the content reaches beyond the padding edge in the fill direction,
        // capped at mAvailable. For example, content ending at 1100 with the edge at 1000 and 80
        // available returns 80.
        if (layoutState.mLayoutDirection == LayoutState.LAYOUT_START) {
            final int minStart = mPrimaryOrientation.getStartAfterPadding();
            diff = minStart - getMinStart(minStart);
        } else {
            final int maxEnd = mPrimaryOrientation.getEndAfterPadding();
            diff = getMaxEnd(maxEnd) - maxEnd;
        }
        return diff > 0 ? Math.min(layoutState.mAvailable, diff) : 0;
    }

    /**
     * Items that opt out of lazy layout take their size and wrap data from the lookup again each
     * time they are laid out; where they are in the grid stays as packed.
     */
    private void refreshIfNotLazy(SpanSize spanSize) {
        // Lazy items keep their packed values, and so does every item when there is no lookup or
        // the manager is detached.
        if (spanSize.isLazySupported() || mSpanSizeLookup == null || mRecyclerView == null) {
            return;
        }
        SpanSize lookedUp = mSpanSizeLookup.getSpanSize(spanSize.position, mRecyclerView);
        if (lookedUp != null) {
            spanSize.setRowsHeightPercent(lookedUp.getRowsHeightPercent());
            spanSize.wrap_content = lookedUp.wrap_content;
            // setSpanSize copies the cell width, not the column or row span, so the tile keeps its
            // place and extent in the grid and only its measured size can change.
            spanSize.setSpanSize(lookedUp.getSpanSize());
        }
    }

    private void layoutDecoratedInSpans(View view, int start, int end, Span span) {
        int otherStart;
        int otherEnd;
        // In a right-to-left vertical list, span 0 is at the right edge and the count runs
        // leftward. For example, with a width of 1000 and 250 px per span, span 1 ends at 750.
        if (isLayoutRTL() && mOrientation == LinearLayoutManager.VERTICAL) {
            otherEnd = mSecondaryOrientation.getEndAfterPadding() - span.mIndex * mSizePerSpan;
            otherStart = otherEnd - mSecondaryOrientation.getDecoratedMeasurement(view);
        } else {
            // Left to right, span i starts at i times the span size after the start padding. The
            // width is the view's own decorated measurement.
            otherStart = span.mIndex * mSizePerSpan + mSecondaryOrientation.getStartAfterPadding();
            otherEnd = otherStart + mSecondaryOrientation.getDecoratedMeasurement(view);
        }
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // A vertical list maps the primary lines to top and bottom, a horizontal list to left
            // and right.
            layoutDecoratedWithMargins(view, otherStart, start, otherEnd, end);
        } else {
            layoutDecoratedWithMargins(view, start, otherStart, end, otherEnd);
        }
    }

    /**
     * Takes a span out of the remaining ones once its line has reached the target line in the
     * direction of layout. Spans without views stay in.
     */
    void updateAllRemainingSpans(int layoutDir, int targetLine) {
        for (int i = 0; i < mSpanCount; i++) {
            Span span = mSpans[i];
            if (span.mViews.isEmpty()) {
                continue;
            }
            if (layoutDir == LayoutState.LAYOUT_START) {
                // Toward the start, a span closes when its first view starts at or before the
                // target; toward the end, when its last view ends at or past it.
                if (span.getStartLine(INVALID_LINE) <= targetLine) {
                    mRemainingSpans.set(i, false);
                }
            } else {
                if (span.getEndLine(INVALID_LINE) >= targetLine) {
                    mRemainingSpans.set(i, false);
                }
            }
        }
    }

    /**
     * The line an item laid out toward the end starts at: the furthest end of the spans it covers.
     * A span that holds nothing yet ends at the layout state's end line.
     */
    int getEndLine(SpanSize spanSize, LayoutState layoutState) {
        int line = INVALID_LINE;
        int from = spanSize.startSpan;
        // A tile covers spanExtent spans from startSpan: at least one, and never past the last
        // span. For example, startSpan 2 with an extent of 3 in a four-span list covers spans 2
        // and 3.
        int to = Math.min(mSpanCount, from + Math.max(1, spanExtent(spanSize)));
        for (int i = from; i < to; i++) {
            line = Math.max(line, mSpans[i].getEndLine(layoutState.mEndLine));
        }
        return line;
    }

    /**
     * The line an item laid out toward the start ends at: the nearest start of the spans it covers.
     */
    int getStartLine(SpanSize spanSize, LayoutState layoutState) {
        int line = Integer.MAX_VALUE;
        int from = spanSize.startSpan;
        int to = Math.min(mSpanCount, from + Math.max(1, spanExtent(spanSize)));
        for (int i = from; i < to; i++) {
            line = Math.min(line, mSpans[i].getStartLine(layoutState.mStartLine));
        }
        return line;
    }

    /**
     * Adds the view to every span it covers, at the end or the start by the direction of layout.
     */
    void attachViewToSpans(View view, SpanSize spanSize, LayoutState layoutState) {
        int from = spanSize.startSpan;
        int to = Math.min(mSpanCount, from + Math.max(1, spanExtent(spanSize)));
        for (int i = from; i < to; i++) {
            if (layoutState.mLayoutDirection == LayoutState.LAYOUT_END) {
                mSpans[i].appendToSpan(view);
            } else {
                mSpans[i].prependToSpan(view);
            }
        }
    }

    /**
     * The largest end line among spans that have views or a remembered line, or def when none has
     * one.
     */
    int getMaxEnd(int def) {
        int maxEnd = INVALID_LINE;
        for (Span span : mSpans) {
            int end = span.getEndLine(INVALID_LINE);
            if (end != INVALID_LINE) {
                maxEnd = Math.max(maxEnd, end);
            }
        }
        return maxEnd == INVALID_LINE ? def : maxEnd;
    }

    /**
     * The smallest start line among spans that have views or a remembered line, or def when none
     * has one.
     */
    int getMinStart(int def) {
        int minStart = Integer.MAX_VALUE;
        boolean found = false;
        for (Span span : mSpans) {
            int start = span.getStartLine(INVALID_LINE);
            if (start != INVALID_LINE) {
                minStart = Math.min(minStart, start);
                found = true;
            }
        }
        return found ? minStart : def;
    }

    /**
     * Recycles the views that have left the visible area on the side opposite to the direction of
     * layout: laying out toward the end frees views above the start edge, and the other way round.
     * Only whole runs from the outer edge go, so the laid out items stay one range of layout
     * positions.
     */
    void recycle(RecyclerView.Recycler recycler, LayoutState layoutState) {
        // An infinite layout keeps every view.
        if (layoutState.mInfinite) {
            return;
        }
        if (layoutState.mLayoutDirection == LayoutState.LAYOUT_END) {
            int limit = mPrimaryOrientation.getStartAfterPadding();
            // At least one child always stays, so scrollBy and fixGaps always have a first and
            // last child to read.
            while (getChildCount() > 1) {
                View child = getChildAt(0);
                // A child that ends exactly on the start edge is kept.
                if (mPrimaryOrientation.getDecoratedEnd(child) >= limit) {
                    break;
                }
                // The view leaves the span lists before it is recycled, so the span lines no
                // longer read its position.
                removeFromSpans(child);
                removeAndRecycleView(child, recycler);
            }
        } else {
            int limit = mPrimaryOrientation.getEndAfterPadding();
            while (getChildCount() > 1) {
                View child = getChildAt(getChildCount() - 1);
                // A child that starts exactly on the end edge is kept.
                if (mPrimaryOrientation.getDecoratedStart(child) <= limit) {
                    break;
                }
                removeFromSpans(child);
                removeAndRecycleView(child, recycler);
            }
        }
    }

    private void removeFromSpans(View view) {
        // Every span is checked, because a wide view is in several of them.
        for (Span span : mSpans) {
            span.remove(view);
        }
    }

    private void clearSpans() {
        for (Span span : mSpans) {
            span.clear();
        }
    }

    private int spanExtent(SpanSize spanSize) {
        // The number of spans across: columnSpan in a vertical list, rowSpan in a horizontal one.
        // It may be 0 or negative, so callers clamp it.
        return mOrientation == LinearLayoutManager.VERTICAL ? spanSize.columnSpan : spanSize.rowSpan;
    }

    private int lineExtent(SpanSize spanSize) {
        // The extent along the scroll axis, never below 1.
        return Math.max(1, mOrientation == LinearLayoutManager.VERTICAL ? spanSize.rowSpan : spanSize.columnSpan);
    }

    // ---------------------------------------------------------------------------------------------
    // Measuring

    /**
     * Measures a tile by its span size and returns its measured size. A vertical tile is as wide as
     * its spans; its height comes from calculateVerticalSize, or from its content when it wraps
     * content. A horizontal tile is the span size times its extent along both axes.
     */
    Size measureChildWithDecorationsAndMargin(View child, LayoutParams lp, SpanSize spanSize, boolean alreadyMeasured) {
        // Fills mTmpRect with the child's decoration insets, which calculateHorizontalSize and
        // calculateVerticalSize then subtract.
        calculateItemDecorationsForChild(child, mTmpRect);
        if (spanExtent(spanSize) <= 0) {
            // An item that takes no span is measured to nothing.
            int zero = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY);
            child.measure(zero, zero);
            return new Size(0, 0);
        }
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            int width = calculateHorizontalSize(spanSize, lp);
            // With a rows height, the height is a share of the tile's own width. Otherwise it is
            // based on the RecyclerView's measured width, or on the tile width before attaching.
            int widthDimension = spanSize.hasRowsHeight() || mRecyclerView == null ? width : mRecyclerView.getMeasuredWidth();
            // Passing MATCH_PARENT with no padding makes getChildMeasureSpec return an EXACTLY
            // spec of the given size.
            int widthSpec = getChildMeasureSpec(width, View.MeasureSpec.EXACTLY, 0, ViewGroup.LayoutParams.MATCH_PARENT, false);
            // A wrap content tile gets an UNSPECIFIED height, so the view decides its own height.
            int heightSpec = spanSize.wrap_content
                    ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    : getChildMeasureSpec(calculateVerticalSize(spanSize, widthDimension, lp), View.MeasureSpec.EXACTLY, 0, ViewGroup.LayoutParams.MATCH_PARENT, false);
            // fill passes false for alreadyMeasured, so the child is always measured during a
            // fill.
            if (!alreadyMeasured || shouldMeasureChild(child, widthSpec, heightSpec, lp)) {
                child.measure(widthSpec, heightSpec);
            }
        } else {
            // A horizontal tile is lineExtent spans wide and spanExtent spans tall. For example,
            // 200 px spans with columnSpan 2 and rowSpan 1 give 400 by 200.
            int widthSpec = getChildMeasureSpec(mSizePerSpan * lineExtent(spanSize), View.MeasureSpec.EXACTLY, 0, ViewGroup.LayoutParams.MATCH_PARENT, false);
            int heightSpec = getChildMeasureSpec(mSizePerSpan * Math.max(1, spanExtent(spanSize)), View.MeasureSpec.EXACTLY, 0, ViewGroup.LayoutParams.MATCH_PARENT, false);
            // This path goes through the overload below, which takes insets and margins off the
            // specs. The vertical path takes them off in the size calculations instead.
            measureChildWithDecorationsAndMargin(child, widthSpec, heightSpec, alreadyMeasured);
        }
        return new Size(child.getMeasuredWidth(), child.getMeasuredHeight());
    }

    /**
     * Measures with the given specs less the child's decoration insets and margins.
     */
    void measureChildWithDecorationsAndMargin(View child, int widthSpec, int heightSpec, boolean alreadyMeasured) {
        calculateItemDecorationsForChild(child, mTmpRect);
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        // For example, an exact 400 px spec with an 8 px margin and a 4 px inset on each side
        // becomes exact 376.
        widthSpec = updateSpecWithExtra(widthSpec, lp.leftMargin + mTmpRect.left, lp.rightMargin + mTmpRect.right);
        heightSpec = updateSpecWithExtra(heightSpec, lp.topMargin + mTmpRect.top, lp.bottomMargin + mTmpRect.bottom);
        if (!alreadyMeasured || shouldMeasureChild(child, widthSpec, heightSpec, lp)) {
            child.measure(widthSpec, heightSpec);
        }
    }

    private static int updateSpecWithExtra(int spec, int startInset, int endInset) {
        if (startInset == 0 && endInset == 0) {
            return spec;
        }
        final int mode = View.MeasureSpec.getMode(spec);
        // An UNSPECIFIED spec has no size to shrink and is returned as it is; sizes never go below
        // 0.
        if (mode == View.MeasureSpec.AT_MOST || mode == View.MeasureSpec.EXACTLY) {
            return View.MeasureSpec.makeMeasureSpec(
                    Math.max(0, View.MeasureSpec.getSize(spec) - startInset - endInset), mode);
        }
        return spec;
    }

    /**
     * Width of a vertical tile (its spans), or length of a horizontal one, less the child's insets
     * (taken from mTmpRect) and margins.
     */
    int calculateHorizontalSize(SpanSize spanSize, LayoutParams lp) {
        // For example, 250 px spans, columnSpan 2, 4 px insets on each side and no margins give
        // 492.
        int extent = mOrientation == LinearLayoutManager.VERTICAL ? Math.max(1, spanExtent(spanSize)) : lineExtent(spanSize);
        return Math.max(0, mSizePerSpan * extent - mTmpRect.left - mTmpRect.right - lp.leftMargin - lp.rightMargin);
    }

    /**
     * Height of a vertical tile less the child's insets and margins. With a rows height the tile is
     * widthDimension times that share per row; otherwise each row is one span of widthDimension
     * (or the tile's own span size) divided by the aspect ratio. E.g. 1000 px over 4 spans at ratio
     * 0.8 gives 312 px per row.
     */
    int calculateVerticalSize(SpanSize spanSize, int widthDimension, LayoutParams lp) {
        int rows = lineExtent(spanSize);
        float height;
        if (spanSize.hasRowsHeight()) {
            // For example, widthDimension 500 with a share of 0.5 and two rows gives 500 before
            // insets.
            height = widthDimension * spanSize.getRowsHeightPercent() * rows;
        } else {
            // A positive per-item span size replaces the computed cell width.
            float cell = spanSize.getSpanSize() > 0 ? spanSize.getSpanSize() : widthDimension / (float) mSpanCount;
            float aspectRatio = spanSize.getAspectRatio() > 0 ? spanSize.getAspectRatio() : mAspectRatio;
            height = cell / aspectRatio * rows;
        }
        // The float height is truncated before insets and margins are taken off.
        return Math.max(0, (int) height - mTmpRect.top - mTmpRect.bottom - lp.topMargin - lp.bottomMargin);
    }

    boolean shouldMeasureChild(View child, int widthSpec, int heightSpec, RecyclerView.LayoutParams lp) {
        // The child is measured again unless the cache is on, no layout is pending, and its
        // current size already fits both specs.
        return child.isLayoutRequested()
                || !isMeasurementCacheEnabled()
                || !isMeasurementUpToDate(child.getWidth(), widthSpec, lp.width)
                || !isMeasurementUpToDate(child.getHeight(), heightSpec, lp.height);
    }

    private static boolean isMeasurementUpToDate(int childSize, int spec, int dimension) {
        final int specMode = View.MeasureSpec.getMode(spec);
        final int specSize = View.MeasureSpec.getSize(spec);
        // A fixed size in the params that differs from the current size always forces a new
        // measurement.
        if (dimension > 0 && childSize != dimension) {
            return false;
        }
        switch (specMode) {
            case View.MeasureSpec.UNSPECIFIED:
                return true;
            case View.MeasureSpec.AT_MOST:
                return specSize >= childSize;
            case View.MeasureSpec.EXACTLY:
                return specSize == childSize;
        }
        return false;
    }

    // ---------------------------------------------------------------------------------------------
    // Scrolling

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    /**
     * Lays out what the scroll brings in, moves the views by as much as there is content for, then
     * recycles what left the other side.
     */
    int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no children or no movement, the method returns 0 without laying anything out.
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        final int absDelta = Math.abs(delta);
        // A scroll is always bounded, even when the last layout was infinite.
        mLayoutState.mInfinite = false;
        if (delta > 0) {
            SpanSize last = mLazySpanLookup.getSpan(getPosition(getChildAt(getChildCount() - 1)));
            mLayoutState.mLayoutDirection = LayoutState.LAYOUT_END;
            mLayoutState.mItemDirection = LayoutState.ITEM_DIRECTION_TAIL;
            // Continues after the last child's layout index; without a record it uses itemCount,
            // so fill lays out nothing.
            mLayoutState.mCurrentIndex = last == null ? state.getItemCount() : last.mLayoutIndex + 1;
            // The lines are the padding edges, so fill closes a span once its views pass the edge
            // plus the scroll distance.
            mLayoutState.mEndLine = mPrimaryOrientation.getEndAfterPadding();
            mLayoutState.mStartLine = mPrimaryOrientation.getStartAfterPadding();
        } else {
            SpanSize first = mLazySpanLookup.getSpan(getPosition(getChildAt(0)));
            mLayoutState.mLayoutDirection = LayoutState.LAYOUT_START;
            mLayoutState.mItemDirection = LayoutState.ITEM_DIRECTION_HEAD;
            // Starts before the first child's layout index; without a record it uses -1, so fill
            // lays out nothing.
            mLayoutState.mCurrentIndex = first == null ? -1 : first.mLayoutIndex - 1;
            mLayoutState.mStartLine = mPrimaryOrientation.getStartAfterPadding();
            mLayoutState.mEndLine = mPrimaryOrientation.getEndAfterPadding();
        }
        mLayoutState.mAvailable = absDelta;
        fill(recycler, mLayoutState, state);

        final int room;
        if (delta > 0) {
            // Room is how far the content reaches past the edge after filling. For example, a 100
            // px scroll with content ending 60 px past the end edge moves by 60.
            room = getMaxEnd(mPrimaryOrientation.getEndAfterPadding()) - mPrimaryOrientation.getEndAfterPadding();
        } else {
            room = mPrimaryOrientation.getStartAfterPadding() - getMinStart(mPrimaryOrientation.getStartAfterPadding());
        }
        final int consumed = Math.max(0, Math.min(absDelta, room));
        final int scrolled = delta > 0 ? consumed : -consumed;
        // Views move against the scroll, so a positive delta shifts them up or to the left.
        offsetPrimary(-scrolled);
        // Recycling runs after the shift, so views pushed out by it are freed too.
        recycle(recycler, mLayoutState);
        return scrolled;
    }

    private void offsetPrimary(int offset) {
        if (offset == 0) {
            return;
        }
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            offsetChildrenVertical(offset);
        } else {
            offsetChildrenHorizontal(offset);
        }
        // The span caches also hold pixel lines, so they move with the views to stay in step.
        for (Span span : mSpans) {
            span.onOffset(offset);
        }
    }

    @Override
    public void scrollToPosition(int position) {
        // The position is only stored; the next onLayoutChildren puts that item's row at the start
        // edge.
        mPendingScrollPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // LinearSmoothScroller asks computeScrollVectorForPosition which way to go and keeps
        // scrolling until the target view is laid out.
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        if (getChildCount() == 0) {
            return null;
        }
        SpanSize first = mLazySpanLookup.getSpan(getPosition(getChildAt(0)));
        SpanSize target = mLazySpanLookup.getSpan(targetPosition);
        // The direction comes from layout indexes, not adapter positions, because packing can
        // reorder items; an unknown position scrolls toward the end.
        int direction = first == null || target == null || target.mLayoutIndex >= first.mLayoutIndex ? 1 : -1;
        return mOrientation == LinearLayoutManager.VERTICAL ? new PointF(0, direction) : new PointF(direction, 0);
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return computeScrollOffset(state);
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return computeScrollOffset(state);
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return computeScrollExtent(state);
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return computeScrollExtent(state);
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return computeScrollRange(state);
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return computeScrollRange(state);
    }

    private int computeScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        // Children are in layout order, so the first and last child bound the laid out range.
        return ScrollbarHelper.computeScrollOffset(state, mPrimaryOrientation, getChildAt(0),
                getChildAt(getChildCount() - 1), this, true, mShouldReverseLayout);
    }

    private int computeScrollExtent(RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        return ScrollbarHelper.computeScrollExtent(state, mPrimaryOrientation, getChildAt(0),
                getChildAt(getChildCount() - 1), this, true);
    }

    private int computeScrollRange(RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        return ScrollbarHelper.computeScrollRange(state, mPrimaryOrientation, getChildAt(0),
                getChildAt(getChildCount() - 1), this, true);
    }

    // ---------------------------------------------------------------------------------------------
    // Visible items

    /**
     * For each span, the adapter position of the first of its views that is at least partly
     * visible, or NO_POSITION.
     */
    public int[] findFirstVisibleItemPositions(int[] into) {
        // For example, with 3 spans and a null array, a new int[3] is filled and returned.
        int[] result = checkPositionsArray(into);
        for (int i = 0; i < mSpanCount; i++) {
            // A wide view is in several spans, so the same position can appear in more than one
            // slot.
            result[i] = findVisible(mSpans[i], true, false);
        }
        return result;
    }

    /**
     * For each span, the adapter position of the last of its views that is fully visible, or
     * NO_POSITION.
     */
    public int[] findLastCompletelyVisibleItemPositions(int[] into) {
        int[] result = checkPositionsArray(into);
        for (int i = 0; i < mSpanCount; i++) {
            result[i] = findVisible(mSpans[i], false, true);
        }
        return result;
    }

    private int[] checkPositionsArray(int[] into) {
        if (into == null) {
            return new int[mSpanCount];
        }
        // A longer array is accepted, and slots past spanCount keep their old values.
        if (into.length < mSpanCount) {
            throw new IllegalArgumentException("Provided int[]'s size must be more than or equal to span count. Expected:"
                    + mSpanCount + ", array size:" + into.length);
        }
        return into;
    }

    private int findVisible(Span span, boolean fromStart, boolean completely) {
        final int start = mPrimaryOrientation.getStartAfterPadding();
        final int end = mPrimaryOrientation.getEndAfterPadding();
        final int size = span.mViews.size();
        for (int k = 0; k < size; k++) {
            View view = span.mViews.get(fromStart ? k : size - 1 - k);
            int viewStart = mPrimaryOrientation.getDecoratedStart(view);
            int viewEnd = mPrimaryOrientation.getDecoratedEnd(view);
            // Partly visible means overlapping the area between the padding edges; a view that
            // ends exactly at the start edge does not count.
            boolean visible = completely
                    ? viewStart >= start && viewEnd <= end
                    : viewStart < end && viewEnd > start;
            if (visible) {
                return getPosition(view);
            }
        }
        return RecyclerView.NO_POSITION;
    }

    // ---------------------------------------------------------------------------------------------
    // Types

    /**
     * Gives the span size of the item at a position.
     */
    public interface SpanSizeLookup {
        /**
         * Called for every position on each repack and, for items with lazy support off, each time
         * they are laid out. Returning null gives a tile one span by one row.
         */
        SpanSize getSpanSize(int position, RecyclerView recyclerView);
    }

    /**
     * How many spans across (columnSpan in a vertical list) and rows along the list an item takes,
     * and, once packed, where it is: startRow and startSpan. A column span of 0 takes no place.
     */
    public static class SpanSize {
        /**
         * pack sets this to the item's adapter position.
         */
        public int position = RecyclerView.NO_POSITION;
        /**
         * pack writes startRow and startSpan, replacing any value the caller set.
         */
        public int startRow;
        public int startSpan;
        /**
         * Columns and rows in grid terms; in a horizontal list, rowSpan runs across and columnSpan
         * along the list.
         */
        public int columnSpan;
        public int rowSpan;
        /**
         * The tile is as tall as its content.
         */
        public boolean wrap_content;

        /**
         * A value of 0 or less means the tile has no rows height.
         */
        private float mRowsHeightPercent;
        private float mAspectRatio;
        private float mSpanSize;
        /**
         * True by default, so the packed values are reused between layouts.
         */
        private boolean mLazySupported = true;
        /**
         * -1 means not pinned; both the row and the span must be 0 or more for the pin to apply.
         */
        private int mExactRow = -1;
        private int mExactSpan = -1;

        /**
         * Place of the item in layout order.
         */
        int mLayoutIndex;

        public SpanSize(int columnSpan, int rowSpan) {
            this.columnSpan = columnSpan;
            this.rowSpan = rowSpan;
        }

        /**
         * Height of one row as a share of the tile's width, e.g. 0.5 for half its width.
         */
        public float getRowsHeightPercent() {
            return mRowsHeightPercent;
        }

        public void setRowsHeightPercent(float rowsHeightPercent) {
            mRowsHeightPercent = rowsHeightPercent;
        }

        public boolean hasRowsHeight() {
            return mRowsHeightPercent > 0;
        }

        /**
         * Width over height of one cell; 0 takes the layout manager's.
         */
        public float getAspectRatio() {
            return mAspectRatio;
        }

        public void setAspectRatio(float aspectRatio) {
            mAspectRatio = aspectRatio;
        }

        /**
         * Width of one cell in pixels for tiles whose cells are not the span size; 0 when they
         * are.
         */
        public float getSpanSize() {
            return mSpanSize;
        }

        public void setSpanSize(float spanSize) {
            mSpanSize = spanSize;
        }

        public boolean isWrapContent() {
            return wrap_content;
        }

        public void setWrapContent(boolean wrapContent) {
            wrap_content = wrapContent;
        }

        /**
         * False makes the layout ask the lookup for the item's size and wrap data again each time
         * it lays the item out.
         */
        public boolean isLazySupported() {
            return mLazySupported;
        }

        public void setLazySupported(boolean lazySupported) {
            mLazySupported = lazySupported;
        }

        /**
         * Pins the item to a row and span instead of packing it.
         */
        public void setExactlyPosition(int row, int span) {
            mExactRow = row;
            mExactSpan = span;
        }

        boolean hasExactPosition() {
            return mExactRow >= 0 && mExactSpan >= 0;
        }
    }

    /**
     * Where a layout pass is: the layout position to lay out next, the direction, and the line and
     * space it fills from.
     */
    static class LayoutState {
        /**
         * Both kinds of direction are +1 or -1, so moveNext steps the index the same way the lines
         * grow.
         */
        static final int LAYOUT_START = -1;
        static final int LAYOUT_END = 1;
        static final int ITEM_DIRECTION_HEAD = -1;
        static final int ITEM_DIRECTION_TAIL = 1;

        int mAvailable;
        int mCurrentIndex;
        int mItemDirection = ITEM_DIRECTION_TAIL;
        int mLayoutDirection = LAYOUT_END;
        int mStartLine;
        int mEndLine;
        boolean mInfinite;

        LayoutState() {
        }

        LayoutState(LayoutState other) {
            mAvailable = other.mAvailable;
            mCurrentIndex = other.mCurrentIndex;
            mItemDirection = other.mItemDirection;
            mLayoutDirection = other.mLayoutDirection;
            mStartLine = other.mStartLine;
            mEndLine = other.mEndLine;
            mInfinite = other.mInfinite;
        }

        boolean hasMore(RecyclerView.State state) {
            // A fill stops at once when the index is -1 or itemCount.
            return mCurrentIndex >= 0 && mCurrentIndex < state.getItemCount();
        }

        void moveNext() {
            mCurrentIndex += mItemDirection;
        }
    }

    /**
     * One span across the list and the views in it, in layout order. A view that covers several
     * spans is in each of them. When a span loses its last view it remembers the line the view
     * left, so the next view in the span continues from there.
     */
    class Span {
        final int mIndex;
        final ArrayList<View> mViews = new ArrayList<>();
        /**
         * Lines remembered after the last view left, so an emptied span still knows where it
         * ended.
         */
        private int mCachedStart = INVALID_LINE;
        private int mCachedEnd = INVALID_LINE;

        Span(int index) {
            mIndex = index;
        }

        int getStartLine(int def) {
            if (!mViews.isEmpty()) {
                // The first and last views give the outer lines because views are added at the
                // matching end in layout order.
                return mPrimaryOrientation.getDecoratedStart(mViews.get(0));
            }
            return mCachedStart != INVALID_LINE ? mCachedStart : def;
        }

        int getEndLine(int def) {
            if (!mViews.isEmpty()) {
                return mPrimaryOrientation.getDecoratedEnd(mViews.get(mViews.size() - 1));
            }
            return mCachedEnd != INVALID_LINE ? mCachedEnd : def;
        }

        void appendToSpan(View view) {
            // Adding the last view again does nothing, and a view found elsewhere in the list is
            // moved to the end.
            if (!mViews.isEmpty() && mViews.get(mViews.size() - 1) == view) {
                return;
            }
            mViews.remove(view);
            mViews.add(view);
        }

        void prependToSpan(View view) {
            if (!mViews.isEmpty() && mViews.get(0) == view) {
                return;
            }
            mViews.remove(view);
            mViews.add(0, view);
        }

        void popEnd() {
            if (mViews.isEmpty()) {
                return;
            }
            View view = mViews.remove(mViews.size() - 1);
            if (mViews.isEmpty()) {
                // Once its last view is popped from the end, the span is taken to end where that
                // view started, so the next tile laid out toward the end takes its place.
                mCachedEnd = mPrimaryOrientation.getDecoratedStart(view);
                mCachedStart = mCachedEnd;
            }
        }

        void popStart() {
            if (mViews.isEmpty()) {
                return;
            }
            View view = mViews.remove(0);
            if (mViews.isEmpty()) {
                // Once its last view is popped from the start, the span is taken to start where
                // that view ended.
                mCachedStart = mPrimaryOrientation.getDecoratedEnd(view);
                mCachedEnd = mCachedStart;
            }
        }

        /**
         * Removing a view from the middle keeps the remembered lines, and a view that is not in
         * the list leaves the span unchanged.
         */
        void remove(View view) {
            if (mViews.isEmpty()) {
                return;
            }
            if (mViews.get(0) == view) {
                popStart();
            } else if (mViews.get(mViews.size() - 1) == view) {
                popEnd();
            } else {
                mViews.remove(view);
            }
        }

        void clear() {
            // Forgets the views and the remembered lines, so the line getters fall back to their
            // defaults.
            mViews.clear();
            mCachedStart = INVALID_LINE;
            mCachedEnd = INVALID_LINE;
        }

        void onOffset(int offset) {
            // INVALID_LINE is left as it is, so the marker never turns into a real line.
            if (mCachedStart != INVALID_LINE) {
                mCachedStart += offset;
            }
            if (mCachedEnd != INVALID_LINE) {
                mCachedEnd += offset;
            }
        }
    }

    /**
     * Packs the items into the grid when asked the first time after a change, and answers where
     * an item is and which item comes at a layout position. Adapter changes drop the packing, so
     * the next question packs again with the current span sizes.
     */
    class LazySpanLookup {
        /**
         * Both lists hold the same SpanSize objects: mByPosition is indexed by adapter position,
         * mByLayoutIndex by layout position.
         */
        private final List<SpanSize> mByPosition = new ArrayList<>();
        private final List<SpanSize> mByLayoutIndex = new ArrayList<>();
        /**
         * Becomes false after any adapter change.
         */
        private boolean mValid;

        SpanSize getSpan(int position) {
            ensurePacked();
            // Positions outside the packed range give null, which callers treat as unknown.
            return position >= 0 && position < mByPosition.size() ? mByPosition.get(position) : null;
        }

        SpanSize getSpanFromLayoutPosition(int layoutIndex) {
            ensurePacked();
            return layoutIndex >= 0 && layoutIndex < mByLayoutIndex.size() ? mByLayoutIndex.get(layoutIndex) : null;
        }

        /**
         * The position and count are not used; any change means a full repack.
         */
        void invalidateOnInsert(int positionStart, int itemCount) {
            mValid = false;
        }

        void invalidateLazyItemsForRemoved(int positionStart, int itemCount) {
            mValid = false;
        }

        void invalidateOnChanged(int positionStart, int itemCount) {
            mValid = false;
        }

        void lazyMove(int from, int to, int itemCount) {
            mValid = false;
        }

        void onFullLayout() {
            mValid = false;
        }

        private void ensurePacked() {
            // The size check also repacks when the item count changed without a callback.
            int itemCount = getItemCount();
            if (mValid && mByPosition.size() == itemCount) {
                return;
            }
            pack(itemCount);
            mValid = true;
        }

        private void pack(int itemCount) {
            mByPosition.clear();
            mByLayoutIndex.clear();
            // One BitSet per row, marking the spans already taken in it.
            List<BitSet> rows = new ArrayList<>();
            // The cursor marks where the next packed item may begin: the row and span just after
            // the previous item.
            int cursorRow = 0;
            int cursorSpan = 0;
            for (int position = 0; position < itemCount; position++) {
                SpanSize spanSize = mSpanSizeLookup == null || mRecyclerView == null
                        ? null
                        : mSpanSizeLookup.getSpanSize(position, mRecyclerView);
                if (spanSize == null) {
                    // A null from the lookup, or having no lookup, gives a tile one span by one
                    // row.
                    spanSize = new SpanSize(1, 1);
                }
                // pack writes position, startRow and startSpan into the object the lookup
                // returned, so a lookup that hands out shared objects will see them change.
                spanSize.position = position;
                // The spans across are clamped to 0 to spanCount; for example, columnSpan 5 in a
                // four-span list takes all 4.
                int across = Math.min(Math.max(spanExtent(spanSize), 0), mSpanCount);
                int along = lineExtent(spanSize);

                // A zero-width item takes no cells and is put at the cursor, and the cursor does
                // not move.
                if (across == 0) {
                    spanSize.startRow = cursorRow;
                    spanSize.startSpan = Math.min(cursorSpan, mSpanCount - 1);
                } else if (spanSize.hasExactPosition()) {
                    int row = spanSize.mExactRow;
                    // A pinned span is moved left until the tile fits. Its cells are marked taken
                    // whatever is already there, and the cursor jumps to just after the tile.
                    int span = Math.min(spanSize.mExactSpan, mSpanCount - across);
                    take(rows, row, span, along, across);
                    spanSize.startRow = row;
                    spanSize.startSpan = span;
                    cursorRow = row;
                    cursorSpan = span + across;
                } else {
                    int row = cursorRow;
                    int span = cursorSpan;
                    // Scans right from the cursor, then row by row from span 0, until the tile
                    // fits the width and all its cells are free. For example, with 3 spans: a 2x2
                    // item goes to row 0 span 0 and a 1x1 to row 0 span 2. The next 1x1 finds row
                    // 1 spans 0 and 1 taken and lands at row 1 span 2.
                    while (span + across > mSpanCount || !isFree(rows, row, span, along, across)) {
                        span++;
                        if (span + across > mSpanCount) {
                            row++;
                            span = 0;
                        }
                    }
                    take(rows, row, span, along, across);
                    spanSize.startRow = row;
                    spanSize.startSpan = span;
                    cursorRow = row;
                    cursorSpan = span + across;
                }
                // The cursor wraps to the next row once a row is full.
                if (cursorSpan >= mSpanCount) {
                    cursorRow++;
                    cursorSpan = 0;
                }
                mByPosition.add(spanSize);
                // Both lists are filled in adapter order. The sort below then orders
                // mByLayoutIndex by row, span and position, so a pinned item lands among the items
                // of its row even if it comes later in the adapter.
                mByLayoutIndex.add(spanSize);
            }
            // Rows first, then spans; items at the same place keep adapter order.
            Collections.sort(mByLayoutIndex, (a, b) -> {
                if (a.startRow != b.startRow) {
                    return Integer.compare(a.startRow, b.startRow);
                }
                if (a.startSpan != b.startSpan) {
                    return Integer.compare(a.startSpan, b.startSpan);
                }
                return Integer.compare(a.position, b.position);
            });
            // Each SpanSize records its layout index, which fill, scrollBy and firstIndexOfRow use
            // to step between items.
            for (int i = 0; i < mByLayoutIndex.size(); i++) {
                mByLayoutIndex.get(i).mLayoutIndex = i;
            }
        }

        private boolean isFree(List<BitSet> rows, int row, int span, int along, int across) {
            for (int r = row; r < row + along; r++) {
                // Rows beyond those recorded are free; get(from, to) returns the bits of the
                // tile's spans in that row.
                if (r < rows.size() && rows.get(r).get(span, span + across).cardinality() > 0) {
                    return false;
                }
            }
            return true;
        }

        private void take(List<BitSet> rows, int row, int span, int along, int across) {
            for (int r = row; r < row + along; r++) {
                // Adds empty rows as needed so that the tile's last row exists.
                while (rows.size() <= r) {
                    rows.add(new BitSet(mSpanCount));
                }
                rows.get(r).set(span, span + across);
            }
        }
    }

    /**
     * Layout params that know the first span of their view.
     */
    public static class LayoutParams extends RecyclerView.LayoutParams {

        /**
         * fill sets this to the Span at the tile's startSpan.
         */
        Span mSpan;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
