/*
 * Builds the screen for a two-level agenda list with filters. provideView wraps a
 * ConfigurationImpl in a ContentFragment. On the first attach, that configuration creates a
 * ListPresenter, an ExploreDataProvider and a TwoLevelsAgendaAdapter and wires them together.
 * initLayoutManager then reads the view type's styles to set up search, QR scanning, the FAB, the
 * toolbar and the presenter delegates before it builds the list layout. initLayoutManager
 * dereferences mPresenter, so onAttach must run first. Rows are drawn as root or child holders
 * depending on whether each agenda item has a parent.
 */
package co.galtefen.alsma.presentation.model.view.type;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.InstanceManager;
import co.galtefen.alsma.data.model.DisplayType;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.agenda.IItemAgendaItem;
import co.galtefen.alsma.data.model.form.style.BigQrButtonStyle;
import co.galtefen.alsma.data.model.form.style.HideSearchStyle;
import co.galtefen.alsma.data.model.form.style.RefreshStyle;
import co.galtefen.alsma.data.model.form.style.SocialNetworkStyle;
import co.galtefen.alsma.data.model.form.style.WithQrSearchStyle;
import co.galtefen.alsma.data.model.view.type.BaseViewType;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.request.models.ExploreRequest;
import co.galtefen.alsma.data.response.InstancePreferences;
import co.galtefen.alsma.data.response.TwoLevelsAgendaResponse;
import co.galtefen.alsma.data.response.base.IExploreResponse;
import co.galtefen.alsma.data.utils.ContextConcatenation;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.adapter.holder.agenda.AgendaRootViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.agenda.TwoLevelsAgendaAdapter;
import co.galtefen.alsma.presentation.adapter.holder.agenda.TwoLevelsChildViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.base.IViewHolderFactory;
import co.galtefen.alsma.presentation.controllers.BaseEventsHandler;
import co.galtefen.alsma.presentation.controllers.BasePresenter;
import co.galtefen.alsma.presentation.controllers.ContentPresenter;
import co.galtefen.alsma.presentation.controllers.ListPresenter;
import co.galtefen.alsma.presentation.controllers.delegate.action.RefreshOnBackActionDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.add.AddActionDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.connection.DataConnectionDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.data.AgendaChangesWatcher;
import co.galtefen.alsma.presentation.controllers.delegate.data.ListDataFirstAppearAnimationDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.filter.FilterDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.search.AgendaSearchDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.search.InitialSearchDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.search.QrSearchDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.search.SearchActionDelegateImpl;
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.IToolbarDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.SelectToolbarDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.ViewToolbarDelegate;
import co.galtefen.alsma.presentation.fragment.content.ContentFragment;
import co.galtefen.alsma.presentation.fragment.content.configuration.BaseConfiguration;
import co.galtefen.alsma.presentation.fragment.content.layout.FABLayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.ListLayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.MapLayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.list.CountDownViewConfigurationFactory;
import co.galtefen.alsma.presentation.fragment.list.ListConfiguration;
import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration;
import co.galtefen.alsma.presentation.fragment.list.adapter.data.IDataEndlessAdapterDataProvider;
import co.galtefen.alsma.presentation.fragment.list.adapter.endless.EndlessAdapter;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandler;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandlerImpl;
import co.galtefen.alsma.presentation.provider.ExploreDataProvider;
import co.galtefen.alsma.presentation.provider.IExploreDataProvider;
import co.galtefen.alsma.presentation.router.IExplorableRouter;
import co.galtefen.alsma.utils.ResourcesUtils;

import com.annimon.stream.Stream;

import rx.Observable;
import rx.SingleSubscriber;

/**
 * Two-level agenda view type that uses FilterDelegate for filtering.
 */
public class TwoLevelsAgendaVsFiltersViewType extends BaseViewType<TwoLevelsAgendaResponse> {

    public static final String NAME = "two_levels_agenda_style_ws_filters";

    /**
     * These display flags are passed unchanged to the TwoLevelsAgendaAdapter constructor in
     * provideAdapter. No code in this class assigns them, so they stay at Java's default of false
     * unless set by other means.
     */
    private boolean show_speaker;
    private boolean show_brief;
    private boolean show_rates;

    public boolean isShowSpeaker() {
        return show_speaker;
    }

    public boolean isShowBrief() {
        return show_brief;
    }

    public boolean isShowRates() {
        return show_rates;
    }

