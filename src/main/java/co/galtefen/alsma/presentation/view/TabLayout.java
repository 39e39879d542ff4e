/*
 * Subclass of the Material tab layout that adds no behaviour of its own, giving layouts a tab type
 * in this package; each of the three constructors passes straight to the Material constructor with
 * the same arguments.
 */
package co.galtefen.alsma.presentation.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab strip of the top menu layout; tab selection is reported through the listener the top
 * menu binding sets.
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
