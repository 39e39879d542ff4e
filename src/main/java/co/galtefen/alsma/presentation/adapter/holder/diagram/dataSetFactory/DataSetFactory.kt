/*
 * Turns per-filter statistics into chart data for pie, line, funnel and stacked-bar widgets and
 * installs that data on the given chart view. createDataSet casts the view to the chart class that
 * matches the chart type and hands off to one builder. The two time-based builders first call
 * populateMapWithTimestamps to build a zero-filled timeline, then overlay each series' own values
 * onto a copy of it. Every builder can also write a "Total: x" description, summing all plotted
 * values and passing the sum through the optional TextFormatter.
 */
package co.galtefen.alsma.presentation.adapter.holder.diagram.dataSetFactory

import android.graphics.Color
import co.galtefen.alsma.data.model.filter.FilterAutocompleteItem
import co.galtefen.alsma.data.model.filter.FilterItem
import co.galtefen.alsma.data.model.form.style.ChartTypeStyle.ChartType
import co.galtefen.alsma.data.model.form.style.TextFormatter
import co.galtefen.alsma.data.utils.DateTimeUtils.DateInterval
import co.galtefen.alsma.presentation.adapter.holder.diagram.SynergyDateInterval
import co.galtefen.alsma.presentation.resources.SR
import co.galtefen.alsma.presentation.view.chart.funnel.FunnelChartView
import co.galtefen.alsma.presentation.view.chart.funnel.FunnelData
import co.galtefen.alsma.presentation.view.chart.funnel.FunnelDataSet
import co.galtefen.alsma.presentation.view.chart.funnel.FunnelEntry
import co.galtefen.alsma.utils.Extensions
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import timber.log.Timber
import java.util.Calendar.DAY_OF_YEAR
import java.util.Calendar.MONTH
import java.util.Calendar.WEEK_OF_YEAR
import java.util.Calendar.getInstance
import java.util.HashMap
import java.util.TreeMap

/**
 * Holds no state, so one instance can build data for any number of charts.
 */
class DataSetFactory {

    /**
     * A null or unlisted chart type leaves the view untouched. Each branch casts chartView, so a
     * view of the wrong class for the type throws ClassCastException. The date pattern falls back
     * to a fixed default only for the two time-based charts.
     */
    fun createDataSet(
        chartType: ChartType?,
        filterAutocompleteItem: List<FilterAutocompleteItem>,
        filterItems: List<FilterItem>,
        colorMap: Map<String, Int>,
        dataIds: List<String>,
        name: String,
        chartView: Chart<*>,
        startEndDateInterval: DateInterval,
        synergyDateInterval: SynergyDateInterval,
        dateFormat: String?,
        isTotal: Boolean = false,
        textFormatter: TextFormatter? = null
    ) {
        when (chartType) {
            ChartType.PIE_CHART -> createRadialDataSet(
                filterAutocompleteItem,
                filterItems,
                colorMap,
                dataIds,
                name,
                chartView as PieChart,
                isTotal,
                textFormatter
            )
            ChartType.LINE_CHART -> createLineDataSet(
                filterAutocompleteItem,
                filterItems,
                colorMap,
                dataIds,
                name,
                chartView as LineChart,
                startEndDateInterval,
                synergyDateInterval,
                dateFormat ?: "MMM DD, YYYY",
                isTotal,
                textFormatter
            )
            ChartType.FUNNEL_CHART -> createFunnelDataSet(
                filterAutocompleteItem,
                filterItems,
                colorMap,
                dataIds,
                name,
                chartView as FunnelChartView,
                isTotal,
                textFormatter
            )
            ChartType.STACKED_BAR_CHART -> createStackedBarDataSet(
                filterAutocompleteItem,
                filterItems,
                colorMap,
                dataIds,
                name,
                chartView as BarChart,
                startEndDateInterval,
                synergyDateInterval,
                dateFormat ?: "MMM DD, YYYY",
                isTotal,
                textFormatter
            )
            else -> {}
        }
    }

