/*
 * Shows a diagram model by wrapping a GridItemAdViewHolder in a FrameLayout and preparing the
 * model's DiagramTableLayoutElement children before handing the model to it. For each element,
 * bind first clears its data items, then picks a time frame filter and date interval from the
 * element's FilterSourceStyle, and fills a 30-day date range if none is set yet. A second pass
 * attaches each response data item to every element whose diagram filter items include that item's
 * filterId. The inner holder is bound only after both passes, so it sees the prepared elements;
 * the click listener setters do nothing here.
 */
package co.galtefen.alsma.presentation.adapter.holder.diagram

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import co.galtefen.alsma.data.data_providers.chat.IChatDataProvider
import co.galtefen.alsma.data.model.filter.FilterItem
import co.galtefen.alsma.data.model.form.style.FilterSourceStyle
import co.galtefen.alsma.data.model.marketplace.cart.ClassificationValue
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.utils.DateTimeUtils
import co.galtefen.alsma.presentation.adapter.holder.GridItemAdViewHolder
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener
import co.galtefen.alsma.presentation.controllers.delegate.filter.FilterChangesListener
import co.galtefen.alsma.presentation.error.ErrorHandler
import co.galtefen.alsma.presentation.fragment.chat.IAttachmentPicker
import co.galtefen.alsma.presentation.model.view.type.table.DiagramTableLayoutElement
import co.galtefen.alsma.presentation.router.IExplorableRouter

import java.util.Calendar

class DiagramViewHolder private constructor(
        view: View,
        private val gridItemViewHolder: GridItemAdViewHolder
) : BaseViewHolder<DiagramsViewModel>(view) {

    companion object {
        fun newInstance(viewGroup: ViewGroup,
                        mode: Int,
                        sideMarginPercent: Float,
                        router: IExplorableRouter,
                        initialParams: Parameters,
                        attachmentPicker: IAttachmentPicker?,
                        errorHandler: ErrorHandler,
                        chatDataProvider: IChatDataProvider,
                        filterChangesListener: FilterChangesListener
        ): DiagramViewHolder {
            val innerHolder = GridItemAdViewHolder.newInstance(
                    viewGroup,
                    mode,
                    sideMarginPercent,
                    router,
                    initialParams,
                    attachmentPicker,
                    errorHandler,
                    chatDataProvider,
                    filterChangesListener
            )

            // The inner holder's view becomes the frame's only child; Android's addView throws if
            // that view already has a parent, so each inner holder can be wrapped only once.
            val frame = FrameLayout(viewGroup.context)
            frame.addView(innerHolder.itemView)

            return DiagramViewHolder(frame, innerHolder)
        }
    }


    override fun bind(item: DiagramsViewModel) {
        // Data items start empty on every bind (the chart needs a list, also before the first
        // response) because the filtersFromResponse pass below adds them again.
        item.gridAdIdea.children.filterIsInstance(DiagramTableLayoutElement::class.java).forEach {
            it.setDataItem(emptyList())
            // Fallback range filter whose default value is always the last 30 days
            val dateRange = item.dateRange ?: object : FilterItem() {
                private val clsValue = ClassificationValue(null, null, null, null, null,
                        "dr_last_30_days", "default_value", "default_value")

                override fun getClassificationValue(key: String?): ClassificationValue? {
                    return clsValue
                }
            }

            // Only the first FilterSourceStyle counts; without one, the element gets no time frame
            // filter and a WEEK interval.
            val filter = it.styles.firstOrNull { it is FilterSourceStyle }
                            as? FilterSourceStyle
            if (filter == null) {
                it.timeFrameFilter = null
                it.synergyDateInterval = SynergyDateInterval.WEEK
            } else {
                // The style's value is used as a filter system name and must be non-null here, or
                // the !! throws.
                val filterItem = item.getFilterWithSystemName(filter.value!!)
                if (filterItem != null) {
                    it.timeFrameFilter = filterItem
                    it.synergyDateInterval = SynergyDateInterval.WEEK
                    // With no selection yet, the interval comes from the filter's default_value
                    // symbolic name (WEEK if it is missing or does not parse), and the selected
                    // parameter becomes the one whose valueId matches the default, or null if none
                    // does.
                    if (it.selectedFilterParameterId == null) {
                        val defaultValue = filterItem.getClassificationValue("default_value")
                        defaultValue?.let { value ->
                            it.synergyDateInterval = SynergyDateIntervalUtils.fromString(value.valueSymbolicName ?: "") ?: SynergyDateInterval.WEEK
                        }
                        val parameter = filterItem.filterParameters.firstOrNull { it.valueId == defaultValue?.valueId }
                        it.selectedFilterParameterId = parameter?.valueId
                    }
                    else {
                        // With an existing selection, the interval follows the selected
                        // parameter's name; if no parameter matches, the WEEK set above stays.
                        val param = filterItem.filterParameters.firstOrNull { p -> p.valueId == it.selectedFilterParameterId }
                        param?.let { fp ->
                            val interval = SynergyDateIntervalUtils.fromString(fp.name)
                            it.synergyDateInterval = interval ?: SynergyDateInterval.WEEK
                        }
                    }
                } else {
                    it.timeFrameFilter = null
                    it.synergyDateInterval = SynergyDateInterval.WEEK
                }
            }

            // An existing range is kept across binds; otherwise, binding on 31 March gives a range
            // from 1 March to 31 March, both ends with time cleared.
            if (it.dateRange == null) {
                val drValue = dateRange.getClassificationValue("default_value")
                val drValSymName = drValue?.valueSymbolicName

                if (drValSymName == "dr_last_30_days") {
                    val today = Calendar.getInstance()
                    val date = DateTimeUtils.clearTime(today.timeInMillis)
                    today.add(Calendar.DAY_OF_YEAR, -30)
                    val weekToDate = DateTimeUtils.clearTime(today.timeInMillis)
                    it.dateRange = DateTimeUtils.DateInterval(weekToDate, date)
                } else {
                    val today = Calendar.getInstance()
                    val date = DateTimeUtils.clearTime(today.timeInMillis)
                    today.add(Calendar.DAY_OF_YEAR, -30)
                    val weekToDate = DateTimeUtils.clearTime(today.timeInMillis)
                    it.dateRange = DateTimeUtils.DateInterval(weekToDate, date)
                }
            }
        }

        // For each response item, every element whose diagram filter items contain one with an id
        // equal to dataItem.filterId receives it, so one response item can reach several elements,
        // and elements with a null filter list are skipped.
        item.filtersFromResponse.forEach { dataItem ->
            item.gridAdIdea.children
                    .filterIsInstance(DiagramTableLayoutElement::class.java)
                    .filter { it.getFilterItemsForDiagram() != null }
                    .forEach { element ->
                    val filterItem: FilterItem? = element.getFilterItemsForDiagram()!!.find { it.id == dataItem.filterId }
                    filterItem?.let { element.addDataItem(dataItem) }
                }
            }

        // Bound last so the inner holder renders with the data items, intervals and ranges set
        // above.
        gridItemViewHolder.bind(item.gridAdIdea)
    }

    /**
     * Listeners passed here are dropped; this class never forwards them to the inner holder.
     */
    override fun setClickListener(clickListener: IClickableClickListener?) {
    }

    override fun setActivityClickListener(activityClickListener: IActivityClickListener?) {
    }
}
