/*
 * Labels the x axis like the line chart formatter does, but the series is a TreeMap from epoch
 * milliseconds to value. The x index picks the entry of that rank in ascending key order, and the
 * label formats that entry's key.
 */
package co.galtefen.alsma.presentation.adapter.holder.diagram.dataSetFactory

import co.galtefen.alsma.data.utils.DateTimeUtils

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

import java.util.Date
import java.util.TreeMap

class DataSetFactoryStackedBarDateAxisFormatter internal constructor(
    private val dateFormat: String,
    dataMap: TreeMap<*, *>
) : ValueFormatter() {

    /**
     * The series is read once, at construction; an empty map or a value of another shape fails
     * here.
     */
    @Suppress("UNCHECKED_CAST")
    val dataValuesList = (dataMap.firstEntry().value as Pair<*, *>).second as TreeMap<Long, Float>

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        // Values at or past the entry count get an ERROR label; for example, with 3 entries an x
        // of 3.0 shows ERROR 3.0.
        return if (value >= dataValuesList.size) {
            "ERROR $value"
        } else {
            // elementAt walks the entries, so each label costs time in proportion to its index.
            DateTimeUtils.formatDate(Date(dataValuesList.entries.elementAt(value.toInt()).key), dateFormat)
        }
    }
}
