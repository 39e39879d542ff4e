/*
 * Stand-in for com.github.mikephil.charting.data.BarDataSet (MPAndroidChart 3.1, not served by any
 * registry here): the entries of one bar chart series, with the labels of its stacks.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

    private String[] mStackLabels = new String[0];

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    public String[] getStackLabels() {
        return mStackLabels;
    }

    public void setStackLabels(String[] labels) {
        mStackLabels = labels;
    }

    @Override
    public DataSet<BarEntry> copy() {
        List<BarEntry> entries = new ArrayList<>();
        for (BarEntry e : mValues) {
            entries.add(e.copy());
        }
        BarDataSet copied = new BarDataSet(entries, getLabel());
        copy(copied);
        copied.mStackLabels = mStackLabels.clone();
        return copied;
    }
}
