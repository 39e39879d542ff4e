/*
 * Computes scrollbar offset, extent and range for a RecyclerView layout manager from the first and
 * last laid-out child views. With smooth scrollbars off, all three are counted in items. With them
 * on, they are pixel estimates that treat every item as the average size of the children currently
 * laid out. Offset and extent share the scale of range only when all three get the same
 * smoothScrollbarEnabled flag.
 */
package co.galtefen.alsma.presentation.fragment.mosaic;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

class ScrollbarHelper {

    static int computeScrollOffset(RecyclerView.State state, OrientationHelper orientation, View start,
                                   View end, RecyclerView.LayoutManager lm, boolean smoothScrollbarEnabled,
                                   boolean reverseLayout) {
        // No children, no items or a missing edge view gives zero, the same guard the other two
        // methods use.
        if (lm.getChildCount() == 0 || state.getItemCount() == 0 || start == null || end == null) {
            return 0;
        }

        final int minPosition = Math.min(lm.getPosition(start), lm.getPosition(end));
        final int maxPosition = Math.max(lm.getPosition(start), lm.getPosition(end));
        // In reverse layout the items before the view are counted from the far end: with 50 items
        // and a largest visible position of 14 this is 50 - 14 - 1 = 35.
        final int itemsBefore = reverseLayout
                ? Math.max(0, state.getItemCount() - maxPosition - 1) : Math.max(0, minPosition);
        if (!smoothScrollbarEnabled) {
            return itemsBefore;
        }
        final int laidOutArea = Math.abs(orientation.getDecoratedEnd(end)
                - orientation.getDecoratedStart(start));
        final int itemRange = Math.abs(lm.getPosition(start)
                - lm.getPosition(end)) + 1;
        final float avgSizePerRow = (float) laidOutArea / itemRange;

        // Adds how far the first view has scrolled past the padded start. For example, positions
        // 10 to 14 spanning 500 px give 100 px per item, and with that view 30 px above a zero
        // padding the offset is 10 * 100 + 30 = 1030.
        return Math.round(itemsBefore * avgSizePerRow
                + (orientation.getStartAfterPadding() - orientation.getDecoratedStart(start)));
    }

    static int computeScrollExtent(RecyclerView.State state, OrientationHelper orientation, View start,
                                   View end, RecyclerView.LayoutManager lm, boolean smoothScrollbarEnabled) {
        if (lm.getChildCount() == 0 || state.getItemCount() == 0 || start == null || end == null) {
            return 0;
        }
        if (!smoothScrollbarEnabled) {
            return Math.abs(lm.getPosition(start) - lm.getPosition(end)) + 1;
        }
        final int extend = orientation.getDecoratedEnd(end) - orientation.getDecoratedStart(start);
        // Capped at the padded space, because the laid-out children can reach past both edges.
        return Math.min(orientation.getTotalSpace(), extend);
    }

    static int computeScrollRange(RecyclerView.State state, OrientationHelper orientation, View start,
                                  View end, RecyclerView.LayoutManager lm, boolean smoothScrollbarEnabled) {
        if (lm.getChildCount() == 0 || state.getItemCount() == 0 || start == null || end == null) {
            return 0;
        }
        if (!smoothScrollbarEnabled) {
            return state.getItemCount();
        }
        // smooth scrollbar enabled. try to estimate real scrollbar size.
        final int laidOutArea = orientation.getDecoratedEnd(end) - orientation.getDecoratedStart(start);
        // With 5 children spanning 500 px and 50 items, the estimated range is 500 / 5 * 50 =
        // 5000.
        final int laidOutRange = Math.abs(lm.getPosition(start) - lm.getPosition(end)) + 1;
        // estimate a size for full list.
        return (int) ((float) laidOutArea / laidOutRange * state.getItemCount());
    }
}
