/*
 * Footer row that shows how many more items are hidden and runs the click listener given at
 * construction when tapped.
 */
package co.galtefen.alsma.presentation.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.resources.IStringResources;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.databinding.ViewMoreListItemBinding;

public class ViewMoreItemViewHolder extends RecyclerView.ViewHolder {

    private final ViewMoreListItemBinding mBinding;

    public static ViewMoreItemViewHolder newInstance(ViewGroup parent, View.OnClickListener onShowMoreListener) {
        return new ViewMoreItemViewHolder(ViewMoreListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), onShowMoreListener);
    }

    private ViewMoreItemViewHolder(ViewMoreListItemBinding binding, View.OnClickListener listener) {
        super(binding.getRoot());

        mBinding = binding;
        // The listener is fixed at construction; the holder has no setter to replace it.
        mBinding.setClickListener(listener);
    }

    public void setMoreItems(int itemsSize) {
        // For itemsSize 5 the text becomes "+5 " followed by the localized string for
        // SR.more_text.
        IStringResources resources = App.getApplication(mBinding.text.getContext()).getStringResources();
        mBinding.text.setText("+" + itemsSize + " " + resources.getString(SR.more_text));
    }

    /**
     * The layout id doubles as the adapter view type.
     */
    public static int getViewType() {
        return R.layout.view_more_list_item;
    }
}
