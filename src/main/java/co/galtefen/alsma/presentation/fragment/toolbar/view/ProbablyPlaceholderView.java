/*
 * Toolbar item with no view: getView returns null, which MenuToolbarView skips, and its type id is
 * a fixed constant rather than a layout.
 */
package co.galtefen.alsma.presentation.fragment.toolbar.view;

import android.view.View;
import android.view.ViewGroup;

public class ProbablyPlaceholderView extends ToolbarView {

    @Override
    public void copyParameters(ToolbarView another) {
    }

    @Override
    public View getView(ViewGroup parent) {
        return null;
    }

    @Override
    public int getViewTypeId() {
        return -5685454;
    }
}
