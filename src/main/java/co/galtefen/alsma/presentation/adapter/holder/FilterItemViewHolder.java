/*
 * Binds one filter parameter into an inflated layout and hands delete taps to the listener given
 * at creation. The holder is stored as its root view's tag, so code that only has the view, such
 * as FilterRowViewHolder when it reuses child views, can get the holder back.
 */
package co.galtefen.alsma.presentation.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.galtefen.alsma.data.model.filter.IFilterParameter;
import co.galtefen.alsma.presentation.adapter.holder.base.IBindableHolder;
import co.galtefen.databinding.ItemFiltersFilterBinding;

public class FilterItemViewHolder implements IBindableHolder<IFilterParameter>{

    private final ItemFiltersFilterBinding mBinding;

    public static FilterItemViewHolder newInstance(ViewGroup parent, DeleteFilterClickListener listener){
        ItemFiltersFilterBinding binding = ItemFiltersFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FilterItemViewHolder(binding, listener);
    }

    public FilterItemViewHolder(ItemFiltersFilterBinding binding, DeleteFilterClickListener listener){
        mBinding = binding;
        // FilterRowViewHolder reads this tag to reuse the holder when it rebuilds its parameter
        // list.
        mBinding.getRoot().setTag(this);
        mBinding.setDelClickListener(listener);
    }

    public View getRoot(){
        return mBinding.getRoot();
    }

    @Override
    public void bind(IFilterParameter item) {
        mBinding.setItem(item);
    }

    /**
     * Receives the parameter whose delete control was tapped; FilterRowViewHolder implements it to
     * remove that parameter from its item.
     */
    public interface DeleteFilterClickListener{
        void onDeleteClick(IFilterParameter parameter);
    }
}
