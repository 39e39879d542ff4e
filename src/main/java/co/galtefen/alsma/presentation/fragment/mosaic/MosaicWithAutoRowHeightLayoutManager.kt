/*
 * Lays out a mosaic grid in which, in vertical orientation, each row takes the height of its
 * tallest tile, with the heights tracked per row in a sparse array of per-column values. Before
 * fill lays anything out, calculateBeforeLayout walks a copy of the layout state and measures the
 * tiles whose height in their row is not recorded yet. fill then measures, attaches and positions
 * each view. When a tile is taller than every recorded height in its row, the already attached
 * neighbours in that row are remeasured and laid out again. The adapter data observer clears the
 * cached heights and updates the lazy span lookup on every data change, and onAdapterChanged moves
 * it to the current adapter.
 */
package co.galtefen.alsma.presentation.fragment.mosaic

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.galtefen.alsma.data.model.ad.BaseAdIdea
import co.galtefen.alsma.data.model.ad.SingleItemAdIdea
import co.galtefen.alsma.presentation.adapter.base3.ListEndlessAdapter
import co.galtefen.alsma.presentation.adapter.holder.new_filter.FilterContainerViewModel
import timber.log.Timber

/**
 * Extends [MosaicLayoutManager] so that in vertical orientation the height of each row
 * is defined by the highest tile in that row, and every tile in the row gets that height.
 * Horizontal orientation keeps the fixed span based sizes.
 */
class MosaicWithAutoRowHeightLayoutManager : MosaicLayoutManager {

    /**
     * Keyed by startRow. Each IntArray has spanCount entries, one per start column, holding the
     * height measured for the tile that starts there; 0 means that column has not been measured.
     * The arrays are filled by measureChildWithDecorationsAndMargin, calculateBeforeLayout and
     * fill, and read back to find each row's maximum.
     */
    private val mRowsHeights = SparseArray<IntArray>()