    /**
     * Builds one pie slice per value of the selected filters and adds a parallel color for each
     * slice, so slice i is drawn with color i.
     */
    private fun createRadialDataSet(
        filterAutocompleteItems: List<FilterAutocompleteItem>,
        filterItems: List<FilterItem>,
        colorMap: Map<String, Int>,
        dataIds: List<String>,
        name: String,
        chartView: PieChart,
        isTotal: Boolean,
        textFormatter: TextFormatter? = null
    ) {
        // Only filters whose id is in dataIds supply slices.
        val filterAutocompleteData = filterAutocompleteItems.filter { it.filterId in dataIds }

        val autoCompleteValues = filterAutocompleteData.flatMap { it.values }
        val pieDataSet = PieDataSet(null, name).apply {
            colors.clear()
            autoCompleteValues.forEach {
                // The lookup searches every passed item, not only the selected ones. The first
                // item whose valuesStat has this value id supplies the number. Values that no item
                // reports are skipped and get no slice.
                val autoCompleteItem = filterAutocompleteItems
                    .find { item -> item.valuesStat[it.id] != null }
                if (autoCompleteItem != null) {
                    // Text that does not parse as a float counts as 0.
                    val value = autoCompleteItem.valuesStat?.get(it.id)?.toFloatOrNull() ?: 0f
                    addEntry(PieEntry(value, it.title))
                    colors.add(colorMap[it.id] ?: Color.BLACK)
                    setDrawValues(false)
                }
            }
            // The colors list is cleared above, so with no slices it would be empty; one black
            // entry keeps it non-empty.
            if (this.colors.size == 0) {
                this.colors.add(Color.BLACK)
            }
        }

        chartView.data = PieData(pieDataSet)
        chartView.setDrawCenterText(false)
        chartView.setDrawEntryLabels(false)
        chartView.setDrawHoleEnabled(false)

        // The total sums the slice values. For slices 2 and 3 the description reads the total
        // label, ": " and then "5.0" when no formatter is given.
        if (isTotal) {
            chartView.description.text = buildString {
                append(Extensions.asString(SR.total, chartView.context))
                append(": ")
                var total = 0f
                for (i in 0 until pieDataSet.entryCount) {
                    val entry = pieDataSet.getEntryForIndex(i)
                    total += entry.value
                }
                val formattedTotal = textFormatter?.formatTextToStyle(total.toString()) ?: total.toString()
                append(formattedTotal)
            }
        }
    }

    /**
     * Entries follow the iteration order of colorMap, not the order of the filter values. Only
     * colors whose key matches a selected value id produce an entry, and each entry takes that
     * key's color.
     */
    private fun createFunnelDataSet(
        filterAutocompleteItems: List<FilterAutocompleteItem>,
        filterItems: List<FilterItem>,
        colorMap: Map<String, Int>,
        dataIds: List<String>,
        name: String,
        chartView: FunnelChartView,
        isTotal: Boolean,
        textFormatter: TextFormatter? = null
    ) {
        val filterAutocompleteData = filterAutocompleteItems.filter { it.filterId in dataIds }

        val autoCompleteValues = filterAutocompleteData.flatMap { it.values }

        val funnelDataSet = FunnelDataSet(null, name).apply {
            colorMap.forEach { entry ->
                val autoCompleteValue = autoCompleteValues.find { it.id == entry.key }
                autoCompleteValue?.let {
                    val filteredItem = filterAutocompleteItems.find { item -> item.valuesStat[it.id] != null }
                    // The value comes from the first item, among all those passed, whose
                    // valuesStat holds this id. A missing or unparsable value gives 0.
                    val value = filteredItem?.valuesStat?.get(it.id)?.toFloatOrNull() ?: 0f
                    addEntry(FunnelEntry(value, it.title))
                    colors.add(entry.value)
                }
            }
        }

        chartView.data = FunnelData(funnelDataSet)

        if (isTotal) {
            chartView.description.text = buildString {
                append(Extensions.asString(SR.total, chartView.context))
                append(": ")
                var total = 0f
                for (i in 0 until funnelDataSet.entryCount) {
                    val entry = funnelDataSet.getEntryForIndex(i)
                    total += entry.y
                }
                val formattedTotal = textFormatter?.formatTextToStyle(total.toString()) ?: total.toString()
                append(formattedTotal)
            }
        }
    }

