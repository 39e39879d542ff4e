/*
 * Fills a recycled diagram row: it builds a sorted label-to-color map and a list of color keys
 * from the element's styles, picks and inflates a chart layout by chart type, and passes all of it
 * to DataSetFactory to draw the chart. When the element has a time frame filter, it builds a row
 * of time-scale buttons and marks the one that matches the element's selected parameter.
 * currentItem, filtersContainerBinding and timeScaleItems survive across binds and are reset only
 * when the adItemId changes, so binding the same item again reuses its buttons. deselectAllExcept
 * moves the button selection from outside bind.
 */
package co.galtefen.alsma.presentation.adapter.holder.diagram

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import co.galtefen.R
import co.galtefen.alsma.data.model.filter.FilterParameter
import co.galtefen.alsma.data.model.form.style.AllDataTotalStyle
import co.galtefen.alsma.data.model.form.style.ChartColorRangeStyle
import co.galtefen.alsma.data.model.form.style.ChartTypeStyle
import co.galtefen.alsma.data.model.form.style.DataValueColor
import co.galtefen.alsma.data.model.form.style.DataValueOrderStyle
import co.galtefen.alsma.data.model.form.style.DiagramDataSourceStyle
import co.galtefen.alsma.data.model.form.style.HideTitle
import co.galtefen.alsma.data.model.form.style.TextFormatter
import co.galtefen.alsma.data.model.form.style.TextMarkStyle
import co.galtefen.alsma.data.model.form.style.TimeFormatStyle
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder
import co.galtefen.alsma.presentation.adapter.holder.diagram.dataSetFactory.DataSetFactory
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener
import co.galtefen.alsma.presentation.controllers.delegate.filter.FilterChangesListener
import co.galtefen.alsma.presentation.model.view.type.table.DiagramTableLayoutElement
import co.galtefen.alsma.utils.DeviceUtils
import co.galtefen.databinding.ItemDiagramItemLayoutBinding
import co.galtefen.databinding.ItemTimeScaleFilterItemLayoutBinding
import co.galtefen.databinding.ItemTimeScaleFilterLayoutBinding

import com.github.mikephil.charting.charts.Chart

import java.util.TreeMap

/**
 * Built only through newInstance; filterChangesListener is internal so the time-scale click
 * listener, which gets this holder, can reach it.
 */
