/*
 * Scroll listener that asks its ILoadMore callback for more data once the view nears the end of
 * the list. On each scroll it adds the number of attached child views to the first visible
 * position, read from the attached layout manager type. It compares that sum with the item count
 * less four, and unsupported layout managers make onScrolled throw.
 */
package co.galtefen.alsma.presentation.adapter.scroll_listener;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import co.galtefen.alsma.presentation.adapter.ILoadMore;
import co.galtefen.alsma.presentation.fragment.mosaic.MosaicLayoutManager;

public class ReachEndListListener extends RecyclerView.OnScrollListener {

    private ILoadMore mCallback;

    public ReachEndListListener(ILoadMore callback) {
        mCallback = callback;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();

        // With no items the listener returns without asking for a load.
        if(lm.getItemCount() <= 0)
            return;

        int visibleItems = lm.getChildCount();
        // Example: 50 items, 10 children and first visible position 36 give 46 >= 46, so loadMore
        // runs. It runs again on every later scroll event while the sum stays at or above the
        // mark.
        int viewedItems = lm.getItemCount() - 4;

        if (lm instanceof LinearLayoutManager) {
            if (visibleItems + ((LinearLayoutManager) lm).findFirstVisibleItemPosition() >= viewedItems)
                mCallback.loadMore();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            // Only the first span's first visible position is used in the sum.
            int[] array = ((StaggeredGridLayoutManager) lm).findFirstVisibleItemPositions(null);

            if (array != null && array.length > 0) {
                if (visibleItems + array[0] >= viewedItems)
                    mCallback.loadMore();
            }
        } else if (lm instanceof GridLayoutManager) {
            if (visibleItems + ((GridLayoutManager) lm).findFirstVisibleItemPosition() >= viewedItems)
                mCallback.loadMore();
        } else if (lm instanceof MosaicLayoutManager){
            int[] array = ((MosaicLayoutManager) lm).findFirstVisibleItemPositions(null);

            if (array != null && array.length > 0) {
                if (visibleItems + array[0] >= viewedItems)
                    mCallback.loadMore();
            }
        } else {
            throw new IllegalArgumentException("Wrong Layout Manager Type. Use LinearLayoutManager, StaggeredGridLayoutManager, GridLayoutManager");
        }
    }

}