    /**
     * Draws one line per selected filter. Every series is padded to the shared timeline, so equal
     * x positions mean equal dates.
     */
    private fun createLineDataSet(
        filterAutocompleteItems: List<FilterAutocompleteItem>,
        filterItems: List<FilterItem>,
        colorMap: Map<String, Int>,
        dataIds: List<String>,
        name: String,
        chartView: LineChart,
        startEndDateInterval: DateInterval,
        synergyDateInterval: SynergyDateInterval,
        dateFormat: String,
        isTotal: Boolean,
        textFormatter: TextFormatter? = null
    ) {
        // Holds one zero-valued key per timestamp between the interval bounds, stepped by the
        // chosen granularity.
        val templateMap = HashMap<Long, Float>()
        populateMapWithTimestamps(templateMap, startEndDateInterval, synergyDateInterval)
        // Keyed by filter id. The TreeMap makes the series order, and the x-axis formatter's view
        // of it, sorted by id. Each value pairs the series color with (timestamp, value) points in
        // time order.
        val dataMap = TreeMap<String, Pair<Int, List<Pair<Long, Float>>>>()
        val filterAutocompleteData = filterAutocompleteItems.filter { it.filterId in dataIds }

        filterAutocompleteData.forEach { filterAutocomplete ->
            val list = mutableListOf<Pair<Long, Float>>()
            // Each series gets its own copy, so values from one filter never leak into another.
            val seriesMap = HashMap(templateMap)
            // valuesStat keys are parsed as epoch-millisecond timestamps, and toLong throws on a
            // key that is not numeric. A timestamp that is not on the generated timeline is added
            // as an extra point rather than dropped.
            filterAutocomplete.valuesStat.toMutableMap().forEach { (date, value) ->
                seriesMap[date.toLong()] = value.toFloatOrNull() ?: 0f
            }
            // Sorting by timestamp puts the points in time order before they are numbered along x.
            seriesMap.toSortedMap().forEach {
                list.add(Pair(it.key, it.value))
            }

            val color = colorMap[filterAutocomplete.filterId] ?: Color.BLACK
            dataMap[filterAutocomplete.filterId] = Pair(color, list)
        }

        val lineData = LineData()
        // The x counter is reset for each series, so every series shares the same x per date.
        // With 3 dates and 2 series, x runs 0..2 for both.
        var xAxisTimeline = 0f
        dataMap.forEach { (title, data) ->
            xAxisTimeline = 0f
            val entries = mutableListOf<Entry>()
            data.second.forEachIndexed { _ , item ->
                entries.add(Entry(xAxisTimeline++, item.second))
            }
            // The legend label is the name of the FilterItem whose id equals the series id.
            val lineDataSet = LineDataSet(entries, filterItems.find { it.id == title }?.name ?: "NOT FOUND")
            lineDataSet.color = data.first
            lineData.addDataSet(lineDataSet)
        }

        // The x values are indexes, not timestamps. The formatter gets dataMap so it can turn an
        // index back into a date with dateFormat.
        val lineDateValueFormatter = DataSetFactoryLineDateAxisFormatter(dateFormat, dataMap)
        chartView.xAxis.valueFormatter = lineDateValueFormatter

        chartView.data = lineData

        // Sums every y of every line, including the zero padding, which adds nothing.
        if(isTotal) {
            chartView.description.text = buildString {
                append(Extensions.asString(SR.total, chartView.context))
                append(": ")
                var total = 0f
                for (i in 0 until lineData.dataSetCount) {
                    val dataSet = lineData.getDataSetByIndex(i)
                    for (j in 0 until dataSet.entryCount) {
                        val entry = dataSet.getEntryForIndex(j)
                        total += entry.y
                    }
                }
                val formattedTotal = textFormatter?.formatTextToStyle(total.toString()) ?: total.toString()
                append(formattedTotal)
            }
        }
    }

