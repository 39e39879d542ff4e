/*
 * Snaps a RecyclerView to pages of itemsPerSnap consecutive items instead of single items, and
 * reports page changes when the RecyclerView implements IPageChangeableRecyclerView.
 * attachToRecyclerView must run first: it stores the RecyclerView and adds a scroll listener that
 * records the scroll direction. For horizontal lists, findSnapView uses that direction to choose
 * the end-most view when moving forward or the start-most view when moving backward. Both
 * findSnapView and findTargetSnapPosition turn the chosen adapter position into a page number by
 * integer division and update currentPage. calculateDistanceToFinalSnap measures from the start of
 * that view's page, and the snap scroller animates over that distance.
 */
package co.galtefen.alsma.presentation.fragment.horizontal

import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import co.galtefen.alsma.presentation.view.paged_recycler_view.IPageChangeableRecyclerView
import co.galtefen.alsma.utils.RecyclerViewUtils
import kotlin.math.floor

/**
 * itemsPerSnap is the page size, and 1 means item-by-item snapping; it must not be 0, because
 * positions are divided by it and taken modulo it.
 */
class CustomPagerSnapHelper(private val itemsPerSnap: Int) : SnapHelper() {

    private var mVerticalHelper: OrientationHelper? = null
    private var mHorizontalHelper: OrientationHelper? = null
    private var recyclerView: RecyclerView? = null
    private var pageChangeableRecyclerView: IPageChangeableRecyclerView? = null

    /**
     * Holds 0 until the first scroll that changes the visible range, then FORWARD or BACKWARD;
     * while it is 0, a horizontal findSnapView finds no view.
     */
    private var direction = 0
    /**
     * Last page index passed to changePage as the new page; starts at 0.
     */
    private var currentPage = 0

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        if (recyclerView is IPageChangeableRecyclerView)
            this.pageChangeableRecyclerView = recyclerView
        // Tracks the scroll direction from the change of the visible item range
        this.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            var previousFirstVisible: Int = 0
            var previousLastVisible: Int = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val currentFirstVisible = RecyclerViewUtils.findFirstVisiblePostion(recyclerView.getLayoutManager())
                val currentLastVisible = RecyclerViewUtils.findLastVisiblePostion(recyclerView.getLayoutManager())

