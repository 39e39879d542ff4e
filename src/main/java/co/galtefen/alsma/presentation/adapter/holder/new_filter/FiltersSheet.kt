/*
 * Builds a full-screen dialog that lists filter groups. Each group has checkbox rows for its
 * values and their match counts, and checkbox changes are passed to an IFilterViewChangesListener.
 * The constructor inflates the sheet and wires the clear, apply and close actions. show rebuilds
 * every group from scratch and records the group and row bindings in two maps, keyed by filter id
 * and by value item id. updateFilters reuses those maps to refresh counts and visibility without
 * rebuilding, so it only affects rows created by an earlier show call.
 */
package co.galtefen.alsma.presentation.adapter.holder.new_filter

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.CompoundButton
import android.widget.LinearLayout

import co.galtefen.alsma.data.model.filter.FilterAutocompleteItem
import co.galtefen.alsma.data.model.filter.FilterItem
import co.galtefen.alsma.data.model.filter.IFilterItem
import co.galtefen.alsma.presentation.controllers.delegate.filter.IFilterViewChangesListener
import co.galtefen.alsma.utils.DeviceUtils
import co.galtefen.R
import co.galtefen.databinding.ItemFilterListBinding
import co.galtefen.databinding.ItemFiltersListItemBinding
import co.galtefen.databinding.SheetFiltersBinding

class FiltersSheet(context: Context, private val filterChanges: IFilterViewChangesListener) {
    private var bottomSheet: Dialog? = null
    private var binding: SheetFiltersBinding? = null
    /**
     * Group bindings keyed by filterId. Entries are overwritten, never cleared, across show calls.
     */
    private val listBindingsMap: MutableMap<String, ItemFilterListBinding> = HashMap()
    /**
     * Row bindings keyed by the value's itemId. If two groups share an itemId, the later row
     * replaces the earlier one here.
     */
    private val listItemsBindingsMap: MutableMap<String, ItemFiltersListItemBinding> = HashMap()

