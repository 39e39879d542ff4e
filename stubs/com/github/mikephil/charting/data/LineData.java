/*
 * Stand-in for com.github.mikephil.charting.data.LineData (MPAndroidChart 3.1, not served by any
 * registry here): the data of a line chart.
 */
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {

    public LineData() {
        super();
    }
}
