/*
 * Mutable row state that pairs a filter name with a checked flag, which defaults to false.
 */
package co.galtefen.alsma.presentation.adapter.holder.new_filter

data class FiltersListItemViewModel(var name: String, var isChecked: Boolean = false)
