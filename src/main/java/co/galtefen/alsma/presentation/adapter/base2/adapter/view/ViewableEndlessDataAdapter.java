/*
 * Endless-scrolling RecyclerView adapter whose parts are plugged in through setters rather than
 * built in. Data rows come from a holder factory, and each is bound to the item the base class
 * returns for its position. The data provider and events listener are handed to the base class
 * through the protected getters. The trailing more row is a DefaultMoreViewHolder whose action
 * calls forceLoad. All three setters should be called before the adapter is attached, since the
 * overrides read the fields directly.
 */
package co.galtefen.alsma.presentation.adapter.base2.adapter.view;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.base.IViewHolderFactory;
import co.galtefen.alsma.presentation.fragment.list.adapter.data.DataEndlessAdapter;
import co.galtefen.alsma.presentation.fragment.list.adapter.data.IDataEndlessAdapterDataProvider;
import co.galtefen.alsma.presentation.fragment.list.adapter.data.IDataEndlessAdapterEventsListener;
import co.galtefen.alsma.presentation.fragment.list.adapter.endless.DefaultMoreViewHolder;
import co.galtefen.alsma.utils.Clearable;

public class ViewableEndlessDataAdapter<T, VH extends BaseViewHolder<T>> extends DataEndlessAdapter<VH, DefaultMoreViewHolder, T> {

    private IDataEndlessAdapterDataProvider<? extends T> mDataProvider;
    private IDataEndlessAdapterEventsListener mEventsListener;
    private IViewHolderFactory<VH, T> mHolderFactory;

    public ViewableEndlessDataAdapter(int firstLoadAmount, int amountPerLoad) {
        super(firstLoadAmount, amountPerLoad);
    }

    public void setEventsListener(IDataEndlessAdapterEventsListener eventsListener) {
        mEventsListener = eventsListener;
    }

    public void setDataProvider(IDataEndlessAdapterDataProvider<? extends T> dataProvider) {
        mDataProvider = dataProvider;
    }

    public void setHolderFactory(IViewHolderFactory<VH, T> holderFactory) {
        mHolderFactory = holderFactory;
    }

    @Override
    public VH onCreateDataViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type goes to the factory; a null factory fails here with a
        // NullPointerException.
        return mHolderFactory.provideViewHolder(parent, viewType);
    }

    @Override
    public DefaultMoreViewHolder onCreateMoreViewHolder(@NonNull ViewGroup parent) {
        // The more row's action triggers a forced load of the next page through the base class.
        return DefaultMoreViewHolder.newInstance(parent, this::forceLoad);
    }

    @Override
    public void onBindDataViewHolder(@NonNull VH holder, int position) {
        // The position is resolved to a data item by the base class, so the holder only receives
        // the item.
        holder.bind(getDataItem(position));
    }

    @Nullable
    @Override
    protected IDataEndlessAdapterDataProvider<? extends T> getDataProvider() {
        return mDataProvider;
    }

    @NonNull
    @Override
    protected IDataEndlessAdapterEventsListener getEventsListener() {
        return mEventsListener;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        // Recycled holders that implement Clearable are cleared after the base handling, so a
        // reused holder starts with nothing from its previous binding.
        if (holder instanceof Clearable)
            ((Clearable) holder).clear();
    }
}