    @Override
    public Fragment provideView(Parameters parameters,
                                final SingleSubscriber<Boolean> changesSubscriber) {
        // Pass-through filters are appended to this view type's own filter list, replacing those
        // from the previous call; the same list is later given to the data provider and FilterDelegate.
        replaceAddedFilters(parameters.getPassThroughFilters());
        // Each call builds a fresh configuration, so every fragment gets its own presenter,
        // adapter and data provider.
        return ContentFragment.newInstance(new ConfigurationImpl(this, parameters, changesSubscriber));
    }

    @Override
    public Class<TwoLevelsAgendaResponse> provideExploreResponseClass() {
        return TwoLevelsAgendaResponse.class;
    }

    @Override
    public boolean canContainEdit() {
        return false;
    }

    /**
     * The view state is ignored; this view type reports itself as multilingual in every state.
     */
    @Override
    public boolean isMultiLingual(ViewState state) {
        return true;
    }

    /**
     * Holds the per-fragment objects. The unchecked suppression covers the adapter cast in
     * onAttach and the raw Observable built in provideDataProvider.
     */
    @SuppressWarnings("unchecked")
    private static class ConfigurationImpl extends BaseConfiguration {

        private final TwoLevelsAgendaVsFiltersViewType mViewType;
        private final Parameters mParameters;
        /**
         * mPresenter and mDataProvider are null until the first onAttach creates them; later
         * attaches reuse them.
         */
        private ListPresenter mPresenter;
        private IExploreDataProvider<IItemAgendaItem> mDataProvider;
        /**
         * Held strongly, so the caller's subscriber stays alive until the presenter gets it.
         */
        private SingleSubscriber<Boolean> mChangesSubscriber;

        ConfigurationImpl(TwoLevelsAgendaVsFiltersViewType mType, Parameters parameters,
                          final SingleSubscriber<Boolean> changesSubscriber) {
            mViewType = mType;
            mParameters = parameters;
            mChangesSubscriber = changesSubscriber;
        }

        @Override
        public String getScreenName() {
            return mViewType.getViewSymbolicName();
        }

        @Override
        public IViewType getViewType() {
            return mViewType;
        }

        @Override
        public void onAttach(Fragment fragment, ScreenComponent component, IExplorableRouter router) {
            // This setup runs only on the first attach, so the presenter keeps its adapter and
            // provider across re-attaches; mPresenter.onAttach still runs on every attach. The
            // changes listener is set before the adapter and provider are attached.
            if (mPresenter == null) {
                mPresenter = providePresenter();
                mPresenter.setDepartureChangesListener(mChangesSubscriber);

                mDataProvider = provideDataProvider(component);
                // The cast assumes provideAdapter returns an EndlessAdapter; a subclass override
                // that returns any other adapter would throw ClassCastException here.
                EndlessAdapter adapter = (EndlessAdapter) provideAdapter(
                        mDataProvider
                );
                // The presenter listens to the adapter's overall loading progress.
                adapter.setGeneralProgressListener(mPresenter);
                mPresenter.setAdapter(adapter);
                mPresenter.setExploreDataProvider(mDataProvider);
            }
            mPresenter.onAttach(fragment, component, router);
        }

        /**
         * Only the Fragment overload wires up the presenter; this Context overload does nothing.
         */
        @Override
        public void onAttach(Context context, ScreenComponent component, IExplorableRouter router) {

        }

        private int getBgColor() {
            InstancePreferences prefs = InstanceManager.getCurrentInstancePreferences();
            // Falls back to the fixed colour when no instance preferences are available.
            return prefs != null ? prefs.getMainAppBgColor() : Color.parseColor("#eeeeee");
        }

        protected boolean isForceDisableCache() {
            // Caching is allowed only in the VIEW state; in ADD, EDIT or any other state,
            // provideDataProvider forces the cache off.
            return mParameters.getViewState() != ViewState.VIEW;
        }

        @Override
        public ContentPresenter getPresenter() {
            // Returns null before the first onAttach.
            return mPresenter;
        }

        @Override
        protected BaseEventsHandler getEventsHandler() {
            return null;
        }

