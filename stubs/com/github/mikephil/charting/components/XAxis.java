/*
 * Stand-in for com.github.mikephil.charting.components.XAxis (MPAndroidChart 3.1, not served by any
 * registry here): the chart's x axis.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