class DiagramItemViewHolder private constructor(
    private val binding: ItemDiagramItemLayoutBinding,
    internal val filterChangesListener: FilterChangesListener,
) : BaseViewHolder<DiagramTableLayoutElement>(binding.root) {

    companion object {

        /**
         * Inflates without attaching to viewGroup, which is left to the RecyclerView that owns the
         * holder.
         */
        fun newInstance(
            viewGroup: ViewGroup,
            listener: FilterChangesListener,
        ): DiagramItemViewHolder {
            val inflater = LayoutInflater.from(viewGroup.context)
            val binding = ItemDiagramItemLayoutBinding.inflate(
                inflater,
                viewGroup,
                false
            )
            return DiagramItemViewHolder(binding, listener)
        }
    }

    /**
     * Its adItemId is compared with each new item to decide whether the filter views must be
     * rebuilt.
     */
    internal var currentItem: DiagramTableLayoutElement? = null
    /**
     * Created lazily on the first bind that has a time frame filter, and dropped on an id change.
     */
    private var filtersContainerBinding: ItemTimeScaleFilterLayoutBinding? = null
    private val dataSetFactory = DataSetFactory()
    /**
     * One binding per FilterParameter, in the filter's parameter order.
     */
    private val timeScaleItems = ArrayList<ItemTimeScaleFilterItemLayoutBinding>()
    override fun bind(item: DiagramTableLayoutElement) {

        val plotViewStubBinding = binding.plotViewStub



        // True when the holder moves to another item; with no currentItem it is true unless the
        // new adItemId is null too.
        val idsNotInitialized = item.adItemId != currentItem?.adItemId
        if (idsNotInitialized) {
            // Clears the previous item's buttons so the empty timeScaleItems check below rebuilds
            // them for this item.
            binding.topFilterContainer.removeAllViews()
            timeScaleItems.clear()
            filtersContainerBinding = null
            currentItem = item
        } else {
            currentItem = item
        }

        binding.noTitle = item.styles.any { it is HideTitle }

        val colors = ArrayList<String>()

        val dataValueOrderStyle = item.styles.firstOrNull { it is DataValueOrderStyle } as? DataValueOrderStyle
        val comparableList = provideComparable(dataValueOrderStyle?.orderedList)


        // Keys are sorted by the ordered list when one is given, otherwise in natural string
        // order, so keys copied from this map follow that order.
        @Suppress("ReplacePutWithAssignment")
        val axisLabelToColor = if (comparableList == null) {
            TreeMap<String, Int>()
        } else {
            TreeMap<String, Int>(comparableList)
        }
        if (item.styles.any { it is DataValueColor }) {

            val valueColorStyle = item.styles.first { it is DataValueColor } as DataValueColor

            axisLabelToColor.putAll(valueColorStyle.valueColorMap)

            // colors receives the map's keys in the sorted order, not in the style's order.
            colors.addAll(axisLabelToColor.keys)

        } else if (item.styles.any { it is ChartColorRangeStyle }) {
            //here we should assign colors from array to Map<SystemName;Color>
            val chartColorStyle = item.styles.first { it is ChartColorRangeStyle } as ChartColorRangeStyle
            // Example: keys a, b, c, total with two colors give a to color 0, b to color 1, c to
            // color 0 again; total gets no color. Only the first data item's keys are read.
            val stylesColorList = chartColorStyle.colors

            // colors are reused from the start once the list runs out
            item.dataItems?.firstOrNull()?.valuesStat?.keys?.filter { it != "total" }
                ?.forEachIndexed { index, key -> axisLabelToColor[key] = stylesColorList[index % stylesColorList.size] }


            // Filter ids are all added first and then all mainClsIds, not in pairs:
            // (f1,c1),(f2,c2) gives f1, f2, c1, c2.
            val filtersForGivenChart = item.getFilterItemsForDiagram()
            if (filtersForGivenChart != null) {
                val filterIdsAndClsIds = filtersForGivenChart
                    .map { it.id to it.mainClsId }
                    .toList()
                colors.addAll(filterIdsAndClsIds.map { it.first })
                colors.addAll(filterIdsAndClsIds.map { it.second })
            }

        } else {

            // With neither color style present a DiagramDataSourceStyle is required; first throws
            // NoSuchElementException if it is absent.
            val dataSourceStyle = item.styles.first { it is DiagramDataSourceStyle } as DiagramDataSourceStyle


            // Each source color is stored under the source id and, when a filter's systemName
            // matches, also under that filter's id.
            dataSourceStyle.sources.forEach { params: DiagramDataSourceStyle.DataSourceParams ->
                axisLabelToColor[params.id] = params.color

                // the filter with the same system name gets the same color under its id
                item.getFilterItemsForDiagram()?.firstOrNull { it.systemName == params.id }
                    ?.let {
                        axisLabelToColor[it.id] = params.color
                    }
            }


            val filterItemsForDiagram = item.getFilterItemsForDiagram()

            if (filterItemsForDiagram != null) {
                val filterIdsAndClsIds = filterItemsForDiagram
                    .map { it.id to it.mainClsId }
                    .toList()
                colors.addAll(filterIdsAndClsIds.map { it.first })
                colors.addAll(filterIdsAndClsIds.map { it.second })

            }

        }

        // A ChartTypeStyle is required; first throws if the item has none.
        val chartTypeStyle = item.styles.first { it is ChartTypeStyle } as ChartTypeStyle
        val chartType = chartTypeStyle.getChartType()

        // The stub is inflated once per holder, and its layout resource is set only before that,
        // so the chart type seen on the first bind decides the layout; a null or unmatched type
        // keeps the stub's current layout.
        if (!plotViewStubBinding.isInflated) {

            if (chartType != null) {
                when (chartType) {
                    ChartTypeStyle.ChartType.PIE_CHART -> plotViewStubBinding.viewStub!!.layoutResource = R.layout.stub_pie_chart
                    ChartTypeStyle.ChartType.LINE_CHART -> plotViewStubBinding.viewStub!!.layoutResource = R.layout.stub_line_chart
                    ChartTypeStyle.ChartType.STACKED_BAR_CHART -> plotViewStubBinding.viewStub!!.layoutResource = R.layout.stub_stacked_bar_chart
                    ChartTypeStyle.ChartType.FUNNEL_CHART -> plotViewStubBinding.viewStub!!.layoutResource = R.layout.stub_funnel_chart
                    else -> {
                    }
                }
            }
            plotViewStubBinding.viewStub!!.inflate()
        }

        // The inflated root must be a Chart, and dataItems and dateRange must not be null. The
        // time format comes from the time frame filter's own TimeFormatStyle.
        dataSetFactory.createDataSet(
            chartType,
            item.dataItems!!,
            item.getFilterItemsForDiagram() ?: listOf(),
            axisLabelToColor,
            colors,
            item.name,
            plotViewStubBinding.root as Chart<*>,
            item.dateRange!!,
            item.synergyDateInterval,
            item.timeFrameFilter?.styles?.firstOrNull { it is TimeFormatStyle }
                ?.let { (it as TimeFormatStyle).value },
            item.styles.any { it is AllDataTotalStyle },
            item.styles.firstOrNull { it is TextMarkStyle } as TextFormatter?
        )



        item.timeFrameFilter?.let { classificationFilter ->


            // we should reuse viewGroup with buttons
            if (filtersContainerBinding == null) {
                // Inflated against topFilterContainer for its layout params but not attached; the
                // attach happens below only on an id change.
                filtersContainerBinding = ItemTimeScaleFilterLayoutBinding.inflate(
                    LayoutInflater.from(binding.root.context),
                    binding.topFilterContainer,
                    false
                )
            }


            // Buttons are built only when the list is empty; each listener keeps the item and
            // idsNotInitialized value from the bind that built it.
            if (timeScaleItems.isEmpty()) {
                classificationFilter.filterParameters
                    .filterIsInstance<FilterParameter>()
                    .forEach { param ->
                        val childBinding = (filtersContainerBinding!!.root as ViewGroup).createTimeScaleFilterItem().apply {
                            this.setSelected(false)
                            this.filterParam = param
                            this.filterSelectedListener = DiagramItemViewHolderTimeScaleClickListener(
                                this@apply,
                                classificationFilter,
                                this@DiagramItemViewHolder,
                                item,
                                idsNotInitialized
                            )
                        }
                        timeScaleItems.add(childBinding)
                    }
            }

            //Here we should change selected button
            timeScaleItems.forEach { childBinding ->
                //nothing preselected yet, fall back to the default value
                if (item.selectedFilterParameterId == null) {
                    // The filter's default_value must exist, or the !! throws. Writing it back
                    // into the item means later binds take the else branch.
                    val defaultValue = classificationFilter.getClassificationValue("default_value")!!.valueId
                    item.selectedFilterParameterId = defaultValue

                    childBinding.setSelected(childBinding.filterParam?.valueId == defaultValue)
                } else {
                    val selectedItemId = item.selectedFilterParameterId
                    childBinding.setSelected(childBinding.filterParam?.valueId == selectedItemId)
                }

            }

            // The container is refilled and attached only on an id change, since on a rebind of
            // the same item it is already in place with the same buttons.
            if (idsNotInitialized) {
                filtersContainerBinding?.root?.let {
                    //the container is refilled with the current buttons
                    if (it is ViewGroup) {

                        it.removeAllViews()
                        timeScaleItems.forEach { childBinding ->

                            it.addView(
                                childBinding.root,
                                LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    // Each button gets an 8 dp end gap, turned into pixels for
                                    // this device.
                                    this.marginEnd = DeviceUtils.convertDpToPixel(8f, it.context)
                                }
                            )
                        }
                    }
                }

                // topFilterContainer was emptied at the reset above, so the container is added
                // once per id.
                binding.topFilterContainer.addView(filtersContainerBinding!!.root)
            }
        }

        // Hidden when there is no time frame filter, so a row that had one no longer shows its
        // buttons.
        binding.topFilterContainer.visibility = if (item.timeFrameFilter == null) View.GONE else View.VISIBLE
    }

    /**
     * Marks the one button whose parameter valueId equals valueId and unmarks all the others; each
     * button must have a filterParam.
     */
    internal fun deselectAllExcept(valueId: String?) {
        timeScaleItems.forEach { materialButton: ItemTimeScaleFilterItemLayoutBinding ->
            materialButton.setSelected(materialButton.filterParam!!.valueId == valueId)
        }
    }


    /**
     * No activity or click listener is wired here; the time-scale buttons carry their own
     * listener.
     */
    override fun setActivityClickListener(activityClickListener: IActivityClickListener?) {
    }

    override fun setClickListener(clickListener: IClickableClickListener?) {
    }

    /**
     * Inflates with this group as parent for layout params only; the caller adds the view.
     */
    private fun ViewGroup.createTimeScaleFilterItem(): ItemTimeScaleFilterItemLayoutBinding {
        return ItemTimeScaleFilterItemLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    /**
     * A null order gives null, which leaves the TreeMap in natural string order.
     */
    private fun provideComparable(order: List<String>?): Comparator<String?>? {
        if (order == null) return null
        return DiagramItemViewHolderOrderComparator<String>(order)
    }
}