    /**
     * Every notification first lets the lazy span lookup adjust its positions, then drops all
     * cached row heights, because a shift in positions can change which tiles share a row and what
     * height they need.
     */
    private val changesObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            mLazySpanLookup.invalidateLazyItemsForRemoved(positionStart, itemCount)
            mRowsHeights.clear()
        }

        override fun onItemRangeMoved(from: Int, to: Int, itemCount: Int) {
            super.onItemRangeMoved(from, to, itemCount)
            mLazySpanLookup.lazyMove(from, to, itemCount)
            mRowsHeights.clear()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            super.onItemRangeChanged(positionStart, itemCount, payload)
            mLazySpanLookup.invalidateOnChanged(positionStart, itemCount)
            mRowsHeights.clear()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            mLazySpanLookup.invalidateOnChanged(positionStart, itemCount)
            mRowsHeights.clear()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            mLazySpanLookup.invalidateOnInsert(positionStart, itemCount)
            mRowsHeights.clear()
        }

        override fun onChanged() {
            super.onChanged()
            // A full data change resets the lazy span lookup entirely rather than adjusting a
            // range.
            mLazySpanLookup.onFullLayout()
            mRowsHeights.clear()
        }
    }

    constructor(spanCount: Int, orientation: Int, aspectRatio : Float)
            : super(spanCount, orientation, aspectRatio)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Modified to provide custom measurement of views, which support resize of tiles.
     */
    override fun measureChildWithDecorationsAndMargin(child: View, lp: LayoutParams, spanSize: SpanSize, alreadyMeasured: Boolean): Size {
        // Refreshes mTmpRect with this child's decoration insets before any size is computed.
        calculateItemDecorationsForChild(child, mTmpRect)
        if (mOrientation == LinearLayoutManager.VERTICAL) {

            // The item is looked up only when the adapter is a ListEndlessAdapter with a non-empty
            // item list that covers this position, so getItem is never asked for an index past the
            // list.
            if (mRecyclerView.adapter is ListEndlessAdapter<*>
                && (mRecyclerView.adapter as ListEndlessAdapter<*>).itemCount > 0
                && (mRecyclerView.adapter as ListEndlessAdapter<*>).items != null
                && spanSize.position < (mRecyclerView.adapter as ListEndlessAdapter<*>).items!!.size) {
                val item = (mRecyclerView.adapter as ListEndlessAdapter<*>)
                    .getItem(spanSize.position)
                when (item) {
                    is BaseAdIdea -> {
                        // Putting a zeroed array replaces any heights cached for the row, so the
                        // wrap_content branch below finds a maximum of 0 and keeps this tile's own
                        // natural height.
                        if (item is SingleItemAdIdea) {
                            // reset the row heights for single ad items
                            mRowsHeights.put(spanSize.startRow, IntArray(spanCount))
                        }
                    }
                    is FilterContainerViewModel -> {
                        // reset the row heights for the filters row
                        mRowsHeights.put(spanSize.startRow, IntArray(spanCount))
                    }
                }
            }

            // When hasRowsHeight() is true, the vertical size is derived from the tile's own
            // available width; otherwise it is derived from the RecyclerView's full measured
            // width.
            val mSizeAvailable = calculateHorizontalSize(spanSize, lp)
            val widthDimension = if (spanSize.hasRowsHeight()) mSizeAvailable else mRecyclerView.measuredWidth
            var mSizeAvailableHeight = calculateVerticalSize(spanSize, widthDimension, lp)

            var widthSpec = getChildMeasureSpec(mSizeAvailable, widthMode, 0, ViewGroup.LayoutParams.MATCH_PARENT, false)
            // With MATCH_PARENT and canScroll false, getChildMeasureSpec keeps the given mode.
            // Wrap_content tiles therefore get an UNSPECIFIED height and report their natural
            // height, while the others get exactly the computed height.
            var heightSpec = getChildMeasureSpec(mSizeAvailableHeight,
                if (spanSize.wrap_content) View.MeasureSpec.UNSPECIFIED else View.MeasureSpec.EXACTLY,
                0, ViewGroup.LayoutParams.MATCH_PARENT, false)

                // If shouldMeasureChild says the specs match the earlier measurement, the child
                // keeps its previous size, and that size is what gets returned.
                if (shouldMeasureChild(child, widthSpec, heightSpec, lp)) {
                    child.measure(widthSpec, heightSpec)
                    if (spanSize.wrap_content) {

                        // heights of the tiles already measured in this row
                        var maxHeightInRow = mRowsHeights.get(spanSize.startRow)
                        val col = spanSize.startSpan
                        val measuredHeight = child.measuredHeight

                        // For the first wrap_content tile seen in a row, a new array is stored
                        // with its natural height in its column, and that measurement is kept.
                        if (maxHeightInRow == null) {

                            val heightArray = IntArray(spanCount)
                            heightArray[col] = measuredHeight

                            mRowsHeights.append(spanSize.startRow, heightArray)

                        } else {
                            // Later tiles in the row are remeasured at EXACTLY the larger of their
                            // natural height and the row's tallest recorded height. With a row of
                            // [200, 0, 0], a tile measuring 150 becomes 200, and one measuring 260
                            // stays 260.
                            val newMaxHeight: Int = maxHeightInRow.max()!!
                            val max: Int = if  (measuredHeight > newMaxHeight)
                                measuredHeight
                            else {
                                newMaxHeight
                            }
                            // This tile's own height is not written into the array here; fill
                            // writes it when it exceeds the row's maximum.
                            child.measure(widthSpec,
                                getChildMeasureSpec(max,
                                    View.MeasureSpec.EXACTLY, 0, ViewGroup.LayoutParams.MATCH_PARENT, false))
                        }

                    } else {
                        // For fixed-height tiles, the measured height is recorded in the tile's
                        // column only when the row already has an array, and the method returns
                        // before the log call.
                        var measureHeight = mRowsHeights.get(spanSize.startRow)
                        measureHeight?.set(spanSize.startSpan, child.measuredHeight)
                        mRowsHeights.append(spanSize.startRow, measureHeight)
                        return Size(child.measuredWidth, child.measuredHeight)
                    }
                }

            Timber.i("on height measurements: row: ${spanSize.startRow} col: ${spanSize.startSpan} height: ${child.measuredHeight} max: ${mRowsHeights.get(spanSize.startRow)?.max()}")

        } else {
            // Horizontal tiles are fixed multiples of the span size. With mSizePerSpan 300,
            // rowSpan 2 and columnSpan 1, a tile is 600 tall and 300 wide.
            val sizePerHeight = mSizePerSpan * spanSize.rowSpan
            val sizePerWidth = mSizePerSpan * spanSize.columnSpan

            val widthSpec = getChildMeasureSpec(sizePerWidth, View.MeasureSpec.EXACTLY, 0, ViewGroup.LayoutParams.MATCH_PARENT, false)
            val heightSpec = getChildMeasureSpec(sizePerHeight, View.MeasureSpec.EXACTLY, 0, ViewGroup.LayoutParams.MATCH_PARENT, false)

            // Delegates to the overload that takes ready measure specs, passing alreadyMeasured
            // through.
            measureChildWithDecorationsAndMargin(child, widthSpec, heightSpec, alreadyMeasured)
        }

        return Size(child.measuredWidth, child.measuredHeight)
    }

    /**
     * Pre layout: measures the items whose height in their row is not known yet.
     */
    internal override fun calculateBeforeLayout(recycler: RecyclerView.Recycler, layoutState: LayoutState, state: RecyclerView.State) {

        // Works on a copy of mLayoutState, so stepping through positions here leaves the real
        // cursor in place for fill.
        val layoutStateTmp = LayoutState(mLayoutState)
        while (layoutStateTmp.hasMore(state)) {
            // Uses the same continuation test as the loop in fill, so this pass pre-measures the
            // range that fill is about to lay out.
            if (layoutStateTmp.mInfinite || !mRemainingSpans.isEmpty) {

                val spanSize = mLazySpanLookup.getSpanFromLayoutPosition(layoutStateTmp.mCurrentIndex)
                // Spans that the lazy lookup cannot fully describe take rowsHeightPercent,
                // wrap_content and spanSize from the span size lookup; fill repeats the same step.
                if (!spanSize.isLazySupported) {
                    val spanSizeLookedUp = mSpanSizeLookup.getSpanSize(spanSize.position, mRecyclerView)
                    spanSize.rowsHeightPercent = spanSizeLookedUp.rowsHeightPercent
                    spanSize.wrap_content = spanSizeLookedUp.wrap_content
                    spanSize.spanSize = spanSizeLookedUp.spanSize
                }

                // Positions at or past the current item count are skipped without measuring.
                if (spanSize.position >= state.itemCount) {
                    layoutStateTmp.moveNext()
                    continue
                }

                val index = spanSize.startSpan

                // measure only when the height of this tile in its row is not known yet
                if (mRowsHeights.get(spanSize.startRow)?.get(index) == 0
                    || mRowsHeights.get(spanSize.startRow) == null) {

                    // This fetches a view only to measure it; the view is never attached here.
                    val view = recycler.getViewForPosition(spanSize.position)
                    val lp = view.layoutParams as LayoutParams
                    lp.mSpan = mSpans[spanSize.startSpan]

                    // The array is read before measuring. If the row had none,
                    // measureChildWithDecorationsAndMargin may create and store one itself, and
                    // this reference stays null, so the set below is skipped.
                    var rowHeights = mRowsHeights.get(spanSize.startRow)
                    val decoratedSize = measureChildWithDecorationsAndMargin(view, lp, spanSize, false)
                    rowHeights?.set(spanSize.startSpan, decoratedSize.height)
                    // Returning the view to the recycler lets fill obtain it again for the real
                    // layout.
                    recycler.recycleView(view)
                }

            } else {
                return
            }
            layoutStateTmp.moveNext()
        }
    }

    /**
     * Lays out the items, adjusting holes in the current row and resizing the other
     * items of a row when a taller item appears in it.
     */
    internal override fun fill(recycler: RecyclerView.Recycler, layoutState: LayoutState, state: RecyclerView.State): Int {
        // Tracks whether any view was laid out; if none was, only the recycling step after the
        // loop runs.
        var hasChanged = false
        mRemainingSpans.set(0, mSpanCount, true)
        val bound: Int
        // In an infinite layout, the bound is the extreme int value in the fill direction, so no
        // span counts as full. Otherwise, the bound is the edge of the area to fill: for example,
        // mEndLine 1000 plus mAvailable 500 gives 1500 for LAYOUT_END.
        if (mLayoutState.mInfinite) {
            bound = if (layoutState.mLayoutDirection == LayoutState.LAYOUT_END) {
                Integer.MAX_VALUE
            } else {
                Integer.MIN_VALUE
            }
        } else {
            bound = if (layoutState.mLayoutDirection == LayoutState.LAYOUT_END) {
                layoutState.mEndLine + layoutState.mAvailable
            } else {
                layoutState.mStartLine - layoutState.mAvailable
            }
        }
        updateAllRemainingSpans(layoutState.mLayoutDirection, bound)
        val defaultNewViewLine = if (mShouldReverseLayout) {
            mPrimaryOrientation.endAfterPadding
        } else {
            mPrimaryOrientation.startAfterPadding
        }

        // Runs before the main loop, so the heights of tiles later in a row are already recorded
        // when the earlier tiles of that row are measured.
        calculateBeforeLayout(recycler, layoutState, state)

        while (layoutState.hasMore(state)) {
            if (mLayoutState.mInfinite || !mRemainingSpans.isEmpty) {
                val spanSize = mLazySpanLookup.getSpanFromLayoutPosition(mLayoutState.mCurrentIndex)
                if (!spanSize.isLazySupported) {
                    val spanSizeLookedUp = mSpanSizeLookup.getSpanSize(spanSize.position, mRecyclerView)
                    spanSize.rowsHeightPercent = spanSizeLookedUp.rowsHeightPercent
                    spanSize.wrap_content = spanSizeLookedUp.wrap_content
                    spanSize.spanSize = spanSizeLookedUp.spanSize
                }
                if (spanSize.position >= state.itemCount) {
                    layoutState.moveNext()
                    continue
                }

                val view = recycler.getViewForPosition(spanSize.position)
                view.tag = spanSize.position

                val lp = view.layoutParams as LayoutParams
                val currentSpan = mSpans[spanSize.startSpan]
                lp.mSpan = currentSpan

                val decoratedSize = measureChildWithDecorationsAndMargin(view, lp, spanSize, false)
                // SparseArray.get with a default returns the fresh zero array when the row has no
                // entry. The null check covers a row whose stored value is null.
                var rowsHeights = mRowsHeights.get(spanSize.startRow, IntArray(spanCount))
                if (rowsHeights == null) {
                    rowsHeights = IntArray(spanCount)
                }

                // The first tile of a row triggers the check on the item placed just before it.
                if (spanSize.startSpan == 0) {
                    // logic to adjust holes
                    checkIfPreviousSpanIsHoleAndFixIt(layoutState, spanSize)
                }
                // The stored row is updated only when this tile beats every recorded height. With
                // a row of [200, 180, 0] and a new 240 tile in column 2, the row becomes [200,
                // 180, 240] and its neighbours are relaid at 240.
                if  (decoratedSize.height > (rowsHeights?.max() ?: 0)) {
                    // now we have largest item in the row
                    rowsHeights?.set(spanSize.startSpan, decoratedSize.height)
                    mRowsHeights.append(spanSize.startRow, rowsHeights)

                    onHeightLargerThanMax(recycler, view, layoutState, spanSize, currentSpan, bound)
                }

                // Primary-axis bounds come from the span lines. The view is then attached and
                // positioned, the remaining spans are rechecked against the bound, and views that
                // have moved out are recycled.
                var lineRect = calculateStartAndEnd(view, layoutState, spanSize, currentSpan)
                attachView(view, layoutState, spanSize, currentSpan)
                layoutChild(view, lineRect.first, lineRect.second, currentSpan, spanSize)
                updateAllRemainingSpans(mLayoutState.mLayoutDirection, bound)
                recycle(recycler, mLayoutState)
                layoutState.moveNext()
                hasChanged = true
            } else {
                break
            }
        }
        if (!hasChanged) {
            recycle(recycler, mLayoutState)
        }
        val diff: Int
        // diff is how far the laid-out content reaches past the padded edge in the fill direction:
        // with maxEnd 1000 and getMaxEnd 1300 it is 300. The result is capped at mAvailable and is
        // 0 when diff is not positive.
        if (mLayoutState.mLayoutDirection == LayoutState.LAYOUT_START) {
            val minStart = mPrimaryOrientation.startAfterPadding
            val startOffset = minStart - getMinStart(minStart)
            diff = startOffset
        } else {
            val maxEnd = mPrimaryOrientation.endAfterPadding
            val endOffset = getMaxEnd(maxEnd) - maxEnd
            diff = endOffset
        }
        return if (diff > 0) {
            Math.min(layoutState.mAvailable, diff)
        } else 0
    }

    /**
     * When the previous item starts at column 0 but does not span every column, its view is
     * attached again to a temporary SpanSize in the same row. That SpanSize is built from
     * mSpanCount minus the previous column span and starts right after it. With 3 columns and a
     * previous span of 1, it is built from 2 and starts at column 1. Nothing happens if the
     * previous view is not attached.
     */
    private fun checkIfPreviousSpanIsHoleAndFixIt(layoutState: LayoutState, spanSize: SpanSize) {
        if (spanSize.position != 0 && mSpanCount != 1) {
            val previousSpan = mLazySpanLookup.getSpan(spanSize.position - 1)
            if (previousSpan != null
                && previousSpan.startSpan == 0
                && previousSpan.columnSpan != mSpanCount) {
                val tmpSpan = SpanSize(mSpanCount - previousSpan.columnSpan, 1)
                tmpSpan.startRow = previousSpan.startRow
                tmpSpan.startSpan = previousSpan.startSpan + previousSpan.columnSpan

                findViewByPosition(previousSpan.position)?.let {
                    attachViewToSpans(it, tmpSpan, layoutState)
                }
            }
        }
    }

    /**
     * Returning false means RecyclerView runs no predictive pre-layout pass for this manager.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

    /**
     * In case that height of recently added item is larger than max on row, try to resize the other
     * items in row to fill the empty region.
     */
    private fun onHeightLargerThanMax(
        recycler: RecyclerView.Recycler,
        view: View,
        layoutState: LayoutState,
        spanSize: SpanSize,
        currentSpan: Span,
        mBound: Int
    ) {
        // The flag is true when the direction is LAYOUT_START, and in that case later positions in
        // the row are revisited; otherwise earlier ones are.
        val isLayoutEnd = mLayoutState.mLayoutDirection == LayoutState.LAYOUT_START
        Timber.i("on height larger than max, row: ${spanSize.startRow} col: ${spanSize.startSpan}")
        Timber.i("on height larger than max, ${if (isLayoutEnd) "LAYOUT_START" else "LAYOUT_END"}")
        if (isLayoutEnd) {
            // A tile in the last column has no later columns in its row to revisit.
            if (spanSize.startSpan == spanCount - 1) {
                return
            }
            val itemCount = itemCount

            // The loop returns at the first position in another row and stops at the first one
            // without an attached view. Each neighbour is remeasured, which picks up the new row
            // maximum. popEnd drops its old end from its span before the line is recomputed, the
            // view is reattached to the spans and it is laid out again.
            loop1@ for (i in spanSize.position + 1 until itemCount) {
                // fill any items left from current recently changed
                val startSpanSize = mLazySpanLookup.getSpan(i)
                if (startSpanSize.startRow != spanSize.startRow) {
                    return
                }
                val startView = findViewByPosition(i) ?: break
                val startCurrentSpan = mSpans[startSpanSize.startSpan]
                val lp = startView.layoutParams as LayoutParams
                measureChildWithDecorationsAndMargin(startView, lp, startSpanSize, false)
                startCurrentSpan.popEnd()
                val lineRect = calculateStartAndEnd(startView, layoutState, startSpanSize, startCurrentSpan)
                attachViewToSpans(startView, startSpanSize, layoutState)
                layoutChild(
                    startView,
                    lineRect.first,
                    lineRect.second,
                    startCurrentSpan,
                    startSpanSize
                )
            }
        } else {
            // A tile in column 0 has no earlier columns in its row to revisit.
            if (spanSize.startSpan == 0) {
                return
            }

            // This mirrors the loop above, walking backward from the position just before this
            // tile down to 0.
            loop1@ for (i in spanSize.position - 1 downTo 0) {
                // fill any items left from current recently changed
                val startSpanSize = mLazySpanLookup.getSpan(i)
                if (startSpanSize.startRow != spanSize.startRow) {
                    return
                }
                val startView = findViewByPosition(i) ?: break
                val startCurrentSpan = mSpans[startSpanSize.startSpan]
                val lp = startView.layoutParams as LayoutParams
                measureChildWithDecorationsAndMargin(startView, lp, startSpanSize, false)
                startCurrentSpan.popEnd()
                val lineRect = calculateStartAndEnd(startView, layoutState, startSpanSize, startCurrentSpan)
                attachViewToSpans(startView, startSpanSize, layoutState)
                layoutChild(
                    startView,
                    lineRect.first,
                    lineRect.second,
                    startCurrentSpan,
                    startSpanSize
                )
            }
        }
    }

    /**
     * Appending for LAYOUT_END and inserting at index 0 for LAYOUT_START keeps child order
     * matching adapter order as views are added on either side.
     */
    private fun attachView(view: View, layoutState: LayoutState, spanSize: SpanSize, currentSpan: Span) {
        if (layoutState.mLayoutDirection == LayoutState.LAYOUT_END) {
            addView(view)
        } else {
            addView(view, 0)
        }
        attachViewToSpans(view, spanSize, layoutState)
    }

    /**
     * For LAYOUT_END, the view starts at the span's end line and grows forward: an end line of 800
     * and a view of 250 give 800 to 1050. For LAYOUT_START, it ends at the start line and grows
     * backward.
     */
    private fun calculateStartAndEnd(view: View, layoutState: LayoutState, spanSize: SpanSize, currentSpan: Span): Pair<Int, Int> {
        var start: Int
        val end: Int
        if (layoutState.mLayoutDirection == LayoutState.LAYOUT_END) {
            start = getEndLine(spanSize, layoutState)
            end = start + mPrimaryOrientation.getDecoratedMeasurement(view)
        } else {
            end = getStartLine(spanSize, layoutState)
            start = end - mPrimaryOrientation.getDecoratedMeasurement(view)
        }
        Timber.i("on height rect starts start: $start end: $end")
        return Pair(start, end)
    }

    private fun layoutChild(view: View, start: Int, end: Int, currentSpan: Span, spanSize: SpanSize) {
        val iStart: Int
        val iEnd: Int

        if (isLayoutRTL && mOrientation == LinearLayoutManager.VERTICAL) {
            // Columns are mirrored from the end edge. With endAfterPadding 1000, mSizePerSpan 300
            // and index 0, iEnd is 1000; with index 2 it is 1000 - 600 = 400.
            iEnd = mSecondaryOrientation.endAfterPadding - currentSpan.mIndex * mSizePerSpan
            iStart = iEnd - mSecondaryOrientation.getDecoratedMeasurement(view)
        } else {
            // The column offset is the span index times the span size plus padding: with
            // mSizePerSpan 300, index 2 and startAfterPadding 16, iStart is 616.
            iStart = currentSpan.mIndex * mSizePerSpan + mSecondaryOrientation.startAfterPadding
            iEnd = iStart + mSecondaryOrientation.getDecoratedMeasurement(view)
        }

        // In vertical orientation the secondary axis is horizontal, so the column bounds go to
        // left and right; horizontal orientation swaps the two pairs.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            layoutDecoratedWithMargins(view, iStart, start, iEnd, end)
        } else {
            layoutDecoratedWithMargins(view, start, iStart, end, iEnd)
        }
    }

    private fun isLoadMore(spanSize: SpanSize): Boolean {
        if (mRecyclerView.adapter is ListEndlessAdapter<*>) {
            return (mRecyclerView.adapter as ListEndlessAdapter<*>).isLoadMore(spanSize.position)
        }
        return false
    }

    /**
     * Moves the changes observer from the old adapter to the new one.
     */
    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        super.onAdapterChanged(oldAdapter, newAdapter)

        // Unregistering keeps changes in a detached adapter from clearing this manager's row
        // heights.
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(changesObserver)
        }

        // Registering on the new adapter keeps the row cache and the lazy span lookup in step with
        // its data.
        if (newAdapter != null) {
            newAdapter.registerAdapterDataObserver(changesObserver)
        }
    }
}
