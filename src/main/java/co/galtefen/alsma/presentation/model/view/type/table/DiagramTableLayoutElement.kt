/*
 * Adds the data used to draw a diagram to a table layout element: data items, filter items, date
 * range, time interval, time-frame filter and selected filter parameter. Each of these fields is
 * transient, so serializers that respect the JVM transient flag leave them out.
 */
package co.galtefen.alsma.presentation.model.view.type.table

import co.galtefen.alsma.data.model.filter.FilterAutocompleteItem
import co.galtefen.alsma.data.model.filter.FilterItem
import co.galtefen.alsma.data.utils.DateTimeUtils
import co.galtefen.alsma.presentation.adapter.holder.diagram.SynergyDateInterval

class DiagramTableLayoutElement : TableLayoutElement() {
    @Transient
    internal var dataItems: MutableList<FilterAutocompleteItem>? = null

    @Transient
    private var filterItems: List<FilterItem>? = null

    @Transient
    var dateRange: DateTimeUtils.DateInterval? = null

    /**
     * A new element starts with a weekly interval.
     */
    @Transient
    var synergyDateInterval: SynergyDateInterval = SynergyDateInterval.WEEK

    @Transient
    var timeFrameFilter: FilterItem? = null

    @Transient
    var selectedFilterParameterId: String? = null

    fun clearDataItems() {
        dataItems?.clear()
    }

    fun setFilterItemForDiagram(filterItemsForDiagram: List<FilterItem>) {
        this.filterItems = filterItemsForDiagram
    }

    fun getFilterItemsForDiagram(): List<FilterItem>? {
        return filterItems
    }

    /**
     * Copies the list into a new mutable list, so later adds and clears do not change the caller's
     * list; passing null removes all items.
     */
    fun setDataItem(filterAutocompleteItem: List<FilterAutocompleteItem>?) {
        this.dataItems = filterAutocompleteItem?.toMutableList()
    }

    fun getDataItems() = dataItems

    /**
     * The list is created on the first add if none exists yet.
     */
    fun addDataItem(item: FilterAutocompleteItem) {
        if (dataItems == null)
            dataItems = mutableListOf()
        dataItems?.add(item)
    }
}
