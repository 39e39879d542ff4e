/*
 * Contract for toolbar items: copy settings from another item, supply a view for a parent, and
 * report a type id.
 */
package co.galtefen.alsma.presentation.fragment.toolbar.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class ToolbarView {
    public abstract void copyParameters(ToolbarView another);

    public abstract View getView(ViewGroup parent);

    public abstract int getViewTypeId();
}
