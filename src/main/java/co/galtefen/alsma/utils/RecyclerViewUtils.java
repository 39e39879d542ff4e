/*
 * Asks the layout manager for its first or last visible item positions. A staggered grid reports
 * one position per span, so the spans are reduced to the smallest or largest real one.
 */
package co.galtefen.alsma.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Visible positions of any of the app's layout managers; RecyclerView.NO_POSITION when there is
 * none or the layout manager is of another kind.
 */
public class RecyclerViewUtils {

    public static int findFirstVisiblePostion(RecyclerView.LayoutManager layoutManager) {
        // GridLayoutManager extends LinearLayoutManager, so grids take this branch.
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Passing null lets the layout manager allocate the per-span array.
            return min(((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null));
        }
        return RecyclerView.NO_POSITION;
    }

    public static int findFirstFullyVisiblePostion(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            return min(((StaggeredGridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPositions(null));
        }
        return RecyclerView.NO_POSITION;
    }

    public static int findLastVisiblePostion(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = RecyclerView.NO_POSITION;
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                // NO_POSITION is -1, below any real position, so max passes over spans without
                // one: [-1, 7, 9] gives 9, and all -1 gives NO_POSITION.
                last = Math.max(last, position);
            }
            return last;
        }
        return RecyclerView.NO_POSITION;
    }

    private static int min(int[] positions) {
        int first = RecyclerView.NO_POSITION;
        for (int position : positions) {
            // NO_POSITION must be skipped explicitly because -1 would win every comparison: [-1,
            // 5, 3] gives 3, and an empty or all -1 array gives NO_POSITION.
            if (position != RecyclerView.NO_POSITION && (first == RecyclerView.NO_POSITION || position < first)) {
                first = position;
            }
        }
        return first;
    }
}
