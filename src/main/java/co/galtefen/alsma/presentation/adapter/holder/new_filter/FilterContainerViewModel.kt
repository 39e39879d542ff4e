/*
 * Immutable state for a group of filters: the autocomplete filters, the selected strings and the
 * filter items. Data-class equality and copy cover all three.
 */
package co.galtefen.alsma.presentation.adapter.holder.new_filter

import co.galtefen.alsma.data.model.filter.FilterAutocompleteItem
import co.galtefen.alsma.data.model.filter.IFilterItem

data class FilterContainerViewModel(
                                    val filters: List<FilterAutocompleteItem>,
                                    val selected: List<String> = ArrayList(),
                                    val filterItems: List<IFilterItem>) {



}