    /**
     * Builds a single BarDataSet with one stacked bar per timestamp. Each layer of a stack is one
     * selected filter, and layers follow the sorted filter-id order of dataMap.
     */
    private fun createStackedBarDataSet(
        filterAutocompleteItems: List<FilterAutocompleteItem>,
        filterItems: List<FilterItem>,
        colorMap: Map<String, Int>,
        dataIds: List<String>,
        name: String,
        chartView: BarChart,
        startEndDateInterval: DateInterval,
        synergyDateInterval: SynergyDateInterval,
        dateFormat: String,
        isTotal: Boolean,
        textFormatter: TextFormatter? = null
    ) {
        val templateMap = HashMap<Long, Float>()
        populateMapWithTimestamps(templateMap, startEndDateInterval, synergyDateInterval)

        // Series maps are TreeMaps, so their timestamps are already in ascending order.
        val dataMap = TreeMap<String, Pair<Int, TreeMap<Long, Float>>>()
        val filterAutocompleteData = filterAutocompleteItems.filter { it.filterId in dataIds }

        filterAutocompleteData.forEach { filterAutocomplete ->
            val seriesMap = TreeMap(templateMap)
            filterAutocomplete.valuesStat.toMutableMap().forEach { (date, value) ->
                seriesMap[date.toLong()] = value.toFloatOrNull() ?: 0f
            }

            val color = colorMap[filterAutocomplete.filterId] ?: Color.BLACK
            // Each series starts from its own copy of the zero-filled template, so one series'
            // values do not appear in another.
            dataMap[filterAutocomplete.filterId] =
                Pair(color, seriesMap)
        }

        val barData = BarData()

        var xAxisTimeline = 0f

        // Holds the series in id order. Index k here is stack layer k, color k and label k.
        val keys = dataMap.values.toList() // Values as a list

        var barDataSet: BarDataSet? = null

        // The first series' timestamps set the bars. An empty selection leaves dataMap empty, so
        // nothing is built and the early return below runs.
        dataMap.firstEntry()?.let { firstEntry ->
            val list = mutableListOf<BarEntry>()
            firstEntry.value.second.forEach { (_, _) ->
                val values = keys.map { it.second[firstEntry.value.second.entries.elementAt(list.size).key] ?: 0f }.toFloatArray()
                val barEntry = BarEntry(xAxisTimeline++, values)
                barEntry.isStacked
                list.add(barEntry)
            }
            barDataSet = BarDataSet(list, name)
            // Colors are listed in the same id order as the stack values, so layer colors line up.
            val colors = dataMap.values.map { it.first }
            barDataSet?.colors = colors
            barData.addDataSet(barDataSet)
        }

        // Without data there is nothing to format or sum, so the view is left as it was.
        if (barDataSet == null) {
            Timber.e("BarDataSet is empty")
            return
        }

        // "NOT FOUND" is shown when a series id has no matching FilterItem.
        val stackLabelList = dataMap.keys.map { key ->
            filterItems.firstOrNull { it.id == key }?.name ?: "NOT FOUND"
        }.toCollection(ArrayList())

        // Labels also follow dataMap key order, matching the stack layers.
        barDataSet?.stackLabels = stackLabelList.toTypedArray()

        // As with lines, x is a bar index, and the formatter maps it back to a timestamp through
        // dataMap.
        val barDateValueFormatter = DataSetFactoryStackedBarDateAxisFormatter(dateFormat, dataMap)
        chartView.xAxis.valueFormatter = barDateValueFormatter

        chartView.data = barData

        // Each bar adds the sum of its stacked values.
        if(isTotal) {
            chartView.description.text = buildString {
                append(Extensions.asString(SR.total, chartView.context))
                append(": ")
                var total = 0f
                for (i in 0 until (barDataSet?.entryCount ?: 0)) {
                    val entry = barDataSet?.getEntryForIndex(i)
                    val sumEntry = entry?.yVals?.sum() ?: 0f
                    total += sumEntry
                }
                val formattedTotal = textFormatter?.formatTextToStyle(total.toString()) ?: total.toString()
                append(formattedTotal)
            }
        }
    }

    /**
     * Fills map with keys from `from` up to and including `to`, one per step of the chosen
     * granularity, each with value 0. For midnights of days 1 to 3 with DAY steps it adds days 1,
     * 2 and 3.
     */
    private fun populateMapWithTimestamps(map: MutableMap<Long, Float>, startEndDateInterval: DateInterval, synergyDateInterval: SynergyDateInterval) {
        val cal = getInstance().apply {
            timeInMillis = startEndDateInterval.from
        }

        // `from` is always added, even when it lies after `to`.
        map[cal.timeInMillis] = 0f

        // The calendar uses the default time zone. Adding a MONTH keeps the day of the month where
        // it can and moves it back to the month's last day when the month is too short.
        while(cal.timeInMillis <= startEndDateInterval.to) {
            when (synergyDateInterval) {
                SynergyDateInterval.DAY -> cal.add(DAY_OF_YEAR, 1)
                SynergyDateInterval.WEEK -> cal.add(WEEK_OF_YEAR, 1)
                SynergyDateInterval.MONTH -> cal.add(MONTH, 1)
                else -> {}
            }

            // This check keeps the step that passes `to` out of the map.
            if (cal.timeInMillis <= startEndDateInterval.to) {
                map[cal.timeInMillis] = 0f
            }
        }
    }
}
