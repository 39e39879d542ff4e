/*
 * Scroll listener that asks the callback for the next page as the list nears its end. Each scroll
 * event reads the layout manager's child and item counts and checks whether the visible range
 * reaches within four items of the total. It then calls onReachListEnd only while hasMore is true,
 * so consecutive scroll events can fire it repeatedly.
 */
package co.galtefen.alsma.presentation.adapter.scroll_listener

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import co.galtefen.alsma.presentation.adapter.base3.ListEndlessAdapter
import co.galtefen.alsma.presentation.fragment.mosaic.MosaicLayoutManager

class ReachEndEndlessListListener(
  private val mCallback: ListEndlessAdapter.ListEndlessCallback
) : RecyclerView.OnScrollListener() {

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    super.onScrolled(recyclerView, dx, dy)
    this.checkReachingEnd(recyclerView.layoutManager!!)
  }

  private fun checkReachingEnd(manager: RecyclerView.LayoutManager) {

    val total = manager.itemCount

    // An empty list never triggers a load.
    if (total > 0) {
      val isNeedLoadNextPage = isReachingEnd(manager)
      if (isNeedLoadNextPage && mCallback.hasMore()) {
        mCallback.onReachListEnd()
      }
    }

  }

  private fun isReachingEnd(manager: RecyclerView.LayoutManager): Boolean {

    // With 20 items, diff is 16; a first visible position of 10 plus 6 children on screen gives 16
    // >= 16, so the end counts as reached.
    val visibleCount = manager.childCount
    val total = manager.itemCount
    // the end counts as reached once the visible range gets within 4 items of it
    val diff = total - 4

    // GridLayoutManager, a LinearLayoutManager subclass, matches its own branch first, and any
    // other manager type throws IllegalArgumentException.
    return when (manager) {
      is GridLayoutManager -> {
        val firstVisibleItem = manager.findFirstVisibleItemPosition()
        (visibleCount + firstVisibleItem) >= diff
      }
      is StaggeredGridLayoutManager -> {
        val firstVisibleItems = manager.findFirstVisibleItemPositions(null)
        if (firstVisibleItems == null || firstVisibleItems.isEmpty()) {
          false
        } else {
          val firstVisibleItem = firstVisibleItems[0]
          (visibleCount + firstVisibleItem) >= diff
        }
      }
      is LinearLayoutManager -> {
        val firstVisibleItem = manager.findFirstVisibleItemPosition()
        (visibleCount + firstVisibleItem) >= diff
      }
      is MosaicLayoutManager -> {
        val firstVisibleItems = manager.findFirstVisibleItemPositions(null)
        if (firstVisibleItems == null || firstVisibleItems.isEmpty()) {
          false
        } else {
          val firstVisibleItem = firstVisibleItems[0]
          (visibleCount + firstVisibleItem) >= diff
        }
      }
      else -> throw IllegalArgumentException("Wrong Layout Manager Type. Use LinearLayoutManager, StaggeredGridLayoutManager, GridLayoutManager")
    }
  }
}
