/*
 * Stand-in for com.github.mikephil.charting.data.BarData (MPAndroidChart 3.1, not served by any
 * registry here): the data of a bar chart.
 */
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {

    public BarData() {
        super();
    }
}
