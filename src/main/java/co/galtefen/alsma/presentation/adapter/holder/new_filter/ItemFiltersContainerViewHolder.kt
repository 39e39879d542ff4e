/*
 * Shows the currently applied filter parameters as a list of removable rows, inside a container
 * that can open the filter overlay or clear all filters. The holder keeps the last bound model,
 * and bind rebuilds the rows from it. Every user action, whether opening, clearing or removing a
 * single value, is passed to the IHolderRouter given at creation.
 */
package co.galtefen.alsma.presentation.adapter.holder.new_filter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import co.galtefen.R
import co.galtefen.alsma.data.model.IItemIdentificable
import co.galtefen.alsma.data.model.filter.FilterAutocompleteItem
import co.galtefen.alsma.data.model.filter.IFilterItem
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener
import co.galtefen.databinding.ItemFilterBinding
import co.galtefen.databinding.ItemFilterContainerBinding

class ItemFiltersContainerViewHolder private constructor(private val binding: ItemFilterContainerBinding, private val holderRouter: IHolderRouter)
    : BaseViewHolder<FilterContainerViewModel>(binding.root) {

    /**
     * Last model bound. The container callbacks read it at click time, and bind compares against
     * it to skip rebuilding.
     */
    private var dataItem: FilterContainerViewModel? = null

    init {
        binding.setContainerClickListener(object : IFilterContainerClickListener {
            override fun openSheet() {
                // Before any bind, or after binding null, the overlay opens with an empty list.
                holderRouter.openFiltersOverlay(dataItem?.filters ?: emptyList())
            }

            override fun clearFilters() {
                holderRouter.clearFilters()
            }
        })
    }

    override fun setClickListener(clickListener: IClickableClickListener?) {
        // not used
    }

    override fun setActivityClickListener(activityClickListener: IActivityClickListener?) {
        // not used
    }

    override fun bind(item: FilterContainerViewModel?) {
        // Rows are rebuilt only when the new model is unequal to the stored one. Rebinding an
        // equal model therefore leaves the current rows untouched, including any rows already
        // removed locally. Binding null clears all rows.
        if (dataItem == null || dataItem != item) {
            dataItem = item
            binding.list.removeAllViews()
            item?.filters?.forEach {
                val filterId = it.filterId
                val filterItemById = getFilterItemById(item, filterId)
                // A filter whose id matches no filter item, or whose item is hidden, produces no
                // rows.
                filterItemById ?: return@forEach
                if (filterItemById.isHidden) {
                    return@forEach
                }
                // One row is added per parameter, and parameters whose name is null or empty are
                // skipped.
                filterItemById.filterParameters.filter { !TextUtils.isEmpty(it.name) }.forEach { parameter ->
                    val context = binding.list.context
                    val b = ItemFilterBinding.inflate(LayoutInflater.from(context), binding.list, false)
                    b.remove.setOnClickListener {
                        // The router is told which value to drop, and the row is detached at once.
                        // dataItem is not updated here.
                        holderRouter.removeFilter(filterItemById, IItemIdentificable.Stub(parameter.valueId))
                        binding.list.removeView(b.root)
                    }
                    b.title = parameter.name
                    binding.list.addView(b.root)
                }
            }
        }
    }

    /**
     * Returns the first filter item with an equal id, or null. A null id matches an item whose id
     * is also null.
     */
    private fun getFilterItemById(viewModel: FilterContainerViewModel, id: String?) = viewModel.filterItems.find {
        it.id == id
    }

    interface IHolderRouter {
        fun openFiltersOverlay(filters: List<FilterAutocompleteItem>)

        fun removeFilter(filterItem: IFilterItem, filterParameter: IItemIdentificable?)

        fun clearFilters()
    }

    companion object {
        /**
         * The layout resource id doubles as the adapter view type.
         */
        fun getViewType() = R.layout.item_filter_container

        fun newInstance(viewGroup: ViewGroup, holderRouter: IHolderRouter) =
                ItemFiltersContainerViewHolder(ItemFilterContainerBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false), holderRouter)
    }
}
