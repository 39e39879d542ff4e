/*
 * Callbacks for clearing filters and opening the filter sheet.
 */
package co.galtefen.alsma.presentation.adapter.holder.new_filter

interface IFilterContainerClickListener {
    fun clearFilters()
    fun openSheet()
}