                // If neither end of the visible range shrinks and at least one grows, the
                // direction is forward (for example 0..2 to 1..3); any shrink counts as backward
                // (for example 3..5 to 3..4). An unchanged range keeps both the direction and the
                // stored range.
                if (currentFirstVisible >= previousFirstVisible && (currentLastVisible >= previousLastVisible)) {
                    if (currentLastVisible > previousLastVisible || (currentFirstVisible > previousFirstVisible)) {
                        direction = FORWARD
                        previousFirstVisible = currentFirstVisible
                        previousLastVisible = currentLastVisible
                    }
                } else {

                    direction = BACKWARD
                    previousFirstVisible = currentFirstVisible
                    previousLastVisible = currentLastVisible
                }
            }
        })
    }

    override fun calculateDistanceToFinalSnap(
            layoutManager: RecyclerView.LayoutManager,
            targetView: View): IntArray? {
        // Index 0 holds the x distance and index 1 the y distance; an axis the layout manager
        // cannot scroll gets 0.
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(layoutManager, targetView, getHorizontalHelper(layoutManager))
        } else {
            out[0] = 0
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToStart(layoutManager, targetView, getVerticalHelper(layoutManager))
        } else {
            out[1] = 0
        }
        return out
    }

    /**
     * Vertical lists snap to the child whose page centre is nearest the list centre; horizontal
     * lists use the scroll direction, and the page of any chosen view becomes currentPage.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        var returnView: View? = null
        if (layoutManager.canScrollVertically()) {
            returnView = findCenterView(layoutManager, getVerticalHelper(layoutManager))
        } else if (layoutManager.canScrollHorizontally() && direction == FORWARD) {
            returnView = findEndView(layoutManager, getHorizontalHelper(layoutManager))
        } else if (layoutManager.canScrollHorizontally() && direction == BACKWARD) {
            returnView = findStartView(layoutManager, getHorizontalHelper(layoutManager))
        }
        if (returnView != null) {
            // Integer division already floors non-negative positions; for example, position 7 with
            // itemsPerSnap 3 gives page 2. Without a RecyclerView the page is 0.
            val pageNumber = floor(recyclerView?.getChildAdapterPosition(returnView)?.let {
                it.div(itemsPerSnap).toDouble()
            } ?: run {
                0.0
            }).toInt()
            val pageChange = pageNumber - currentPage
            // The second argument equals pageNumber; the call is made even when the page has not
            // changed.
            pageChangeableRecyclerView?.changePage(currentPage, currentPage + pageChange)
            currentPage = pageNumber
        }
        return returnView
    }

    /**
     * A positive velocity on the scrolling axis targets the view nearest the end, and otherwise
     * the view nearest the start. The result is that view's adapter position, not the first
     * position of its page.
     */
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val itemCount = layoutManager.itemCount
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION
        }

        // A positive velocity means a fling toward later items, so the view nearest the end
        // becomes the target. Each axis uses its own helper.
        val mStartMostChildView = if (layoutManager.canScrollHorizontally()) {
            if (velocityX > 0) {
                findEndView(layoutManager, getHorizontalHelper(layoutManager))
            } else {
                findStartView(layoutManager, getHorizontalHelper(layoutManager))
            }
        } else {
            if (velocityY > 0) {
                findEndView(layoutManager, getVerticalHelper(layoutManager))
            } else {
                findStartView(layoutManager, getVerticalHelper(layoutManager))
            }
        }

        if (mStartMostChildView == null) {
            return RecyclerView.NO_POSITION
        }

        // Despite its name, this is the position of the start-most or end-most view chosen above.
        val centerPosition = layoutManager.getPosition(mStartMostChildView)

        pageChangeableRecyclerView?.let {
            val pageNumber = floor(centerPosition.div(itemsPerSnap).toDouble()).toInt()
            it.changePage(currentPage, currentPage + (pageNumber - currentPage))
            currentPage = pageNumber
        }
        return centerPosition
    }

    override fun createSnapScroller(layoutManager: RecyclerView.LayoutManager?): LinearSmoothScroller? {
        // Returning null tells the base SnapHelper that it cannot smooth-scroll to a fling target
        // with this layout manager.
        return if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            null
        } else object : LinearSmoothScroller(recyclerView?.context) {
            override fun onTargetFound(targetView: View, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action) {
                val snapDistances = this@CustomPagerSnapHelper.recyclerView?.getLayoutManager()
                        ?.let { this@CustomPagerSnapHelper.calculateDistanceToFinalSnap(it, targetView) }
                val dx = snapDistances?.get(0)
                val dy = snapDistances?.get(1)
                // The time is derived from the larger absolute axis distance, so a view that is
                // already aligned gives time 0 and no update.
                val time = this.calculateTimeForDeceleration(Math.max(Math.abs(dx!!), Math.abs(dy!!)))
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator)
                }
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // 100 ms per inch divided by the dpi gives ms per pixel; at 480 dpi that is about
                // 0.21 ms per pixel.
                return CustomPagerSnapHelper.MILLISECONDS_PER_INCH / displayMetrics.densityDpi
            }

            override fun calculateTimeForScrolling(dx: Int): Int {
                // Each scroll step is capped at 100 ms, however long the distance.
                return Math.min(CustomPagerSnapHelper.MAX_SCROLL_ON_FLING_DURATION, super.calculateTimeForScrolling(dx))
            }

        }
    }

    /**
     * Returns how far the target's page start lies past the list's content start. For example, a
     * page start at 250 with 16 px of start padding gives a scroll of 234.
     */
    private fun distanceToStart(layoutManager: RecyclerView.LayoutManager, targetView: View, helper: OrientationHelper): Int {
        val dist: Int
        if (this.itemsPerSnap > 1) {
            dist = getDecoratedStartForPage(targetView, helper)
        } else {
            dist = this.getDecoratedStart(targetView, helper)
        }
        var pos: Int
        if (layoutManager.getClipToPadding()) {
            pos = helper.getStartAfterPadding()
        } else {
            pos = layoutManager.getPaddingStart()
        }
        return dist - pos
    }

    /**
     * Steps back from the target using the target's own decorated size, so it assumes all items in
     * a page are the same size. For example, with itemsPerSnap 3, a target at position 5 starting
     * at 400 with size 100 steps to positions 4 and 3 and returns 200.
     */
    private fun getDecoratedStartForPage(targetView: View, mHelper: OrientationHelper): Int {
        var root = 0
        recyclerView?.let {
            var otherChildPos = it.getChildAdapterPosition(targetView)
            if (otherChildPos.rem(itemsPerSnap) == 0) {
                root += getDecoratedStart(targetView, mHelper)
            } else {
                val measurement = mHelper.getDecoratedMeasurement(targetView)
                root = this.getDecoratedStart(targetView, mHelper)

                // Step back item by item to the start of the page
                while (otherChildPos.rem(itemsPerSnap) != 0) {
                    root -= measurement
                    otherChildPos--
                }
            }
        }
        return root
    }

    private fun getDecoratedStart(targetView: View, helper: OrientationHelper): Int {
        return helper.getDecoratedStart(targetView)
    }

    /**
     * Returns null when no children are laid out; ties go to the earlier child because the
     * comparison is strict.
     */
    private fun findCenterView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {

        val childCount = layoutManager.getChildCount()
        if (childCount == 0) {
            return null
        }

        var closestChild: View? = null
        // With clipping, this is the middle of the padded area; without it, it is half of the end
        // coordinate.
        val center = if (layoutManager.getClipToPadding()) {
            helper.getStartAfterPadding() + (helper.getTotalSpace() / 2)
        } else {
            helper.getEnd() / 2
        }
        var absClosest = Integer.MAX_VALUE

        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i) as View
            val childCenter = findCenterOfPage(child, helper)
            val absDistance = Math.abs(childCenter - center)
            if (absDistance < absClosest) {
                absClosest = absDistance
                closestChild = child
            }
        }

        return closestChild
    }

    /**
     * Every child of the same page yields the same centre. For example, with itemsPerSnap 3 and
     * size 100, position 4 starting at 300 gives page start 200 and centre 200 + 150 = 350.
     */
    private fun findCenterOfPage(targetView: View, helper: OrientationHelper): Int {
        val decorated = helper.getDecoratedMeasurement(targetView)
        val itemSize = (itemsPerSnap * decorated)
        var childPos = recyclerView?.getChildAdapterPosition(targetView) ?: 0
        var dist = this.getDecoratedStart(targetView, helper)

        val center = dist + (helper.getDecoratedMeasurement(targetView) / 2)
        if (this.itemsPerSnap <= 1) {
            return center
        } else {
            while (childPos.rem(itemsPerSnap) != 0) {
                dist -= decorated
                childPos--
            }
        }
        val pageStart = dist
        return pageStart + (itemSize / 2)
    }

    /**
     * Picks the child with the smallest decorated start among those that start after the list
     * start or pass the one-third test. For example, with start 0 and size 300, a child at -250
     * gives 50, which is under 100, so it is skipped; a child at -100 gives 200 and stays a
     * candidate.
     */
    private fun findStartView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        val childCount = layoutManager.getChildCount()
        if (childCount == 0) {
            return null
        }

        var closestChild: View? = null
        val start = if (recyclerView!!.getClipToPadding()) helper.getStartAfterPadding() else 0
        var absClosest = Integer.MAX_VALUE

        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i) as View
            val childStart = helper.getDecoratedStart(child)
            val childSize = helper.getDecoratedMeasurement(child)
            val absVisibility = start + childStart + childSize
            val threshold = Math.abs(absVisibility) < (childSize / 3)

            if (childStart < absClosest && (childStart > start || !threshold)) {
                absClosest = childStart
                closestChild = child
            }
        }

        return closestChild
    }

    /**
     * Picks the child with the largest decorated end among those that end before the list end or
     * keep at least a third of their size inside. For example, with end 1000 and size 300, an end
     * of 1250 leaves 50 and is skipped, while 1100 leaves 200 and qualifies.
     */
    private fun findEndView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        val childCount = layoutManager.getChildCount()
        if (childCount == 0) {
            return null
        }

        var closestChild: View? = null
        val end = if (recyclerView!!.getClipToPadding()) helper.getEndAfterPadding() else helper.getEnd()
        var absClosest = Integer.MIN_VALUE

        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i) as View
            val childEnd = helper.getDecoratedEnd(child)
            val childSize = helper.getDecoratedMeasurement(child)
            val visibleSize = end - childEnd + childSize

            if (childEnd > absClosest && (childEnd < end || visibleSize >= (childSize / 3))) {
                absClosest = childEnd
                closestChild = child
            }
        }

        return closestChild
    }

    /**
     * The helper is cached and rebuilt only when a different layout manager is passed in.
     */
    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (mVerticalHelper == null) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        } else if (mVerticalHelper!!.layoutManager != layoutManager) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        }

        return mVerticalHelper!!
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (mHorizontalHelper == null) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        } else if (mHorizontalHelper!!.layoutManager != layoutManager) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }

        return mHorizontalHelper!!
    }

    /**
     * FORWARD and BACKWARD are the values stored in direction; the other two constants tune the
     * snap scroller's speed and its per-step time cap.
     */
    companion object {
        private const val FORWARD = 1
        private const val BACKWARD = -1
        private const val MAX_SCROLL_ON_FLING_DURATION = 100
        private const val MILLISECONDS_PER_INCH = 100f
    }
}