    init {
        val inflater = LayoutInflater.from(context)
        binding = SheetFiltersBinding.inflate(inflater)
        binding?.setClickListener(object : IFilterSheetActions {
            // Tells the listener to clear everything before dismissing. apply and close only
            // dismiss.
            override fun onClearFilters() {
                filterChanges.clearAllFilters()
                bottomSheet?.dismiss()
            }

            override fun apply() {
                bottomSheet?.dismiss()
            }

            override fun close() {
                bottomSheet?.dismiss()
            }
        })
        // The no-title full-screen theme plus the MATCH_PARENT layout below make this sheet cover
        // the whole window.
        bottomSheet = Dialog(context, android.R.style.Theme_Black_NoTitleBar)
        bottomSheet?.setContentView(binding!!.root)
        bottomSheet?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    fun show(
        filters: List<FilterAutocompleteItem>,
        filterItems: List<IFilterItem>
    ) {
        // Drops the previous groups so that repeated show calls don't stack duplicate views.
        binding?.filtersContainer?.removeAllViews()

        // Only filters that have a matching filter item are shown
        val filtered =
            filters.filter { filter -> filter.filterId in filterItems.map { it.id } }
        // The index is used only to flag the last displayed group. For example, with three
        // matching filters only index 2 gets isLast set to true.
        for ((index, filter: FilterAutocompleteItem) in filtered.withIndex()) {
            val binding = createFilterItemsList(filter, filterItems, index == filtered.size - 1)
            this.binding?.filtersContainer?.addView(binding.root)
        }
        bottomSheet?.show()
    }

    fun isShowing(): Boolean {
        return bottomSheet?.isShowing ?: false
    }

    fun updateFilters(
        filters: List<FilterAutocompleteItem>?,
        filterItems: List<IFilterItem>?
    ) {
        // For each filter, unchecked rows are hidden first. Any value still present in the new
        // filter.values is then shown again with its updated count. Checked rows stay visible and
        // keep their checked state.
        filters?.forEach { filter: FilterAutocompleteItem ->
            val iFilter = filterItems?.firstOrNull { iFilter -> filter.filterId == iFilter.id }
            // When no item matches, iFilter is null, the lookup misses, and the whole filter is
            // skipped.
            val binding = listBindingsMap[iFilter?.id]
            // Iterates the values stored in the view model from show, not the new filter's values.
            binding?.viewModel?.filter?.values?.forEach { filterItem ->
                val itemsBindingItem = listItemsBindingsMap[filterItem.itemId]
                itemsBindingItem?.let {
                    if (!it.checkBox.isChecked) {
                        it.root.visibility = GONE
                    }
                }
                val item =
                    filter.values.firstOrNull { statItem -> statItem.itemId == filterItem.itemId }
                if (item != null) {
                    // A missing valuesStat entry makes the label read "(null)".
                    val qty = filter.valuesStat[filterItem.id]
                    val itemViewModel =
                        FiltersListItemViewModel(
                            filterItem.title + " (" + qty + ")",
                            itemsBindingItem?.checkBox?.isChecked ?: false
                        )
                    itemsBindingItem?.viewModel = itemViewModel
                    itemsBindingItem?.root?.visibility = VISIBLE
                }
            }
        }
    }

    private fun createFilterItemsList(
        filter: FilterAutocompleteItem,
        filterItems: List<IFilterItem>,
        isLastItem: Boolean
    ): ItemFilterListBinding {
        val context = binding!!.root.context
        val inflater = LayoutInflater.from(context)
        val rootFiltersContainer = binding!!.container
        val itemFilterListBinding = ItemFilterListBinding.inflate(inflater, rootFiltersContainer, false)
        // Recorded here so updateFilters can find this group later.
        listBindingsMap[filter.filterId] = itemFilterListBinding
        // filterItemParent is the matching item only if it is a FilterItem, otherwise null.
        val viewModel = FilterListViewModel(
            filter, filterItemParent = filterItems.firstOrNull { filterItems -> filterItems.id == filter.filterId } as? FilterItem,
            isLast = isLastItem
        )
        itemFilterListBinding.viewModel = viewModel
        // Flips the collapse state and swaps the plus/minus icon. Reassigning viewModel makes the
        // binding re-read isCollapsed.
        val clickListener = View.OnClickListener {
            viewModel.isCollapsed = !viewModel.isCollapsed
            if (viewModel.isCollapsed) {
                itemFilterListBinding.collapse.setImageResource(R.drawable.ico_plus)
            } else {
                itemFilterListBinding.collapse.setImageResource(R.drawable.ico_minus_n)
            }
            itemFilterListBinding.viewModel = viewModel
        }
        itemFilterListBinding.collapseContainer.setOnClickListener(clickListener)
        val defaultMargin = DeviceUtils.convertDpToPixel(10f, context)
        for (filterParamValue in filter.values) {
            val itemsBinding = ItemFiltersListItemBinding.inflate(
                inflater,
                itemFilterListBinding.filterItems,
                false
            )
            val params = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            // A value counts as selected when any filter item, in any group, has a parameter whose
            // valueId equals this value's itemId.
            val isSelected =
                filterItems.firstOrNull { filterItem: IFilterItem -> filterItem.filterParameters.any { fp -> fp.valueId == filterParamValue.itemId } } != null
            val count = filter.valuesStat[filterParamValue.id]
            val text = "${filterParamValue.title} ($count)"
            itemsBinding.viewModel = FiltersListItemViewModel(text, isSelected)
            // The initial state is set before the listener is attached, so it doesn't notify
            // filterChanges.
            itemsBinding.checkBox.isChecked = isSelected
            // Keeps the view model's selectedList in step with the listener. On check the local
            // list is updated first; on uncheck the listener is called first.
            itemsBinding.checkBox.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                if (isChecked) {
                    viewModel.selectedList.add(filterParamValue)
                    filterChanges.addFilterParameter(viewModel.filterItemParent!!, filterParamValue)
                } else {
                    filterChanges.removeFilterParameter(viewModel.filterItemParent!!, filterParamValue)
                    viewModel.selectedList.remove(filterParamValue)
                }
            }
            params.topMargin = defaultMargin
            // Values without any matches are shown disabled
            itemsBinding.root.isEnabled = "0" != count
            listItemsBindingsMap[filterParamValue.itemId] = itemsBinding
            itemFilterListBinding.filterItems.addView(itemsBinding.root, params)
        }
        return itemFilterListBinding
    }

    /**
     * Actions bound to the sheet layout's buttons.
     */
    interface IFilterSheetActions {
        fun onClearFilters()
        fun apply()
        fun close()
    }
}
