/*
 * Adapter built on ListEndlessAdapter: only the second constructor callback, loadCallback, is
 * passed to the base class, and the item count comes from the adapter's loadedAmount.
 */
package co.galtefen.alsma.presentation.model.view.type.table

import co.galtefen.alsma.presentation.adapter.base3.ListEndlessAdapter
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder

class StructuredTableViewTypeNestedAdapter internal constructor(
    callback: ListEndlessAdapter.ListEndlessCallback,
    loadCallback: ListEndlessAdapter.ListEndlessCallback
) : ListEndlessAdapter<BaseViewHolder<Any>>(loadCallback) {

    /**
     * Reports only the loaded amount, so the list size follows what has been loaded so far; the
     * callback argument is unused.
     */
    override fun getItemCount(): Int {
        return loadedAmount
    }

}
