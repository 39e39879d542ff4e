/*
 * Scroll listener that, on each scroll event, finds the last fully visible item position for the
 * attached layout manager and tells its listener whether that position is the adapter's last
 * index. The single listener is set at construction and called only from onScrolled. A layout
 * manager of an unsupported type makes onScrolled throw.
 */
package co.galtefen.alsma.presentation.adapter.scroll_listener;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import co.galtefen.alsma.presentation.fragment.mosaic.MosaicLayoutManager;

public class AutoScrollRulesScrollListener extends RecyclerView.OnScrollListener
{
	private final IAutoScrollChangesListener mListener;

	public AutoScrollRulesScrollListener(IAutoScrollChangesListener listener)
	{
		mListener = listener;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy)
	{
		super.onScrolled(recyclerView, dx, dy);

		RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
		int adapterItemCount = recyclerView.getAdapter().getItemCount();
		int lastCompletelyVisibleItemPosition;

		// An empty adapter returns before any callback, so the listener gets no report at all for
		// an empty list.
		if (adapterItemCount == 0)
		{
			return;
		}

		// GridLayoutManager is tested before LinearLayoutManager because it is a subclass of it;
		// both branches call the same method.
		if (lm instanceof GridLayoutManager)
		{
			lastCompletelyVisibleItemPosition = ((GridLayoutManager) lm).findLastCompletelyVisibleItemPosition();
		}
		else if (lm instanceof LinearLayoutManager)
		{
			lastCompletelyVisibleItemPosition = ((LinearLayoutManager) lm).findLastCompletelyVisibleItemPosition();
		}
		else if (lm instanceof StaggeredGridLayoutManager)
		{
			// The highest last completely visible position across all spans is used, so the
			// full-scroll flag follows whichever span holds the last item.
			int[] spanPositions = ((StaggeredGridLayoutManager) lm).findLastCompletelyVisibleItemPositions(null);
			lastCompletelyVisibleItemPosition = spanPositions[0];
			for (int spanPosition : spanPositions)
			{
				lastCompletelyVisibleItemPosition = Math.max(lastCompletelyVisibleItemPosition, spanPosition);
			}
		}
		else if (lm instanceof MosaicLayoutManager)
		{
			// Only the first entry of the returned array is read here, unlike the staggered
			// branch, which takes the maximum over all spans.
			lastCompletelyVisibleItemPosition = ((MosaicLayoutManager) lm).findLastCompletelyVisibleItemPositions(null)[0];
		}
		else
		{
			throw new IllegalArgumentException("Wrong Layout Manager Type. Use LinearLayoutManager, StaggeredGridLayoutManager, GridLayoutManager");
		}
		// This fires on every scroll event with items, not only when the answer flips. For
		// example, with 20 items a last fully visible position of 19 gives true and 18 gives
		// false.
		mListener.onFullScrollPositionChanges(lastCompletelyVisibleItemPosition == (adapterItemCount - 1));
	}

	public interface IAutoScrollChangesListener
	{
		void onFullScrollPositionChanges(boolean isFullScroll);
	}
}
