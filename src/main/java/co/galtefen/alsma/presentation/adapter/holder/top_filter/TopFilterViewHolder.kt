/*
 * Recycler view holder for the top filter bar: it inflates the bar layout and, on bind, hands the
 * binding and the filter listener to a TopFilterViewModel, which builds and fills the child chips.
 */
package co.galtefen.alsma.presentation.adapter.holder.top_filter

import android.view.LayoutInflater
import android.view.ViewGroup

import co.galtefen.R
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener
import co.galtefen.alsma.presentation.controllers.delegate.filter.FilterChangesListener
import co.galtefen.databinding.ItemTopFilterBarBinding

class TopFilterViewHolder private constructor(private val binding: ItemTopFilterBarBinding,
                          private val callbacks: FilterChangesListener) : BaseViewHolder<TopFilterViewModel>(binding.root) {
    companion object {
        fun newInstance(parent: ViewGroup, callbacks: FilterChangesListener): TopFilterViewHolder {
            // attachToRoot is false so the list, not the inflater, adds the view to parent.
            val binding = ItemTopFilterBarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TopFilterViewHolder(binding, callbacks)
        }

        fun viewType() = R.layout.item_top_filter_bar
    }

    /**
     * Both click setters are no-ops, so listeners passed by the adapter are ignored.
     */
    override fun setActivityClickListener(activityClickListener: IActivityClickListener?) {}

    override fun setClickListener(clickListener: IClickableClickListener?) {}

    /**
     * initIfNeed runs first because bind reads the models and bindings it creates; a null item
     * leaves the view as it was.
     */
    override fun bind(item: TopFilterViewModel?) {
        item?.initIfNeed(binding, callbacks)
        item?.bind()
    }
}
