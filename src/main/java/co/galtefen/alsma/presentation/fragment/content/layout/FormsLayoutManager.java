/*
 * Pads the inner container of the scrolling layout with dimension resources and exposes that
 * container as the place where form views go.
 */
package co.galtefen.alsma.presentation.fragment.content.layout;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import co.galtefen.R;

public class FormsLayoutManager extends ScrollingViewLayoutManager{

    public ViewGroup getFormsContainer() {
        return getScrollingContainer();
    }

    @Override
    public void initView(Context context, ViewGroup container) {
        super.initView(context, container);
        // Padding is applied only after super.initView, because the scrolling container field is
        // filled in while the view is built and may still be null before then.
        initPadding();
    }

    private void initPadding() {
        ViewGroup container = getScrollingContainer();
        if (container == null)
            return;

        Resources resources = container.getResources();
        int top = resources.getDimensionPixelSize(R.dimen.form_layout_default_top_padding);
        int sides = resources.getDimensionPixelSize(R.dimen.form_layout_default_side_padding);
        int bottom = resources.getDimensionPixelSize(R.dimen.form_layout_default_bottom_padding);
        // Left and right share one value; for example, sides 16px, top 8px and bottom 24px give
        // setPadding(16, 8, 16, 24).
        container.setPadding(sides, top, sides, bottom);
    }
}
