/*
 * Wraps the content of the search-view layout in a scrolling layout and keeps its inner container
 * for subclasses. An optional empty-message delegate is built from its configuration and installed
 * into the container passed to initView, so it must be set before initView runs.
 */
package co.galtefen.alsma.presentation.fragment.content.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import co.galtefen.R;
import co.galtefen.alsma.presentation.fragment.list.EmptyMessageConfiguration;

public class ScrollingViewLayoutManager extends SearchViewLayoutManager {

    private EmptyMessageDelegate	mEmptyMessageDelegate;

    private ViewGroup mScrollingContainer;

    public void setEmptyMessageConfiguration(EmptyMessageConfiguration configuration) {
        // A null configuration removes the delegate; a change after initView does not affect views
        // already built.
        mEmptyMessageDelegate = configuration == null ? null : new EmptyMessageDelegate(configuration);
    }
    @Override
    protected ViewGroup createContainer(ViewGroup viewGroup) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        // Inflated without attaching, and the outer scrolling root is returned for the caller to
        // place.
        ViewGroup scrollableContainer = (ViewGroup)inflater.inflate(R.layout.layout_scrolling_layout_manager, viewGroup, false);
        // Content goes into the inner view with id container, not into the outer scrolling root.
        mScrollingContainer = (ViewGroup)scrollableContainer.findViewById(R.id.container);
        return scrollableContainer;
    }

    public ViewGroup getScrollingContainer(){
        return mScrollingContainer;
    }

    @Override
    public void initView(Context context, ViewGroup container) {
        super.initView(context, container);

        if(mEmptyMessageDelegate != null) {
            mEmptyMessageDelegate.initView(context, container);
            mEmptyMessageDelegate.installTo(container);
        }

        // If no scrolling container was created during super.initView, installContentContainer is
        // called here.
        if(mScrollingContainer == null)
            installContentContainer();
    }
}
