/*
 * Chart data that treats its first funnel data set as the only one. setDataSet replaces any
 * existing sets, index lookups answer only for index 0, and yValueSum totals the y values of that
 * set.
 */
package co.galtefen.alsma.presentation.view.chart.funnel

import com.github.mikephil.charting.data.ChartData

class FunnelData : ChartData<FunnelDataSet> {
    constructor() : super()
    constructor(funnelDataSet: FunnelDataSet) : super(funnelDataSet) {
    }

    /**
     * Only the first set is used, and an empty set list returns null.
     */
    fun getDataSet(): FunnelDataSet? {
        return this.mDataSets.getOrNull(0)
    }

    fun setDataSet(funnelDataSet: FunnelDataSet) {
        // Clearing first keeps the new set at index 0, where getDataSet reads it.
        // notifyDataChanged then refreshes the inherited min/max values.
        this.mDataSets.clear()
        this.mDataSets.add(funnelDataSet)
        this.notifyDataChanged()
    }

    override fun getDataSetByIndex(index: Int): FunnelDataSet? {
        return if (index == 0) getDataSet() else null
    }


    /**
     * Recomputed on every read with no caching. A missing set gives 0, and entries of 5, 3 and 2
     * give 10.
     */
    val yValueSum: Float
        get() {
            var sum = 0f

            var cnt = if (getDataSet() != null) getDataSet()!!.entryCount else 0

            var i = 0
            while (i < cnt) {

                sum += getDataSet()?.getEntryForIndex(i)?.y ?: 0f
                i++
            }

            return sum
        }
}
