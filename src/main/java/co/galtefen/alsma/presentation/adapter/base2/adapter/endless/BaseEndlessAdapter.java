/*
 * Paged list adapter that joins a data provider, an events listener and a view holder factory on
 * top of DataEndlessAdapter. The factory picks view types and creates holders. Each holder gets
 * the events listener as both its activity and item click listener, then is bound with the item at
 * its position. A trailing more row calls forceLoad. A staged builder creates an adapter with page
 * size and loading limit of 15 and takes the provider, listener and factory in that fixed order.
 */
package co.galtefen.alsma.presentation.adapter.base2.adapter.endless;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.data.model.IClickable;
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.base.IViewHolderFactory;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.fragment.list.adapter.data.DataEndlessAdapter;
import co.galtefen.alsma.presentation.fragment.list.adapter.data.IDataEndlessAdapterDataProvider;
import co.galtefen.alsma.presentation.fragment.list.adapter.data.IDataEndlessAdapterEventsListener;
import co.galtefen.alsma.presentation.fragment.list.adapter.endless.DefaultMoreViewHolder;
import co.galtefen.alsma.presentation.provider.IExploreDataProvider;
import co.galtefen.alsma.utils.Clearable;

public class BaseEndlessAdapter<T extends IClickable, VH extends BaseViewHolder<T>> extends
        DataEndlessAdapter<VH, DefaultMoreViewHolder, T> {

    /**
     * Used by the builder as both the page size and the loading limit.
     */
    private static final int DEFAULT_PAGE_LOAD_LIMIT = 15;

    private IDataEndlessAdapterDataProvider<? extends T> mDataProvider;
    private IDataEndlessAdapterEventsListener mEventsListener;
    private IViewHolderFactory<VH, T> mHolderFactory;

    public BaseEndlessAdapter(int pageSize, int loadingLimit) {
        super(pageSize, loadingLimit);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        // Holders that implement Clearable release their state when their row is recycled.
        if (viewHolder instanceof Clearable) {
            ((Clearable)viewHolder).clear();
        }
    }

    @Override
    protected IDataEndlessAdapterDataProvider<? extends T> getDataProvider() {
        return mDataProvider;
    }

    @Override
    public boolean isInSearch() {
        // Only explore providers can report search; any other provider type counts as not
        // searching.
        return mDataProvider instanceof IExploreDataProvider && ((IExploreDataProvider)mDataProvider).isInSearch();
    }

    @Override
    protected IDataEndlessAdapterEventsListener getEventsListener() {
        return mEventsListener;
    }

    public void setEventsListener(IDataEndlessAdapterEventsListener eventsListener) {
        // Both interfaces are required because onCreateDataViewHolder casts the listener to each.
        // An unsuitable listener therefore fails here rather than when a row is created.
        if (eventsListener instanceof IActivityClickListener && eventsListener instanceof IClickableClickListener) {
            mEventsListener = eventsListener;
        } else {
            throw new IllegalArgumentException("BaseEndlessAdapter : Events listener " +
                    "must implement IActivityClickListener and IClickableClickListener");
        }
    }

    public void setDataProvider(IDataEndlessAdapterDataProvider<? extends T> dataProvider) {
        mDataProvider = dataProvider;
    }

    public void setHolderFactory(IViewHolderFactory<VH, T> holderFactory) {
        mHolderFactory = holderFactory;
    }

    @Override
    public VH onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // The holder factory must be set before the first row is created, or this call throws
        // NullPointerException.
        VH viewHolder = mHolderFactory.provideViewHolder(parent, viewType);
        viewHolder.setActivityClickListener((IActivityClickListener)mEventsListener);
        viewHolder.setClickListener((IClickableClickListener)mEventsListener);
        return viewHolder;
    }

    @Override
    public int getDataItemViewType(int position) {
        // The view type comes from the item itself, not from the position.
        return mHolderFactory.getViewType(getDataItem(position));
    }

    @Override
    public DefaultMoreViewHolder onCreateMoreViewHolder(ViewGroup parent) {
        // Tapping the more row starts a load through forceLoad.
        return DefaultMoreViewHolder.newInstance(parent, this::forceLoad);
    }

    @Override
    public void onBindDataViewHolder(VH holder, int position) {
        holder.bind(getDataItem(position));
    }

    /**
     * The provider is applied here, so callers go on with setEventsListener, then
     * setViewHolderFactory, then build.
     */
    public static <T extends IClickable,VH extends BaseViewHolder<T>> EventsListenerStep<T, VH> builder(IDataEndlessAdapterDataProvider<T> dataProvider) {
        return new AdapterBuilder<T, VH>(DEFAULT_PAGE_LOAD_LIMIT).setDataProvider(dataProvider);
    }

    /**
     * Each step interface exposes one setter that returns the next step, so the compiler only
     * allows the calls in this order.
     */
    public interface DataProviderStep<T extends IClickable, VH extends BaseViewHolder<T>>{
        EventsListenerStep<T, VH> setDataProvider(IDataEndlessAdapterDataProvider<T> dataProvider);
    }

    public interface EventsListenerStep<T extends IClickable, VH extends BaseViewHolder<T>> {
        ViewHolderFactoryStep<T, VH> setEventsListener(IDataEndlessAdapterEventsListener eventsListener);
    }

    public interface ViewHolderFactoryStep<T extends IClickable, VH extends BaseViewHolder<T>> {
        FinalAdapterStep<T, VH> setViewHolderFactory(IViewHolderFactory<VH, T> holderFactory);
    }

    public interface FinalAdapterStep<T extends IClickable, VH extends BaseViewHolder<T>> {
        BaseEndlessAdapter<T, VH> build();
    }

    private static class AdapterBuilder<T extends IClickable, VH extends BaseViewHolder<T>> implements DataProviderStep<T, VH>,
            EventsListenerStep<T, VH>, ViewHolderFactoryStep<T, VH>, FinalAdapterStep<T, VH> {

        /**
         * One adapter is created up front and filled in by each step; build returns that same
         * instance without further checks.
         */
        private final BaseEndlessAdapter<T, VH> mAdapter;

        public AdapterBuilder(int pageLoadLimit) {
            mAdapter = new BaseEndlessAdapter<T, VH>(pageLoadLimit, pageLoadLimit);
        }

        @Override
        public EventsListenerStep<T, VH> setDataProvider(IDataEndlessAdapterDataProvider<T> dataProvider) {
            mAdapter.setDataProvider(dataProvider);
            return this;
        }

        @Override
        public ViewHolderFactoryStep<T, VH> setEventsListener(IDataEndlessAdapterEventsListener eventsListener) {
            // Throws IllegalArgumentException here when the listener lacks the required
            // interfaces, which ends the chain.
            mAdapter.setEventsListener(eventsListener);
            return this;
        }

        @Override
        public FinalAdapterStep<T, VH> setViewHolderFactory(IViewHolderFactory<VH, T> holderFactory) {
            mAdapter.setHolderFactory(holderFactory);
            return this;
        }

        @Override
        public BaseEndlessAdapter<T, VH> build() {
            return mAdapter;
        }
    }
}
