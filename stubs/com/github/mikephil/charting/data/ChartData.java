/*
 * Stand-in for com.github.mikephil.charting.data.ChartData (MPAndroidChart 3.1, not served by any
 * registry here): a chart's data sets and the x and y range over all of them.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChartData<T extends IDataSet<? extends Entry>> {

    protected List<T> mDataSets;
    protected float mYMax = -Float.MAX_VALUE;
    protected float mYMin = Float.MAX_VALUE;
    protected float mXMax = -Float.MAX_VALUE;
    protected float mXMin = Float.MAX_VALUE;

    public ChartData() {
        mDataSets = new ArrayList<>();
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
        notifyDataChanged();
    }

    /** Recomputes the range after the data sets changed. */
    public void notifyDataChanged() {
        calcMinMax();
    }

    public void calcMinMax() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        for (T set : mDataSets) {
            calcMinMax(set);
        }
    }

    protected void calcMinMax(T set) {
        if (set == null || set.getEntryCount() == 0) {
            return;
        }
        mYMax = Math.max(mYMax, set.getYMax());
        mYMin = Math.min(mYMin, set.getYMin());
        mXMax = Math.max(mXMax, set.getXMax());
        mXMin = Math.min(mXMin, set.getXMin());
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        if (index < 0 || index >= mDataSets.size()) {
            return null;
        }
        return mDataSets.get(index);
    }

    public void addDataSet(T dataSet) {
        if (dataSet == null) {
            return;
        }
        mDataSets.add(dataSet);
        calcMinMax(dataSet);
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    /** The lowest y over all sets; 0 while there are no entries. */
    public float getYMin() {
        // The library returns mYMin as it is, without turning the empty-range sentinel into 0.
        return mYMin == Float.MAX_VALUE ? 0f : mYMin;
    }

    /** The highest y over all sets; 0 while there are no entries. */
    public float getYMax() {
        // The same holds for mYMax.
        return mYMax == -Float.MAX_VALUE ? 0f : mYMax;
    }
}
