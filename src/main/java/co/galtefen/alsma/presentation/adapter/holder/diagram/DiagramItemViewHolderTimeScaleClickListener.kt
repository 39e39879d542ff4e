/*
 * Each instance belongs to one option binding of one diagram holder. When the holder has no
 * current item, only storing the value id is skipped; deselecting and the report still run. The
 * report names the filter item given at construction, with a one-element list holding the chosen
 * parameter.
 */
package co.galtefen.alsma.presentation.adapter.holder.diagram

import co.galtefen.alsma.data.model.filter.FilterItem
import co.galtefen.alsma.data.model.filter.FilterParameter
import co.galtefen.alsma.presentation.adapter.listener.FilterParameterClickListener
import co.galtefen.alsma.presentation.model.view.type.table.DiagramTableLayoutElement
import co.galtefen.databinding.ItemTimeScaleFilterItemLayoutBinding

/**
 * Click handler for one time-scale option: stores the choice on the holder's current item, leaves
 * only that option selected, then reports it.
 */
class DiagramItemViewHolderTimeScaleClickListener internal constructor(
    private val scaleItem: ItemTimeScaleFilterItemLayoutBinding,
    private val filterItem: FilterItem,
    private val holder: DiagramItemViewHolder,
    private val item: DiagramTableLayoutElement,
    private val shouldRecreateViews: Boolean
) : FilterParameterClickListener{

    override fun onFilterParameterSelected(filterParameter: FilterParameter) {
        holder.currentItem?.selectedFilterParameterId = filterParameter.valueId

        holder.deselectAllExcept(filterParameter.valueId)

        // Marked after deselecting the others, so deselectAllExcept cannot unset this option.
        scaleItem.setSelected(true)
        holder.filterChangesListener.onFilterParametersChanged(filterItem, listOf(filterParameter))
    }

}
