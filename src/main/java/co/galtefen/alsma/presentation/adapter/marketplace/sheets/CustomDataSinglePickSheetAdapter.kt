/*
 * Adapter over a fixed list of items supplied by the caller, with row types and holders supplied
 * by the factory. When it is attached to a RecyclerView, it marks the first item that
 * checkPreselect accepts as picked, and holders read that flag when they bind. Load-more requests
 * are ignored, because the list never grows here.
 */
package co.galtefen.alsma.presentation.adapter.marketplace.sheets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.galtefen.alsma.data.model.StructuredListItem
import co.galtefen.alsma.presentation.adapter.ILoadMore

class CustomDataSinglePickSheetAdapter(
  private val items: ArrayList<StructuredListItem>,
  private val viewHolderFactory: MarketplaceActionSheetViewHolderFactory<SingleSelectSheetItem<Any>>
) : RecyclerView.Adapter<SingleSelectSheetItem<Any>>(), ILoadMore {

  /**
   * Must be set before the adapter is attached; if it is null, no item gets preselected.
   */
  var checkPreselect: ((StructuredListItem) -> Boolean)? = null
  val data: List<StructuredListItem>
    get() = items

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleSelectSheetItem<Any> =
    viewHolderFactory.createViewHolder(parent, viewType)

  override fun getItemViewType(position: Int): Int = viewHolderFactory.getViewType(position)

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onBindViewHolder(holder: SingleSelectSheetItem<Any>, position: Int) {
    if (position < items.size) {
      holder.bind(items[position])
    }
  }

  private fun onData(list: List<StructuredListItem>?) {
    list
      ?.firstOrNull { checkPreselect?.invoke(it) ?: false }
      ?.also { it.isPicked = true }
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    onData(items)
  }

  override fun loadMore() {
    // no op.
  }
}
