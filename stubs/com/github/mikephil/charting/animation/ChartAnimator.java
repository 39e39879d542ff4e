/*
 * Stand-in for com.github.mikephil.charting.animation.ChartAnimator (MPAndroidChart 3.1, not served by
 * any registry here). The stand-in charts don't animate, so it holds nothing.
 */
package com.github.mikephil.charting.animation;

public class ChartAnimator {
}
