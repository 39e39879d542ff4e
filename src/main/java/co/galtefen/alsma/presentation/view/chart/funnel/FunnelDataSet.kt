/*
 * A data set of funnel entries that caches the sum of its y values. getValuesSum fills the cache
 * on its first call, and each add or remove override here clears it so the next call recomputes.
 * copy builds a new set from copies of every entry, then lets the base class carry over its
 * settings.
 */
package co.galtefen.alsma.presentation.view.chart.funnel

import com.github.mikephil.charting.data.DataSet
import com.github.mikephil.charting.interfaces.datasets.IDataSet

class FunnelDataSet(values: List<FunnelEntry>?, label: String?) : DataSet<FunnelEntry>(values, label), IDataSet<FunnelEntry> {

    /**
     * Null means the sum must be recomputed. Any change to mValues that skips these overrides
     * leaves the cached sum out of date.
     */
    private var _valuesSum: Float? = null

    fun getValuesSum(): Float {
        if(_valuesSum == null)
        {
            // For example, entries of 5, 3 and 2 cache 10 until an add or remove clears it; an
            // empty set caches 0.
            _valuesSum = 0f
            val entryCount = entryCount
            for (i in 0 until entryCount) {
                _valuesSum = _valuesSum!!.plus(getEntryForIndex(i).y)
            }
        }
        return _valuesSum!!
    }

    override fun copy(): DataSet<FunnelEntry> {
        val entries: MutableList<FunnelEntry> = mutableListOf()

        mValues.forEach {
            entries.add(it.copy())
        }
        val copied = FunnelDataSet(entries, label)
        // The base copy transfers this set's settings, such as colors and label options, onto the
        // new set.
        copy(copied)
        return copied
    }

    override fun getEntryIndex(e: FunnelEntry?): Int{

        // Looks up the entry by list equality and returns -1 when it is absent.
        return this.mValues.indexOf(e)
    }

    override fun addEntry(e: FunnelEntry): Boolean {
        _valuesSum = null
        return super.addEntry(e)
    }

    override fun addEntryOrdered(e: FunnelEntry) {
        super.addEntryOrdered(e)
        // Here the cache is cleared after the add instead of before; either way it is null once
        // the call returns normally.
        _valuesSum = null
    }

    override fun removeEntry(e: FunnelEntry): Boolean {
        _valuesSum = null
        return super.removeEntry(e)

    }

    override fun removeEntry(index: Int): Boolean {
        _valuesSum = null
        return super.removeEntry(index)
    }

    override fun removeFirst(): Boolean {
        _valuesSum = null
        return super.removeFirst()
    }

    override fun removeEntryByXValue(xValue: Float): Boolean {
        _valuesSum = null
        return super.removeEntryByXValue(xValue)
    }

    override fun removeLast(): Boolean {
        _valuesSum = null
        return super.removeLast()
    }

    override fun calcMinMax(e: FunnelEntry?) {
        // A null entry leaves the ranges unchanged. Otherwise only the y min and max are updated,
        // and the x range is left alone.
        if (e == null) {
            return
        }
        calcMinMaxY(e)
    }
}
