/*
 * Scroll listener that asks its ILoadMore callback for more data when the list is empty or its
 * first visible item is at position four or less. It reads that position from whichever supported
 * layout manager is attached and throws for any other type.
 */
package co.galtefen.alsma.presentation.adapter.scroll_listener;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import co.galtefen.alsma.presentation.adapter.ILoadMore;
import co.galtefen.alsma.presentation.fragment.mosaic.MosaicLayoutManager;

public class ReachTopListListener extends RecyclerView.OnScrollListener {

	private ILoadMore mCallback;
	public ReachTopListListener(ILoadMore callback) {
		mCallback = callback;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);

		RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();

		// Unlike the end listener, an empty list triggers a load at once, on every scroll event
		// that reports zero items.
		if (lm.getItemCount() == 0) {
			mCallback.loadMore();
			return;
		}

		if (lm instanceof GridLayoutManager) {
			if (((GridLayoutManager) lm).findFirstVisibleItemPosition() <= 4)
				mCallback.loadMore();
		}
		else if (lm instanceof LinearLayoutManager) {
			// NO_POSITION (-1), returned when no child is laid out, also passes this check and
			// loads. Positions 0 to 4 load; position 5 does not.
			if (((LinearLayoutManager) lm).findFirstVisibleItemPosition() <= 4)
				mCallback.loadMore();

		}
		else if (lm instanceof StaggeredGridLayoutManager) {
			int[] array = ((StaggeredGridLayoutManager) lm).findFirstVisibleItemPositions(null);
			if (array != null && array.length > 0) {
				if (array[0] <= 4)
					mCallback.loadMore();
			}
		}
		else if (lm instanceof MosaicLayoutManager) {
			int[] array = ((MosaicLayoutManager) lm).findFirstVisibleItemPositions(null);
			if (array != null && array.length > 0) {
				if (array[0] <= 4)
					mCallback.loadMore();
			}
		}
		else {
			throw new IllegalArgumentException("Wrong Layout Manager Type. Use LinearLayoutManager, StaggeredGridLayoutManager, GridLayoutManager");
		}
	}
}
