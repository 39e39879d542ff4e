/*
 * Defines an agenda list screen type. provideView records the call's extra filters and passes the
 * type and call parameters, in a configuration, to ContentFragment. On the first
 * onAttach(Fragment, ...), that configuration builds one ListPresenter and wires in its data
 * provider, toolbar handler, delegates and a MultiLevelAgendaAdapter, then reuses that presenter
 * on every later attach. initLayoutManager reads the presenter and its parent router, so it must
 * run after that attach. Style objects on the view type turn on hidden search, QR search, a big QR
 * button, refresh on back and a social toolbar.
 */
package co.galtefen.alsma.presentation.model.view.type;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.InstanceManager;
import co.galtefen.alsma.data.model.DisplayType;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.agenda.IItemAgendaItem;
import co.galtefen.alsma.data.model.agenda.MultiLevelAgendaItem;
import co.galtefen.alsma.data.model.form.style.BigQrButtonStyle;
import co.galtefen.alsma.data.model.form.style.HideSearchStyle;
import co.galtefen.alsma.data.model.form.style.RefreshStyle;
import co.galtefen.alsma.data.model.form.style.SocialNetworkStyle;
import co.galtefen.alsma.data.model.form.style.WithQrSearchStyle;
import co.galtefen.alsma.data.model.view.type.BaseViewType;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.response.InstancePreferences;
import co.galtefen.alsma.data.response.MultiLevelAgendaResponse;
import co.galtefen.alsma.data.response.base.IExploreResponse;
import co.galtefen.alsma.data.utils.ContextConcatenation;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.adapter.holder.agenda.MultiLevel.MultiLevelAgendaAdapter;
import co.galtefen.alsma.presentation.controllers.BaseEventsHandler;
import co.galtefen.alsma.presentation.controllers.BasePresenter;
import co.galtefen.alsma.presentation.controllers.ContentPresenter;
import co.galtefen.alsma.presentation.controllers.ListPresenter;
import co.galtefen.alsma.presentation.controllers.delegate.action.MultiLevelAgendaSubmitCalendarActivityDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.action.RefreshOnBackActionDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.add.AddActionDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.connection.DataConnectionDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.data.AgendaChangesWatcher;
import co.galtefen.alsma.presentation.controllers.delegate.data.ListDataFirstAppearAnimationDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.filter.FilterDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.listeners.ClickSetupDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.listeners.ISetupViewHolderDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.load.IEndlessListLoadDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.load.TreeListLoadDelegate;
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
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandlerImpl;
import co.galtefen.alsma.presentation.provider.AgendaExploreDataProvider;
import co.galtefen.alsma.presentation.provider.ExploreDataProvider;
import co.galtefen.alsma.presentation.provider.IExploreDataProvider;
import co.galtefen.alsma.presentation.router.IExplorableRouter;
import co.galtefen.alsma.utils.CollectionsUtils;

import com.annimon.stream.Stream;

import rx.Observable;
import rx.SingleSubscriber;

public class MultiLevelAgendaViewType extends BaseViewType<MultiLevelAgendaResponse> {

    public static final String NAME = "multy_levels_agenda_style_ws_filters";
    /**
     * This class never assigns these three flags; their values reach the list adapter only through
     * the getters below, in provideAdapter.
     */
    private boolean show_speaker;
    private boolean show_brief;
    private boolean show_rates;


    public MultiLevelAgendaViewType() {
    }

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
    public Integer getItemsPerPage() {
        // When the base class has no page size, 100000 is returned, so a whole agenda comes back
        // as one page. A base value of 0 passes through unchanged; the data provider below then
        // ignores it and uses the requested size instead.
        Integer itemsPerPage = super.getItemsPerPage();
        return itemsPerPage == null ? 100000 : itemsPerPage;
    }

    @Override
    public Fragment provideView(Parameters parameters, SingleSubscriber<Boolean> subscriber) {
        // The additional filters go on the view type's own filter list, in place of those the
        // previous call put there, so they do not pile up across calls.
        replaceAddedFilters(parameters.getAdditionalFilters());
        // A fresh configuration is built on each call, and the subscriber travels inside it until
        // the presenter is created on first attach.
        return ContentFragment.newInstance(new ConfigurationImpl(this, parameters, subscriber));
    }

