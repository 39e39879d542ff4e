/*
 * Adds a zoom-enabled layout to the toolbar layout's content area, with zooming switched on before
 * the view is attached.
 */
package co.galtefen.alsma.presentation.fragment.content.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import co.galtefen.databinding.LayoutZoomableLayoutManagerBinding;

public class ZoomableLayoutManager extends ToolbarLayoutManager {

    private LayoutZoomableLayoutManagerBinding mZoomableBinding;

    @Override
    public void initView(Context context, ViewGroup rootGroup) {
        super.initView(context, rootGroup);
        ViewGroup viewGroup = getContentViewGroup();
        // Inflated against the content group for its layout params, then added explicitly below.
        mZoomableBinding = LayoutZoomableLayoutManagerBinding.inflate(LayoutInflater.from(context),
                viewGroup, false);
        mZoomableBinding.zoomableLayout.setActive(true);

        viewGroup.addView(mZoomableBinding.getRoot());
    }
}
