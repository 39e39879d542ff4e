package co.galtefen.alsma.presentation.adapter.holder.diagram

import co.galtefen.alsma.data.model.IMosaicableItem
import co.galtefen.alsma.data.model.ad.GridAdIdea
import co.galtefen.alsma.data.model.filter.FilterAutocompleteItem
import co.galtefen.alsma.data.model.filter.FilterItem
import co.galtefen.alsma.data.model.form.style.DiagramDataSourceStyle
import co.galtefen.alsma.data.model.form.style.FilterSourceStyle
import co.galtefen.alsma.data.model.form.style.IStyle
import co.galtefen.alsma.presentation.model.view.type.table.DiagramTableLayoutElement

/**
 * Mosaic grid item for a dashboard diagram tile; all size and proportion values are read from and
 * written to the wrapped gridAdIdea.
 */
class DiagramsViewModel(
    val gridAdIdea: GridAdIdea,
    private val filters: List<FilterItem>
) : IMosaicableItem {

    companion object {
        /**
         * View type is the string hash of "diagram", so it stays the same across runs but must not
         * match another holder's hash.
         */
        val VIEW_TYPE = "diagram".hashCode()
    }

    val filtersFromResponse: MutableList<FilterAutocompleteItem> = arrayListOf<FilterAutocompleteItem>()

    /**
     * Only the first date-range filter is kept; null when the dashboard has none.
     */
    val dateRange = filters.firstOrNull { it.isDateRange() }

    override fun getOccupiedRows(): Int = gridAdIdea.occupiedRows

    override fun getOccupiedColumns(): Int = gridAdIdea.occupiedColumns

    override fun startRow(): Int = gridAdIdea.startRow()

    override fun startSpan(): Int = gridAdIdea.startSpan()

    override fun getVerticalProportion(): Int = gridAdIdea.verticalProportion

    override fun getHorizontalProportion(): Int = gridAdIdea.horizontalProportion

    override fun setDefaultOccupiedRows(rows: Int) {
        gridAdIdea.setDefaultOccupiedRows(rows)
    }

    override fun setDefaultOccupiedColumns(columns: Int) {
        gridAdIdea.setDefaultOccupiedColumns(columns)
    }

    override fun setVerticalProportion(proportion: Int) {
        gridAdIdea.verticalProportion = proportion
    }

    override fun setHorizontalProportion(proportion: Int) {
        gridAdIdea.horizontalProportion = proportion
    }

    /**
     * Runs once at construction, so diagrams get their filters before any binding; filters added
     * later are not seen here.
     */
    init {
        // Make bind between filter and Diagram to get data
        gridAdIdea.children.filterIsInstance<DiagramTableLayoutElement>().forEach diagramElementFound@{ diagram ->
            // Check if there is dataSource
            val diagramDataSourceStyle = diagram.styles.firstOrNull { it is DiagramDataSourceStyle }

            // This sets the list fresh from the data-source match, which the filter-source step
            // below then extends.
            if (diagramDataSourceStyle is DiagramDataSourceStyle) {
                // Make sure diagram datasource systems names are in dashboard filters items
                val contains = filters.filter {
                    // A filter is kept when its systemName equals the id of any data source; the
                    // filter order is kept.
                    diagramDataSourceStyle.sources.any { source -> source.id == it.systemName }
                }

                // record all filters items needed for this diagram
                diagram.setFilterItemForDiagram(contains)
            }

            // Check if diagram has filterSourceStyle
            val filterSourceStyle =
                diagram.styles.firstOrNull { style : IStyle -> style is FilterSourceStyle }
            // A diagram may have a filter source style without a data source style.
            if (filterSourceStyle is FilterSourceStyle) {
                // Find filter item by its system name that corresponded with the
                // value in filterSourceStyle
                val item = filters.firstOrNull { it.systemName == filterSourceStyle.value }

                // If found append it to a copy of filterItemsForDiagram and store it back
                if (item != null) {
                    // If filterItemsForDiagram is still null here, start from an empty list.
                    val list = diagram.getFilterItemsForDiagram()?.toMutableList() ?: mutableListOf<FilterItem>()
                    list.add(item)
                    diagram.setFilterItemForDiagram(list)
                }
            }

            // Only ends this lambda call; the loop goes on to the next diagram.
            return@diagramElementFound
        }
    }

    fun getFilterWithSystemName(name: String) = filters.firstOrNull { it.systemName == name }

    /**
     * Replaces the contents in place, so callers holding filtersFromResponse see the new items.
     */
    fun setFiltersFromResponse(list: List<FilterAutocompleteItem>) {
        filtersFromResponse.clear()
        filtersFromResponse.addAll(list)
    }

}
