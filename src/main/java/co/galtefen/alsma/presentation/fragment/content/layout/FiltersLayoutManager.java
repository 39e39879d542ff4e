/*
 * Adds a filter panel at the top of the search layout. initView inflates the panel only if a
 * FiltersConfiguration was set beforehand, and shows or hides it according to the stored
 * visibility flag. setFilters replaces the filter rows, which it recognises by their
 * FilterRowViewHolder tag, and gives each new row the current listener and visibility controller.
 * A new listener is also pushed into existing rows, while a new controller reaches only rows
 * created after it is set.
 */
package co.galtefen.alsma.presentation.fragment.content.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.transition.TransitionManager;

import co.galtefen.alsma.data.model.filter.IFilterItem;
import co.galtefen.alsma.presentation.adapter.holder.FilterRowViewHolder;
import co.galtefen.databinding.LayoutFiltersLayoutManagerBinding;

import java.util.List;

public class FiltersLayoutManager extends SearchViewLayoutManager {
    @Nullable
    private FiltersConfiguration mFiltersConfiguration;
    @Nullable
    private LayoutFiltersLayoutManagerBinding mBinding;
    @Nullable
    private OnFilterAddClickListener mOnFilterAddClickListener;
    @Nullable
    private FilterVisibilityController mFilterViibilityController;
    /**
     * Kept even before the panel exists, and initView applies it when the panel is inflated.
     */
    private boolean mVisible = false;

    public void setFiltersConfiguration(@Nullable FiltersConfiguration config) {
        mFiltersConfiguration = config;
    }

    public void setFilters(List<? extends IFilterItem> filters) {
        if (mBinding == null) {
            // Before initView, or without a configuration, the filters are dropped rather than
            // kept for later.
            return;
        }
        // drop previously added filter rows, keep other children
        for (int i = mBinding.container.getChildCount() - 1; i >= 0; i--) {
            if (mBinding.container.getChildCount() == 0) {
                break;
            }
            // Walking from the last index down keeps the indices of unvisited children valid after
            // removeViewAt.
            View view = mBinding.container.getChildAt(i);
            Object tag = view.getTag();
            if (tag != null && tag instanceof FilterRowViewHolder) {
                mBinding.container.removeViewAt(i);
            }
        }

        for (IFilterItem filter : filters) {
            // Each row captures the listener and controller held at this moment.
            FilterRowViewHolder holder = FilterRowViewHolder.newInstance(mBinding.container,
                    mOnFilterAddClickListener, mFilterViibilityController);
            holder.bind(filter);
            mBinding.container.addView(holder.getRoot());
        }
    }

    public void setOnFilterAddClickListener(@Nullable OnFilterAddClickListener onFilterAddClickListener) {
        mOnFilterAddClickListener = onFilterAddClickListener;
        if (mBinding != null) {
            // Existing rows are updated so a changed listener reaches rows that are already shown.
            for (int i = 0; i < mBinding.container.getChildCount(); i++) {
                View childAt = mBinding.container.getChildAt(i);
                Object tag = childAt.getTag();
                if (tag != null && tag instanceof FilterRowViewHolder) {
                    ((FilterRowViewHolder) tag).setListener(mOnFilterAddClickListener);
                }
            }

        }
    }

    public void setOnFilterVisibilityController(FilterVisibilityController filterVisibilityController) {
        // Only rows created by later setFilters calls receive the new controller.
        mFilterViibilityController = filterVisibilityController;
    }

    public boolean isFiltersVisible() {
        return mVisible;
    }

    public void setFiltersVisible(boolean visible) {
        // Setting the same value does nothing, so no transition starts.
        if (mVisible != visible) {
            mVisible = visible;
            if (mBinding != null) {
                // The visibility change is animated across the whole root; without a panel only
                // the flag is stored.
                TransitionManager.beginDelayedTransition(((ViewGroup) getRoot()));
                mBinding.getRoot().setVisibility(mVisible ? View.VISIBLE : View.GONE);
            }
        }
    }


    @Override
    public void initView(Context context, ViewGroup rootContainer) {
        super.initView(context, rootContainer);
        if (mFiltersConfiguration != null) {
            mBinding = LayoutFiltersLayoutManagerBinding.inflate(LayoutInflater.from(context),
                    (ViewGroup) getRoot(), false);
            View root = mBinding.getRoot();
            // Applies any visibility set before the panel was inflated.
            root.setVisibility(mVisible ? View.VISIBLE : View.GONE);
            addTop(root);
        }
    }

    /**
     * Only whether one is set before initView matters to this class.
     */
    public static class FiltersConfiguration {}

    public interface OnFilterAddClickListener {
        void onFilterAddClick(IFilterItem filter);
    }

    public interface FilterVisibilityController {
        void onFilterClick();
    }
}
