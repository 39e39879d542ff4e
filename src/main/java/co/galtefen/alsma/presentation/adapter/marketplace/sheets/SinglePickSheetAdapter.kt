/*
 * Paged single-pick adapter that gets its data from a load delegate: attaching to a RecyclerView
 * starts a first load, and loadMore asks for the next page. Responses arrive through onData, are
 * filtered down to StructuredListItem entries, and then either replace or extend the list, with
 * the changes dispatched as a DiffUtil result. When SR is given, one extra trailing row is counted
 * after the items.
 */
package co.galtefen.alsma.presentation.adapter.marketplace.sheets

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import co.galtefen.alsma.data.model.StructuredListItem
import co.galtefen.alsma.data.response.StructuredListExploreResponse
import co.galtefen.alsma.presentation.adapter.ILoadDelegateCallback
import co.galtefen.alsma.presentation.adapter.ILoadMore
import co.galtefen.alsma.presentation.adapter.UniversalAdapterDiffUtilCallback
import co.galtefen.alsma.presentation.controllers.marketplace.SinglePickSheetItemsLoadDelegate
import co.galtefen.alsma.presentation.resources.SR
import timber.log.Timber

class SinglePickSheetAdapter(
  private val sr: SR?,
  private val viewHolderFactory: MarketplaceActionSheetViewHolderFactory<SingleSelectSheetItem<Any>>
) : RecyclerView.Adapter<SingleSelectSheetItem<Any>>(),
  ILoadDelegateCallback<StructuredListExploreResponse>,
  ILoadMore {

  private companion object {
    const val NORMAL_ITEM = 0
    const val BUTTON_ITEM = 1
  }

  lateinit var loadDelegate: SinglePickSheetItemsLoadDelegate
  var checkPreselect: ((StructuredListItem) -> Boolean)? = null
  private val items = ArrayList<StructuredListItem>()
  val data: List<StructuredListItem>
    get() = items

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleSelectSheetItem<Any> =
    viewHolderFactory.createViewHolder(parent, viewType)

  override fun getItemViewType(position: Int): Int = viewHolderFactory.getViewType(position)

  override fun getItemCount(): Int {
    // Example: 3 items with sr set gives 4 rows; position 3 has no item, so it is never bound
    // below.
    return items.size + (if (sr == null) 0 else 1)
  }

  override fun onBindViewHolder(holder: SingleSelectSheetItem<Any>, position: Int) {
    if (position < items.size) {
      holder.bind(items[position])
    }
  }

  override fun onData(t: StructuredListExploreResponse?, isFirstLoad: Boolean) {
    t?.items?.let {
      val newItems = ArrayList<StructuredListItem>()
      it.forEach { item ->
        if (item is StructuredListItem) newItems.add(item)
      }
      onData(newItems, isFirstLoad)
    }
  }

  private fun onData(t: List<StructuredListItem>?, isFirstLoad: Boolean) {
    // The snapshot is taken before the list changes, so the diff compares the previous contents
    // with the new ones.
    val oldData = ArrayList(items)
    if (isFirstLoad) {
      items.clear()
    }
    // The diff is dispatched even when there are no new items, so a first load that returns
    // nothing clears the rows already shown.
    if (t == null || t.isEmpty()) {
      updateData(oldData, items)
      return
    }
    // Only the first matching item in this batch is marked picked, and this happens before the
    // batch is appended.
    t.find { checkPreselect?.invoke(it) ?: false }?.also { it.isPicked = true }
    items.addAll(t)
    updateData(oldData, items)
  }

  override fun onError(e: Throwable) {
    Timber.e(e)
  }

  private fun updateData(
    oldData: List<StructuredListItem>,
    newData: List<StructuredListItem>
  ) {
    val diff = DiffUtil.calculateDiff(
      UniversalAdapterDiffUtilCallback(
        oldData,
        newData
      )
    )
    diff.dispatchUpdatesTo(this)
  }

  override fun loadMore() {
    loadDelegate.loadData(false)
  }

  /**
   * loadDelegate must be assigned before the adapter is attached, or the lateinit access throws.
   */
  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    // run on recycler attached
    loadDelegate.loadData(true)
  }
}