    @Override
    public Class<MultiLevelAgendaResponse> provideExploreResponseClass() {
        return MultiLevelAgendaResponse.class;
    }

    @Override
    public boolean canContainEdit() {
        return false;
    }

    @Override
    public boolean isMultiLingual(ViewState state) {
        // Reported as multilingual in every view state, whatever the state argument is.
        return true;
    }

    /**
     * Holds the presenter for one fragment. Its presenter and data provider are filled in by
     * onAttach(Fragment, ...). The Context overload does nothing, so getPresenter and
     * provideRouter return null until the Fragment overload has run.
     */
    private static class ConfigurationImpl extends BaseConfiguration {
        private final Parameters mParameters;
        private final MultiLevelAgendaViewType mViewType;
        private ListPresenter mPresenter;
        private IExploreDataProvider<? extends IItemAgendaItem> mDataProvider;
        /**
         * Held strongly, so the caller's subscriber stays alive until the presenter gets it.
         */
        private SingleSubscriber<Boolean> mChangesSubscriber;

        ConfigurationImpl(MultiLevelAgendaViewType viewType, Parameters parameters,
                          SingleSubscriber<Boolean> subscriber) {
            mViewType = viewType;
            mParameters = parameters;
            mChangesSubscriber = subscriber;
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
        public void onAttach(Context context, ScreenComponent component, IExplorableRouter router) {
        }

        @Override
        public void onAttach(Fragment fragment, ScreenComponent component, IExplorableRouter router) {
            // The wiring runs once per configuration, so a second attach does not add the
            // delegates or the adapter twice; later attaches only forward to the presenter.
            if (mPresenter == null) {
                mPresenter = providePresenter();
                // The subscriber from provideView is handed to the presenter here, which is why
                // the field keeps it until now.
                mPresenter.setDepartureChangesListener(mChangesSubscriber);

                mDataProvider = provideDataProvider(component);
                mPresenter.setExploreDataProvider(mDataProvider);

                ToolbarHandlerImpl handler = new ToolbarHandlerImpl();
                mPresenter.setToolbarHandler(handler);

                // Delegates go in before the adapter; installListAdapter then adds the load
                // delegate last and sets the presenter as the adapter's progress listener.
                installDelegates(mPresenter);
                installListAdapter(mPresenter);
            }
            // Runs on every attach, the first included, after any wiring above.
            mPresenter.onAttach(fragment, component, router);
        }

        @Override
        protected BaseEventsHandler getEventsHandler() {
            // This configuration has no events handler; the presenter built in onAttach takes that
            // role and also serves as the router.
            return null;
        }

        @Override
        public ContentPresenter getPresenter() {
            return mPresenter;
        }

        @Override
        public LayoutManager initLayoutManager(Context context) {
            SearchViewConfiguration configuration = new SearchViewConfiguration();
            // Search is hidden for good as soon as any style is a HideSearchStyle.
            configuration.setAlwaysHidden(Stream.of(mViewType.getStyles())
                    .filter(x -> x instanceof HideSearchStyle)
                    .findFirst()
                    .isPresent());
            // A WithQrSearchStyle turns on both the QR scan option and its visibility in the
            // search view.
            doOnAvailableStyle(mViewType, style -> {
                configuration.setHasQrScan(true);
                configuration.setIsQrVisible(true);
            }, WithQrSearchStyle.class);
            // The presenter gets the same configuration object that is handed to the layout
            // builder below, and that object may still be changed by the FAB step that follows.
            mPresenter.setSearchViewConfiguration(configuration);

            // Without a BigQrButtonStyle, config stays null and null is what setFABConfig
            // receives. With that style, the FAB is made visible with a click listener that does
            // nothing, and QR scan is also enabled in the search view.
            FABLayoutManager.FABLayoutManagerConfig config = null;
            if (Stream.of(mViewType.getStyles()).filter(x -> x instanceof BigQrButtonStyle).findFirst().isPresent()) {
                config = new FABLayoutManager.FABLayoutManagerConfig(v -> {});
                configuration.setHasQrScan(true);
                config.setVisible(true);
            }
            // The toolbar and the countdown both take the parent router's toolbar style. For a
            // non-root parent, provideToolbarConfiguration yields null, so no toolbar
            // configuration is set.
            ListLayoutManager list = FABLayoutManager.Companion.fabBuilder()
                    .setListConfiguration(provideListConfiguration(context))
                    .setToolbarConfiguration(provideToolbarConfiguration(mPresenter.getParentRouter().getToolbarStyle()))
                    .setSearchViewConfiguration(configuration)
                    .setBackground(getListBackground(context))
                    .setFABConfig(config)
                    .setCountDownConfiguration(CountDownViewConfigurationFactory.createConfig(context, mViewType, mPresenter.getParentRouter().getToolbarStyle()))
                    .build();
            // The list colour comes from the instance preferences, while setBackground above
            // always gets plain white.
            list.setListBgColor(getBgColor());
            return list;
        }

        private int getBgColor() {
            InstancePreferences prefs = InstanceManager.getCurrentInstancePreferences();
            // Falls back to a fixed light grey when no instance preferences are loaded.
            return prefs != null ? prefs.getMainAppBgColor() : Color.parseColor("#eeeeee");
        }

        protected Drawable getListBackground(Context context) {
            return new ColorDrawable(Color.WHITE);
        }

        /**
         * Adds the fixed delegates in this order. Two more are conditional:
         * RefreshOnBackActionDelegate only when a RefreshStyle is present, and
         * InitialSearchDelegate only when the parameters carry an initial search string.
         */
        protected void installDelegates(BasePresenter basePresenter) {
            basePresenter.addDelegate(new AgendaChangesWatcher());
            basePresenter.addDelegate(new AddActionDelegate(mViewType.getNewableViewId()));
            basePresenter.addDelegate(new ListDataFirstAppearAnimationDelegate(1));
            basePresenter.addDelegate(new SearchActionDelegateImpl());
            basePresenter.addDelegate(provideToolbarDelegate());
            basePresenter.addDelegate(new AgendaSearchDelegate());
            basePresenter.addDelegate(new ClickSetupDelegate());
            basePresenter.addDelegate(new MultiLevelAgendaSubmitCalendarActivityDelegate());
            basePresenter.addDelegate(new FilterDelegate(mViewType));
            basePresenter.addDelegate(new QrSearchDelegate());
            basePresenter.addDelegate(new DataConnectionDelegate());

            doOnAvailableStyle(mViewType, style -> basePresenter.addDelegate(new RefreshOnBackActionDelegate()), RefreshStyle.class);

            // An empty string is not null, so it still installs an InitialSearchDelegate.
            if (mParameters.getInitialSearchString() != null) {
                basePresenter.addDelegate(new InitialSearchDelegate(mParameters.getInitialSearchString()));
            }
        }

        /**
         * The same load delegate object is given to the adapter and also added to the presenter's
         * delegates. Here basePresenter and mPresenter are the same object when called from
         * onAttach.
         */
        protected void installListAdapter(ListPresenter basePresenter) {
            IEndlessListLoadDelegate<IItemAgendaItem> loadDelegate = provideListLoadDelegate();
            // An override of provideAdapter must still return a MultiLevelAgendaAdapter, or this
            // cast throws ClassCastException.
            MultiLevelAgendaAdapter adapter = (MultiLevelAgendaAdapter) provideAdapter(loadDelegate);
            adapter.setGeneralProgressListener(mPresenter);
            mPresenter.setAdapter(adapter);
            basePresenter.addDelegate(loadDelegate);

        }

        private IEndlessListLoadDelegate<IItemAgendaItem> provideListLoadDelegate() {
            return new TreeListLoadDelegate<>(mViewType.hasPagination(), false, Integer.MAX_VALUE);
        }

        protected IToolbarDelegate provideToolbarDelegate() {
            ViewState viewState = mParameters.getViewState();
            // The view state must not be null, since switching on a null enum throws
            // NullPointerException. ADD and EDIT get a SelectToolbarDelegate; VIEW and any other
            // state get a ViewToolbarDelegate, with social options only when a SocialNetworkStyle
            // is present.
            switch (viewState) {
                case ADD:
                case EDIT: {
                    return new SelectToolbarDelegate(1);
                }
                case VIEW:
                default: {
                    boolean socialMedia = Stream.of(mViewType.getStyles()).filter(x -> x instanceof SocialNetworkStyle).findFirst().isPresent();
                    return new ViewToolbarDelegate(socialMedia);
                }
            }
        }

        protected ListPresenter providePresenter() {
            return new ListPresenter(mViewType, mParameters);
        }

        private MapLayoutManager.MapConfiguration provideMapConfiguration(MapLayoutManager.IMapReadyListener mapReadyListener) {
            return new MapLayoutManager.MapConfiguration(mapReadyListener);
        }

        private ListConfiguration provideListConfiguration(Context context, RecyclerView.ItemDecoration... decorations) {
            return ListConfiguration.builder()
                    .setLayoutManager(new LinearLayoutManager(context))
                    .setItemDecorations(decorations)
                    .build();
        }

        protected RecyclerView.Adapter provideAdapter(IEndlessListLoadDelegate<? extends IItemAgendaItem> loadDelegate) {
            // Each bound holder goes to every ISetupViewHolderDelegate the presenter holds at bind
            // time. The delegates are looked up per bind rather than captured here, so
            // ClickSetupDelegate and any later additions all take part.
            return new MultiLevelAgendaAdapter(mParameters.getItemId(),
                    loadDelegate,
                    holder -> mPresenter.getDelegates(ISetupViewHolderDelegate.class).forEach(delegate -> delegate.setupViewHolder(holder)),
                    mViewType.isShowSpeaker(),
                    mViewType.isShowBrief(),
                    mViewType.isShowRates());
        }

        @Override
        public IExplorableRouter provideRouter() {
            return mPresenter;
        }

        private ToolbarLayoutManager.ToolbarConfiguration provideToolbarConfiguration(ToolbarLayoutManager.ToolbarStyle style) {
            // Only a root parent router gets a toolbar configuration, built without the second
            // flag; otherwise null reaches the layout builder.
            return mPresenter.getParentRouter().isRoot()? new ToolbarLayoutManager.ToolbarConfiguration(style, false) : null;
        }

        /**
         * Use to force disable cache for resources
         *
         * @return flag to disable cache
         */
        protected boolean isForceDisableCache() {
            // The cache is bypassed in any state other than VIEW.
            return mParameters.getViewState() != ViewState.VIEW;
        }

        private IExploreDataProvider<? extends IItemAgendaItem> provideDataProvider(ScreenComponent component) {
            AlsmSDK alsmSdk = component.getAlsmSdk();
            // An anonymous subclass, used only so that getData can put the view's page size ahead
            // of the size the caller asks for.
            ExploreDataProvider<MultiLevelAgendaItem> dataProvider = new AgendaExploreDataProvider(mViewType, alsmSdk) {

                @Override
                public Observable<? extends IExploreResponse<? extends MultiLevelAgendaItem>> getData(Integer itemsPerPage, int page_index) {
                    // a non-zero page size of the view overrides the requested one; 150 if neither is set
                    if (mViewType.getItemsPerPage() != null && mViewType.getItemsPerPage() != 0) {
                        itemsPerPage = mViewType.getItemsPerPage();
                    }
                    // Example: with no base page size, getItemsPerPage gives 100000, so every
                    // request asks for 100000 items. With a base size of 0 and a null request, 150
                    // is used; with a request of 20, 20 is used. The null check on getItemsPerPage
                    // never succeeds here, since the override above never returns null.
                    return super.getData(itemsPerPage == null ? 150 : itemsPerPage, page_index);
                }
            };
            // An independently newable view gets no item id; otherwise the item id from the
            // parameters is used.
            dataProvider.setItemId(mViewType.isIndependentNewable() ? null : mParameters.getItemId());
            dataProvider.setViewId(mViewType.getViewId());
            dataProvider.setFilterItems(mViewType.getFilters());
            dataProvider.setSelectorId(mViewType.getSelectorId());
            dataProvider.setDisplayType(DisplayType.LIST);
            dataProvider.forceDisableCache(isForceDisableCache());
            // The provider's context merges the call parameters' context with the view type.
            dataProvider.setContext(ContextConcatenation.combineContext(mParameters.getContext(), mViewType));

            return dataProvider;
        }
    }
}
