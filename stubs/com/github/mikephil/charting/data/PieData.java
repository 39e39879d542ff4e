/*
 * Stand-in for com.github.mikephil.charting.data.PieData (MPAndroidChart 3.1, not served by any
 * registry here): the data of a pie chart, one data set.
 */
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }
}