        @Override
        public LayoutManager initLayoutManager(Context context) {
            // Requires onAttach to have run, because mPresenter is used directly. The search
            // configuration and toolbar handler go to the presenter, and the delegates are
            // installed, before the layout is built.
            SearchViewConfiguration searchConfig = new SearchViewConfiguration();
            // Search is always hidden if any style is a HideSearchStyle; without one it stays
            // visible.
            searchConfig.setAlwaysHidden(
                    Stream.of(mViewType.getStyles())
                            .filter(s -> s instanceof HideSearchStyle)
                            .findFirst().isPresent());

            // Trigger QR Search visibilities due to WithQrSearchStyle
            doOnAvailableStyle(mViewType, s -> {
                searchConfig.setHasQrScan(true);
                searchConfig.setIsQrVisible(true);
            }, WithQrSearchStyle.class);

            mPresenter.setSearchViewConfiguration(searchConfig);
            ToolbarHandlerImpl handler = new ToolbarHandlerImpl();
            mPresenter.setToolbarHandler(handler);
            installDelegates(mPresenter);

            // fabConfig stays null, and the builder receives null, unless a BigQrButtonStyle is
            // present.
            FABLayoutManager.FABLayoutManagerConfig fabConfig = null;
            if (Stream.of(mViewType.getStyles())
                    .filter(f -> f instanceof BigQrButtonStyle)
                    .findFirst().isPresent()) {
                fabConfig = new FABLayoutManager.FABLayoutManagerConfig(v -> {
                });
                // BigQrButtonStyle turns on QR scanning in the search configuration but, unlike
                // WithQrSearchStyle, does not set QR visibility.
                searchConfig.setHasQrScan(true);
                fabConfig.setVisible(true);
            }

            // The countdown and toolbar settings both use the parent router's toolbar style. The
            // toolbar configuration is null when the parent router is not root.
            ListLayoutManager listLayoutManager = FABLayoutManager.Companion.fabBuilder()
                    .setCountDownConfiguration(
                            CountDownViewConfigurationFactory.createConfig(
                                    context, mViewType,
                                    mPresenter.getParentRouter().getToolbarStyle()))
                    .setFABConfig(fabConfig)
                    .setListConfiguration(provideListConfiguration(context))
                    .setToolbarConfiguration(provideToolbarConfiguration(handler, mPresenter.getParentRouter().getToolbarStyle()))
                    .setSearchViewConfiguration(searchConfig)
                    .setBackground(getListBackground(context))
                    .build();
            // The list background colour comes from instance preferences, or the grey fallback in
            // getBgColor.
            listLayoutManager.setListBgColor(getBgColor());
            return listLayoutManager;
        }

        protected Drawable getListBackground(Context context) {
            return new ColorDrawable(ResourcesUtils.getColorCompat(context, R.color.list_layout_bg_color));
        }

        /**
         * Delegates are added in a fixed order. RefreshOnBackActionDelegate is added only when a
         * RefreshStyle exists. InitialSearchDelegate is added whenever the initial search string
         * is non-null, including when it is empty.
         */
        protected void installDelegates(BasePresenter presenter) {
            presenter.addDelegate(new AgendaChangesWatcher());
            presenter.addDelegate(new AddActionDelegate(mViewType.getNewableViewId()));
            presenter.addDelegate(new ListDataFirstAppearAnimationDelegate(1));
            presenter.addDelegate(new SearchActionDelegateImpl());
            presenter.addDelegate(provideToolbarDelegate());
            presenter.addDelegate(new AgendaSearchDelegate());
            presenter.addDelegate(new FilterDelegate(mViewType));
            presenter.addDelegate(new DataConnectionDelegate());
            // Explicitly add RefreshOnBackActionDelegate due to RefreshStyle
            doOnAvailableStyle(mViewType, s -> presenter.addDelegate(new RefreshOnBackActionDelegate()),
                    RefreshStyle.class);

            presenter.addDelegate(new QrSearchDelegate());
            if (mParameters.getInitialSearchString() != null) {
                presenter.addDelegate(new InitialSearchDelegate(mParameters.getInitialSearchString()));
            }
        }

        /**
         * ADD and EDIT states get a selection toolbar. Every other state, VIEW included, gets a
         * view toolbar, flagged as social when any style is a SocialNetworkStyle.
         */
        protected IToolbarDelegate provideToolbarDelegate() {
            switch (mParameters.getViewState()) {
                case ADD:
                case EDIT:
                    return new SelectToolbarDelegate(1);
                default:
                    boolean isSocial = Stream.of(mViewType.getStyles())
                            .filter(f -> f instanceof SocialNetworkStyle)
                            .findFirst().isPresent();
                    return new ViewToolbarDelegate(isSocial);
            }
        }

        /**
         * Overridable factory; onAttach calls it exactly once per configuration.
         */
        protected ListPresenter providePresenter() {
            return new ListPresenter(mViewType, mParameters);
        }

        private MapLayoutManager.MapConfiguration provideMapConfiguration(MapLayoutManager.IMapReadyListener listener) {
            return new MapLayoutManager.MapConfiguration(listener);
        }

