/*
 * Builds one filter row: a title, an add button, a container with one child view per filter
 * parameter and, for date-range FilterItems, an extra date-range view. bind stores the item,
 * registers a property callback on it and calls invalidateItems, which rebuilds the parameter
 * views and reuses existing child holders found through their view tags. A delete tap in a child
 * calls removeParameter on the item. The row redraws only when the item then reports the filter
 * parameters property changed.
 */
package co.galtefen.alsma.presentation.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.Observable;

import co.galtefen.R;
import co.galtefen.alsma.data.model.filter.FilterItem;
import co.galtefen.alsma.data.model.filter.IFilterItem;
import co.galtefen.alsma.data.model.filter.IFilterParameter;
import co.galtefen.alsma.presentation.adapter.holder.base.IBindableHolder;
import co.galtefen.alsma.presentation.fragment.content.layout.FiltersLayoutManager;
import co.galtefen.alsma.utils.CollectionsUtils;
import co.galtefen.alsma.utils.binding.WeakPropertyChangesCallback;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public class FilterRowViewHolder implements IBindableHolder<IFilterItem>, FilterItemViewHolder.DeleteFilterClickListener {

    private View mView;
    private ViewGroup mContainer;
    private TextView mNameView;
    private View mAddView;
    //only for FilterItem
    private FrameLayout mAdditionalViewContainer;
    private FiltersLayoutManager.FilterVisibilityController mFilterVisibilityController;
    private IFilterItem mItem;

    public static FilterRowViewHolder newInstance(ViewGroup parent, FiltersLayoutManager.OnFilterAddClickListener listener, FiltersLayoutManager.FilterVisibilityController visibilityController){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filters_row, parent, false);
        return new FilterRowViewHolder(view, listener, visibilityController);
    }

    public FilterRowViewHolder(View view, FiltersLayoutManager.OnFilterAddClickListener addClickListener, FiltersLayoutManager.FilterVisibilityController visibilityController){
        mView = view;
        // Lets the owner of the row view get this holder back from the view.
        mView.setTag(this);
        mContainer = mView.findViewById(R.id.container);
        mNameView = mView.findViewById(R.id.titleView);
        mAddView = mView.findViewById(R.id.add_btn);
        mAdditionalViewContainer = mView.findViewById(R.id.additional_view_container);
        mFilterVisibilityController = visibilityController;
        // The click lambda reads mItem when the button is tapped, so it always uses the item from
        // the latest bind.
        setListener(addClickListener);
    }

    public void setListener(FiltersLayoutManager.OnFilterAddClickListener listener){
        // Clears any old listener first, so passing null leaves the add button with no click
        // action.
        mAddView.setOnClickListener(null);
        if (listener != null)
            mAddView.setOnClickListener(v -> listener.onFilterAddClick(mItem));
    }

    public View getRoot(){
        return mView;
    }

    @Override
    public void bind(IFilterItem item) {
        mItem = item;
        // Each bind registers a new wrapper of the same callback, so changes to this item later
        // re-run invalidateItems.
        mItem.addOnPropertyChangedCallback(new WeakPropertyChangesCallback(mOnPropertyChangedCallback));
        mNameView.setText(item.getName());
        invalidateItems();
    }

    /**
     * Field initializers run before the constructor body, so this callback already exists by the
     * time bind first runs.
     */
    private Observable.OnPropertyChangedCallback mOnPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // binding id of the filter parameters property
            if (propertyId == 94){
                invalidateItems();
            }
        }
    };


    /**
     * Example: with 3 child views and 2 parameters, the children a, b, c are detached, c and b are
     * rebound from the end of the list, and a is dropped. With 4 parameters, c, b and a are reused
     * and one new view is inflated.
     */
    void invalidateItems(){
        List<View> views = new ArrayList<>();
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            views.add(mContainer.getChildAt(i));
        }
        // The children must be detached before they are added again, because addView throws for a
        // view that still has a parent.
        mContainer.removeAllViews();

        List<IFilterParameter> filterParameters = mItem.getFilterParameters();

        //handle date filter view
        if (mItem instanceof FilterItem && ((FilterItem) mItem).isDateRange()){
            // The date-range view appears only once some parameter's name contains "Custom dates".
            if (CollectionsUtils.isNotEmpty(filterParameters) && Stream.of(filterParameters).anyMatch(f -> f.getName().contains("Custom dates"))){
                // The date-range holder is created and bound only once; while it stays attached,
                // later calls just make it visible again.
                if (mAdditionalViewContainer.getChildCount() == 0){
                    mAdditionalViewContainer.removeAllViews();
                    FilterDateRangeHolder holder = FilterDateRangeHolder.Companion.newInstance(mAdditionalViewContainer, mFilterVisibilityController);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    holder.bind(mItem);
                    mAdditionalViewContainer.addView(holder.getRoot(), params);
                    mAdditionalViewContainer.setVisibility(View.VISIBLE);
                } else {
                    mAdditionalViewContainer.setVisibility(View.VISIBLE);
                }
            } else {
                mAdditionalViewContainer.removeAllViews();
                mAdditionalViewContainer.setVisibility(View.GONE);
            }
        } else {
            mAdditionalViewContainer.removeAllViews();
            mAdditionalViewContainer.setVisibility(View.GONE);
        }

        // With no parameters the container stays empty and the detached views are dropped.
        if (filterParameters.isEmpty()){
            return;
        }

        for (IFilterParameter parameter : mItem.getFilterParameters()) {
            FilterItemViewHolder vh;
            if (views.isEmpty()){
                vh = FilterItemViewHolder.newInstance(mContainer, this);
            } else {
                // Every child of mContainer was added as a FilterItemViewHolder root, so its tag
                // is always that holder.
                vh = (FilterItemViewHolder) views.remove(views.size() - 1).getTag();
            }
            vh.bind(parameter);
            mContainer.addView(vh.getRoot());
        }
    }

    @Override
    public void onDeleteClick(IFilterParameter parameter) {
        // The view is not changed here; it updates once the item reports the parameter change
        // through the property callback.
        mItem.removeParameter(parameter);
    }
}
