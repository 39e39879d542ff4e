/*
 * A chart view over generic entry data in which every layout and range hook is empty. No offsets
 * or min/max values are computed, the y range is reported as 0 to 0, and the maximum visible count
 * is 0.
 */
package co.galtefen.alsma.presentation.view.chart

import android.content.Context
import android.util.AttributeSet

import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.interfaces.datasets.IDataSet

class StackedBarChart: Chart<ChartData<IDataSet<Entry>>> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    override fun calculateOffsets() {
    }


    override fun calcMinMax() {
    }

    override fun getYChartMin(): Float {
        return 0f
    }

    override fun getYChartMax(): Float {
        return 0f
    }

    override fun getMaxVisibleCount(): Int {
        return 0
    }

    /**
     * This does nothing, so changing the data does not lead this class to recompute offsets or
     * ranges.
     */
    override fun notifyDataSetChanged() {
    }
}