        private ListConfiguration provideListConfiguration(Context context) {
            return ListConfiguration.builder()
                    .setLayoutManager(new LinearLayoutManager(context))
                    .build();
        }

        /**
         * Builds the agenda adapter from the view type's three display flags and attaches a holder
         * factory and the shared data provider.
         */
        protected RecyclerView.Adapter provideAdapter(IDataEndlessAdapterDataProvider<IItemAgendaItem> provider) {
            TwoLevelsAgendaAdapter mAgendaAdapter = new TwoLevelsAgendaAdapter(
                    mViewType.isShowSpeaker(),
                    mViewType.isShowBrief(),
                    mViewType.isShowRates());
            mAgendaAdapter.setHolderFactory(new IViewHolderFactory<BaseViewHolder<IItemAgendaItem>,
                    IItemAgendaItem>() {
                @Override
                public int getViewType(IItemAgendaItem item) {
                    // An item with a parent is shown as a child row; an item without one is shown
                    // as a root row.
                    return item.hasParent() ? TwoLevelsChildViewHolder.getViewType() :
                            AgendaRootViewHolder.getViewType();
                }

                @Override
                public BaseViewHolder<IItemAgendaItem> provideViewHolder(ViewGroup parent,
                                                                         int viewType) {
                    // Any view type other than the root id produces a child holder.
                    return viewType == AgendaRootViewHolder.getViewType() ?
                            AgendaRootViewHolder.newInstance(parent) :
                            TwoLevelsChildViewHolder.newInstance(parent);
                }
            });
            mAgendaAdapter.setDataProvider(provider);
            return mAgendaAdapter;
        }

        @Override
        public IExplorableRouter provideRouter() {
            return mPresenter;
        }

        private ToolbarLayoutManager.ToolbarConfiguration provideToolbarConfiguration(ToolbarHandler toolbarHandler, ToolbarLayoutManager.ToolbarStyle style) {
            // A toolbar configuration is returned only when the parent router is root; otherwise
            // null is returned and no toolbar is configured.
            if (mPresenter.getParentRouter().isRoot())
                return new ToolbarLayoutManager.ToolbarConfiguration(style, false);
            return null;
        }

        /**
         * The provider sends pages to the SDK itself only when a positive page size is set; in
         * every other case it uses the inherited behaviour.
         */
        private IExploreDataProvider<IItemAgendaItem> provideDataProvider(ScreenComponent component) {
            AlsmSDK alsmSdk = component.getAlsmSdk();
            ExploreDataProvider<IItemAgendaItem> provider = new ExploreDataProvider<IItemAgendaItem>(mViewType, alsmSdk) {
                @Override
                public Observable<? extends IExploreResponse<? extends IItemAgendaItem>> getData(Integer selectorId, int page) {
                    // A null or zero items-per-page value falls back to the superclass request.
                    if (mViewType.getItemsPerPage() == null || mViewType.getItemsPerPage() == 0)
                        return super.getData(selectorId, page);
                    Observable observable = mAlsmSDK.explore(mViewType, ExploreRequest.newBuilder(mSelectorId)
                            .page(page == 0 ? null : page)
                            .limit(mViewType.getItemsPerPage())
                            .itemId(mItemId)
                            .setViewId(mViewId)
                            .setContext(mContext)
                            .setLastTreeItemId(mLastItem)
                            .setDisplayType(mDisplayType)
                            .setFilters(mFilterItems)
                            .searchItem(mSearchData)
                            .setLanguageId(mLanguageId)
                            .cacheResponse(shouldCache && !isCacheForceDisabled, lifeSpan)
                            .build()).toObservable();
                    // The transformer is applied only when one is set; otherwise the raw
                    // observable is returned.
                    return mTransformer != null
                            ? observable.compose(mTransformer)
                            : observable;
                }
            };

            // Uses isForceDisableCache, so only the VIEW state allows caching.
            provider.forceDisableCache(isForceDisableCache());
            // Independent newable view types send no item id; all others send the item id from the
            // parameters.
            provider.setItemId(mViewType.isIndependentNewable() ? null : mParameters.getItemId());
            provider.setViewId(mViewType.getViewId());
            // This is the view type's own filter list, which holds the pass-through filters added
            // in provideView.
            provider.setFilterItems(mViewType.getFilters());
            provider.setSelectorId(mViewType.getSelectorId());
            provider.setDisplayType(DisplayType.LIST);
            // setting up the context path data
            provider.setContext(ContextConcatenation.combineContext(
                    mParameters.getContext(),
                    mViewType)
            );
            return provider;
        }

    }

}
