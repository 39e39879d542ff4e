/*
 * Mutable state for one filter section: its autocomplete filter, a parent item, the collapsed and
 * last flags and the chosen items. It also yields their titles as one display string.
 */
package co.galtefen.alsma.presentation.adapter.holder.new_filter

import co.galtefen.alsma.data.model.StructuredListItem
import co.galtefen.alsma.data.model.filter.FilterAutocompleteItem
import co.galtefen.alsma.data.model.filter.FilterItem
import co.galtefen.alsma.utils.CollectionsUtils

data class FilterListViewModel(
                               val filter: FilterAutocompleteItem,
                               var isCollapsed: Boolean = false,
                               var filterItemParent: FilterItem?,
                               var selectedList: MutableList<StructuredListItem> = ArrayList(),
                               var isLast: Boolean = false) {

    /**
     * Not a constructor property, so it is left out of equals, hashCode, copy and toString, and it
     * is recomputed from selectedList on each read.
     */
    var selectedNames: String = ""
        get() {
            return if (CollectionsUtils.isNotEmpty(selectedList))
                // reduce throws on an empty list, so this runs only past the check above. Titles
                // "A", "B", "C" give "A, B, C".
                selectedList.map { it.title }.reduce { acc, s -> "$acc, $s" }
            else
                ""
        }


}
