/*
 * Shows an order-status filter that allows several choices, labelled with the titles in result
 * joined by commas. Each click builds a new multi-select sheet from filterItem's parameters,
 * pre-checking those whose valueId matches a value id in result. Confirming sends the chosen
 * parameters, or null when none are chosen, to the listener and refreshes. result changes only
 * from outside, and each assignment refreshes.
 */
package co.galtefen.alsma.presentation.adapter.holder.top_filter

import android.content.Context

import co.galtefen.alsma.data.model.filter.FilterAutocompleteItem
import co.galtefen.alsma.data.model.filter.FilterItem
import co.galtefen.alsma.presentation.controllers.delegate.filter.FilterChangesListener
import co.galtefen.alsma.presentation.dialog.action_sheet.MultipleSelectBottomSheet

class OrderStatusFilterViewModel(
    filterItem: FilterItem,
    private val filterChangesListener: FilterChangesListener
) : TopFilterItemViewModel(filterItem, filterChangesListener) {

    var result: FilterAutocompleteItem? = null
        set(value) {
            field = value
            onFilterUpdated()
        }

    override fun getText(): String {
        // With no result or an empty values list the filter name is shown.
        return result?.values?.takeIf { it.isNotEmpty() }?.map { it.title }?.reduce { acc, s -> "$acc, $s" } ?: filterItem.name
    }

    override fun onClick(context: Context) {
        val items = filterItem.filterParameters.map {
            MultipleSelectBottomSheet.MultipleSelectItemViewModel(it.name).apply {
                isSelected =
                    result?.values?.firstOrNull { value -> value.id == it.valueId } != null
            }
        }

        dlg = MultipleSelectBottomSheet(context, items) {
            // The sheet returns indices into filterParameters, so the selection {0, 2} keeps the
            // first and third parameters in their original order.
            val params = if (it.isEmpty()) null else filterItem.filterParameters.filterIndexed() { i, _ -> it.contains(i) }
            filterChangesListener.onFilterParametersChanged(filterItem, params)
            onFilterUpdated()
        }

        dlg?.show()
    }

    private var dlg: MultipleSelectBottomSheet? = null
}
