/*
 * This is not a RecyclerView holder: newInstance inflates the binding, and root exposes the view
 * for a container to add. bind creates a fresh DateRangeFilterViewModel for each item and hands it
 * to the layout. It also sets the tap handler, which lets the model handle the click and then
 * tells the visibility controller, if there is one. An item that is not a FilterItem leaves the
 * row as it was.
 */
package co.galtefen.alsma.presentation.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.galtefen.alsma.data.model.filter.FilterItem
import co.galtefen.alsma.data.model.filter.IFilterItem
import co.galtefen.alsma.presentation.adapter.holder.top_filter.DateRangeFilterViewModel
import co.galtefen.alsma.presentation.fragment.content.layout.FiltersLayoutManager
import co.galtefen.databinding.ItemFilterDateRangeBinding

/**
 * The custom dates row of a date filter: it shows the chosen range, and a tap picks the start and
 * then the end date, which go into the filter.
 */
class FilterDateRangeHolder private constructor(
    private val binding: ItemFilterDateRangeBinding,
    private val visibilityController: FiltersLayoutManager.FilterVisibilityController?
) {

    val root: View
        get() = binding.root

    fun bind(item: IFilterItem) {
        val filterItem = item as? FilterItem ?: return
        val viewModel = DateRangeFilterViewModel(filterItem)
        binding.viewModel = viewModel
        binding.root.setOnClickListener {
            viewModel.onClick(it.context)
            visibilityController?.onFilterClick()
        }
        // Applies the new view model at once instead of on the next frame.
        binding.executePendingBindings()
    }

    companion object {
        fun newInstance(container: ViewGroup,
                        visibilityController: FiltersLayoutManager.FilterVisibilityController?): FilterDateRangeHolder {
            val binding = ItemFilterDateRangeBinding.inflate(LayoutInflater.from(container.context), container, false)
            return FilterDateRangeHolder(binding, visibilityController)
        }
    }
}
