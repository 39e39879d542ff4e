/*
 * Stand-in for com.github.mikephil.charting.data.DataSet (MPAndroidChart 3.1, not served by any
 * registry here): a labelled list of entries with their colours, keeping the x and y range of its
 * entries up to date as entries are added and removed.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    protected List<T> mValues;
    protected float mYMax = -Float.MAX_VALUE;
    protected float mYMin = Float.MAX_VALUE;
    protected float mXMax = -Float.MAX_VALUE;
    protected float mXMin = Float.MAX_VALUE;

    private final String mLabel;
    private List<Integer> mColors = new ArrayList<>();
    private boolean mDrawValues = true;

    public DataSet(List<T> values, String label) {
        mValues = values != null ? values : new ArrayList<>();
        mLabel = label;
        // Grey default colour, whereas the library's default is Color.rgb(140, 234, 255).
        mColors.add(Color.GRAY);
        calcMinMax();
    }

    public abstract DataSet<T> copy();

    /** Copies this set's settings (colours, value drawing) onto another set. */
    protected void copy(DataSet<?> dataSet) {
        dataSet.mColors = new ArrayList<>(mColors);
        dataSet.mDrawValues = mDrawValues;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    public List<Integer> getColors() {
        return mColors;
    }

    public void setColors(List<Integer> colors) {
        mColors = new ArrayList<>(colors);
    }

    public int getColor() {
        return mColors.get(0);
    }

    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    public int getEntryIndex(T e) {
        return mValues.indexOf(e);
    }

    public boolean addEntry(T e) {
        if (e == null) {
            return false;
        }
        mValues.add(e);
        calcMinMax(e);
        return true;
    }

    /** Inserts after the last entry whose x is not greater than the new one's. */
    public void addEntryOrdered(T e) {
        if (e == null) {
            return;
        }
        int index = mValues.size();
        while (index > 0 && mValues.get(index - 1).getX() > e.getX()) {
            index--;
        }
        mValues.add(index, e);
        calcMinMax(e);
    }

    public boolean removeEntry(T e) {
        if (e == null) {
            return false;
        }
        boolean removed = mValues.remove(e);
        if (removed) {
            calcMinMax();
        }
        return removed;
    }

    public boolean removeEntry(int index) {
        if (index < 0 || index >= mValues.size()) {
            return false;
        }
        return removeEntry(mValues.get(index));
    }

    public boolean removeFirst() {
        return !mValues.isEmpty() && removeEntry(mValues.get(0));
    }

    public boolean removeLast() {
        return !mValues.isEmpty() && removeEntry(mValues.get(mValues.size() - 1));
    }

    public boolean removeEntryByXValue(float xValue) {
        for (T e : mValues) {
            // Removes only an entry whose x equals xValue exactly, whereas the library removes the
            // entry closest to xValue.
            if (e.getX() == xValue) {
                return removeEntry(e);
            }
        }
        return false;
    }

    @Override
    public void calcMinMax() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        for (T e : mValues) {
            calcMinMax(e);
        }
    }

    protected void calcMinMax(T e) {
        if (e == null) {
            return;
        }
        calcMinMaxX(e);
        calcMinMaxY(e);
    }

    protected void calcMinMaxX(T e) {
        mXMin = Math.min(mXMin, e.getX());
        mXMax = Math.max(mXMax, e.getX());
    }

    protected void calcMinMaxY(T e) {
        mYMin = Math.min(mYMin, e.getY());
        mYMax = Math.max(mYMax, e.getY());
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }
}
