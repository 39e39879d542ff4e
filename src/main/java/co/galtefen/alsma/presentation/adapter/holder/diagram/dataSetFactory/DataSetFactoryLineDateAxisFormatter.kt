/*
 * Turns chart x values into date labels. The series is the second half of the Pair stored as the
 * value of the map's first entry, a list of pairs of epoch milliseconds and value. Each label
 * formats the timestamp at the x index with dateFormat through DateTimeUtils.
 */
package co.galtefen.alsma.presentation.adapter.holder.diagram.dataSetFactory

import co.galtefen.alsma.data.utils.DateTimeUtils

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

import java.util.Date
import java.util.TreeMap

class DataSetFactoryLineDateAxisFormatter internal constructor(
    private val dateFormat: String,
    dataMap: TreeMap<*, *>
) : ValueFormatter() {

    /**
     * The series is read once, at construction, so an empty map or a value of another shape fails
     * here rather than when labels are drawn.
     */
    @Suppress("UNCHECKED_CAST")
    val dataValuesList = (dataMap.firstEntry().value as Pair<*, *>).second as ArrayList<Pair<Long, Float>>

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        // The x value is taken as an index into the series; a value past the end is shown as
        // "ERROR" instead of throwing.
        return if (value >= dataValuesList.size) {
            "ERROR $value"
        } else {
            // toInt truncates, so an x of 2.7 reads the entry at index 2.
            DateTimeUtils.formatDate(Date(dataValuesList[value.toInt()].first), dateFormat)
        }
    }
}
