/*
 * Holds a single-choice marketplace filter whose options come from bind and are offered in a
 * bottom sheet. bind fills items, adds a lazily made "all" entry first whenever the values list
 * does not hold exactly one element, resets the selection and drops the cached sheet. The first
 * click after bind builds and caches the sheet. A pick goes to select, which passes one parameter,
 * or none for "all", to the listener and refreshes the filter.
 */
package co.galtefen.alsma.presentation.adapter.holder.top_filter

import android.content.Context

import co.galtefen.alsma.data.model.StructuredListItem
import co.galtefen.alsma.data.model.filter.FilterAutocompleteItem
import co.galtefen.alsma.data.model.filter.FilterItem
import co.galtefen.alsma.data.model.filter.FilterParameter
import co.galtefen.alsma.data.model.filter.IFilterParameter
import co.galtefen.alsma.presentation.controllers.delegate.filter.FilterChangesListener
import co.galtefen.alsma.presentation.dialog.action_sheet.SingleSelectBottomSheet
import co.galtefen.alsma.presentation.resources.SR
import co.galtefen.alsma.utils.Extensions

class MarketplaceFilterViewModel(
    filterItem: FilterItem,
    private val filterChangesListener: FilterChangesListener,
    context: Context
) : TopFilterItemViewModel(filterItem, filterChangesListener) {
    val items = mutableListOf<StructuredListItem>()
    val allText = Extensions.asString(SR.all, context)
    var currentItem: StructuredListItem? = null
        private set
    private var hasAll: Boolean = false

    private var allItemAsItem: StructuredListItem? = null
    /**
     * Created once per instance and compared by identity in select, so it must stay the same
     * object across binds.
     */
    private val all: StructuredListItem
        get() {
            if (allItemAsItem == null) {
                allItemAsItem = object : StructuredListItem() {
                    override fun getTitle(): String {
                        return allText
                    }
                }
            }
            return allItemAsItem!!
        }

    fun bind(filter: FilterAutocompleteItem) {
        // Any other count, including zero, shows the "all" entry; with no values the list holds
        // only that entry and currentItem stays null.
        if (filter.values.size == 1) {
            hasAll = false
            currentItem = filter.values.first()
        } else {
            hasAll = true
            currentItem = null
        }
        items.clear()
        // Clearing the cached sheet makes the next click rebuild it from the new items.
        sheet = null
        if (hasAll) {
            items.add(this@MarketplaceFilterViewModel.all)
        }
        items.addAll(filter.values)
        isActive = true
    }

    /**
     * Falls back to allText while nothing is chosen, as after a multi-value bind.
     */
    override fun getText(): String {
        return currentItem?.title ?: allText
    }

    override fun onClick(context: Context) {
        val items = items.map { SingleSelectBottomSheet.SingleSelectItemViewModel(it.title) }

        // The sheet is built with the titles from the first click after each bind.
        val snapshot = this.items.toList()
        if (sheet == null) {
            sheet = SingleSelectBottomSheet(context, items) {
                // The index refers to the list the sheet was built from, so selecting index 0
                // after a multi-value bind picks the "all" entry.
                select(snapshot[it])
            }
        }

        sheet?.show()

    }

    private fun select(it: StructuredListItem) {
        currentItem = it

        // The "all" entry sends no parameters, which clears the filter.
        val param = currentItem?.takeIf { it !== all }?.let { FilterParameter(it.id, it.title) }
        val params = param?.let { listOf(it as IFilterParameter) }
        filterChangesListener.onFilterParametersChanged(filterItem, params)
        isActive = true
        onFilterUpdated()
    }

    private var sheet: SingleSelectBottomSheet? = null
}
