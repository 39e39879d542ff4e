/*
 * Supplies a blank toolbar slot: getView inflates an empty layout once and returns that same view
 * on later calls, and the layout id doubles as the view type id.
 */
package co.galtefen.alsma.presentation.fragment.toolbar.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.galtefen.R;

public class EmptyToolbarView extends ToolbarView {
    private View mView;

    @Override
    public View getView(ViewGroup parent) {
        if (mView == null)
            mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty_toolbar_view, parent, false);

        return mView;
    }

    @Override
    public void copyParameters(ToolbarView toolbarView) { }

    @Override
    public int getViewTypeId() {
        return R.layout.layout_empty_toolbar_view;
    }
}
