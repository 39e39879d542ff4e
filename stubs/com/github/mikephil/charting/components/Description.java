/*
 * Stand-in for com.github.mikephil.charting.components.Description (MPAndroidChart 3.1, not served by
 * any registry here): the chart's description text.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    /**
     * Empty by default; the library's default text is "Description Label".
     */
    private String mText = "";

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }
}
