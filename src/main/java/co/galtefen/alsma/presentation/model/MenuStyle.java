/*
 * Holds a menu's colors: a background color and two ColorStateList selectors, one for item text
 * and one for item backgrounds. All three are fixed at construction, and there is also an all-caps
 * text flag.
 */
package co.galtefen.alsma.presentation.model;

import android.content.res.ColorStateList;

public class MenuStyle {

    private int backgroundColor;
    private ColorStateList textColorSelector;
    private ColorStateList itemBackgroundColorSelector;

    /**
     * This is the only mutable setting. It stays false until setTextAllCaps is called, because the
     * constructor leaves it alone.
     */
    private boolean textAllCaps;

    public MenuStyle(int backgroundColor, ColorStateList textColorSelector, ColorStateList itemBackgroundColorSelector) {
        this.backgroundColor = backgroundColor;
        this.textColorSelector = textColorSelector;
        this.itemBackgroundColorSelector = itemBackgroundColorSelector;
    }

    public boolean isTextAllCaps() {
        return textAllCaps;
    }

    public void setTextAllCaps(boolean textAllCaps) {
        this.textAllCaps = textAllCaps;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public ColorStateList getTextColorSelector() {
        return textColorSelector;
    }

    public ColorStateList getItemBackgroundColorSelector() {
        return itemBackgroundColorSelector;
    }

}
