/*
 * Builds map-based content screens for viewing and for picking a single location. Each entry point
 * first replaces the view type's added filters with the request's additional filters, then wraps a
 * configuration in a ContentFragment. ConfigurationImpl creates one ContentPresenter on the first
 * fragment attach and installs toolbar and search delegates on it. After that, initLayoutManager
 * reads the view type's styles to set up the search view and toolbar, and passes the presenter to
 * the map as its ready listener. PickSingleConfiguration swaps in a selection toolbar and location
 * search, and adds apply and pick delegates that return the chosen item to the caller's
 * subscriber. The fragment must attach before the layout is built, since the presenter is null
 * until then.
 */
package co.galtefen.alsma.presentation.model.view.type;

import android.content.Context;

import androidx.fragment.app.Fragment;

import co.galtefen.alsma.data.model.ICoordinatable;
import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.form.style.HideSearchStyle;
import co.galtefen.alsma.data.model.form.style.SocialNetworkStyle;
import co.galtefen.alsma.data.model.form.style.WithQrSearchStyle;
import co.galtefen.alsma.data.model.view.type.BaseViewType;
import co.galtefen.alsma.data.model.view.type.IPickerViewType;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.response.base.BaseExploreResponse;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.controllers.BaseEventsHandler;
import co.galtefen.alsma.presentation.controllers.BasePresenter;
import co.galtefen.alsma.presentation.controllers.ContentPresenter;
import co.galtefen.alsma.presentation.controllers.delegate.apply.PickMapActionApplyDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.pick.PickMapDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.search.ISearchActionDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.search.InitialSearchDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.search.PickBySearchLocationDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.search.QrSearchDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.search.SearchActionDelegateImpl;
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.IToolbarDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.SelectToolbarDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.ViewToolbarDelegate;
import co.galtefen.alsma.presentation.fragment.content.ContentFragment;
import co.galtefen.alsma.presentation.fragment.content.configuration.BaseConfiguration;
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.MapLayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandler;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandlerImpl;
import co.galtefen.alsma.presentation.router.IExplorableRouter;
import co.galtefen.alsma.utils.CollectionsUtils;

import com.annimon.stream.Stream;

import java.util.List;

import rx.SingleSubscriber;

public class MapViewType extends BaseViewType<BaseExploreResponse<?>>
        implements IPickerViewType<BaseExploreResponse<?>> {

    /**
     * Symbolic name under which this view type is identified.
     */
    public static final String NAME = "map";

    public MapViewType() { }

    @Override
    public Fragment provideView(Parameters parameters, SingleSubscriber<Boolean> resultSubscriber) {
        // Additional filters go on the view type's own filter list, in place of those the previous
        // call put there.
        replaceAddedFilters(parameters.getAdditionalFilters());
        // The configuration keeps a reference to this view type, so later style lookups read this
        // instance's current state.
        return ContentFragment.newInstance(new ConfigurationImpl(this, parameters));
    }

    @Override
    public boolean isMultiLingual(ViewState state) { return false; }

    @Override
    public Class<BaseExploreResponse<?>> provideExploreResponseClass() { return null; }

    @Override
    public boolean canContainEdit() { return false; }

    @Override
    public Fragment pickMultiple(Parameters parameters, List<IItemIdentificable> excluded, List<IItemIdentificable> preselected, int maxItems, SingleSubscriber<List<? extends IItemIdentificable>> subscriber) {
        // Builds the same configuration as provideView, so excluded, preselected, maxItems and
        // subscriber are not passed to the screen.
        replaceAddedFilters(parameters.getAdditionalFilters());
        return ContentFragment.newInstance(new ConfigurationImpl(this, parameters));
    }

    @Override
    public Fragment pickSingle(Parameters parameters, IItemIdentificable preselected, List<IItemIdentificable> excluded, int maxItems, SingleSubscriber<IItemIdentificable> subscriber) {
        replaceAddedFilters(parameters.getAdditionalFilters());
        // Only this path hands the pick arguments on, through PickSingleConfiguration.
        return ContentFragment.newInstance(new PickSingleConfiguration(this, parameters, maxItems, preselected, excluded, subscriber));
    }

    /**
     * Shared configuration for view and multi-pick screens, and base for single pick; subclasses
     * change behaviour through the protected and public hooks.
     */
    private static class ConfigurationImpl extends BaseConfiguration {

        private MapViewType mViewType;
        private final Parameters mParameters;
        /**
         * Null until the first onAttach(Fragment, ...); kept afterwards, so later reattaches reuse
         * the same presenter and its delegates.
         */
        private ContentPresenter mPresenter;
        private LayoutManager mLayoutManager;

        public ConfigurationImpl(MapViewType viewType, Parameters parameters) {
            mViewType = viewType;
            mParameters = parameters;
        }

        @Override
        public IViewType getViewType() { return mViewType; }

        @Override
        public void onAttach(Context context, ScreenComponent component, IExplorableRouter parentRouter) {

        }

        @Override
        public void onAttach(Fragment fragment, ScreenComponent screenComponent, IExplorableRouter parentRouter) {
            // Creating the presenter only once stops delegates from being installed twice when the
            // fragment attaches again.
            if (mPresenter == null) {
                mPresenter = new ContentPresenter(mViewType, mParameters);
                installDelegates(mPresenter);
            }
            mPresenter.onAttach(fragment, screenComponent, parentRouter);
        }

        @Override
        protected BaseEventsHandler getEventsHandler() { return null; }

        @Override
        public ContentPresenter getPresenter() { return mPresenter; }

        /**
         * Needs onAttach(Fragment, ...) to have run first: mPresenter is dereferenced below and
         * would throw a NullPointerException while still null.
         */
        @Override
        public LayoutManager initLayoutManager(Context context) {
            SearchViewConfiguration searchConfiguration = new SearchViewConfiguration();
            // The search view is always hidden if any style on the view type is a HideSearchStyle.
            searchConfiguration.setAlwaysHidden(Stream.of(mViewType.getStyles())
                    .filter(s -> s instanceof HideSearchStyle).findFirst().isPresent());
            // The callback passed with WithQrSearchStyle.class turns on both QR scanning and QR
            // visibility together.
            doOnAvailableStyle(mViewType, style -> {
                searchConfiguration.setHasQrScan(true);
                searchConfiguration.setIsQrVisible(true);
            }, WithQrSearchStyle.class);
            mPresenter.setSearchViewConfiguration(searchConfiguration);

            ToolbarHandlerImpl toolbarHandler = new ToolbarHandlerImpl();

            // The toolbar style comes from the presenter's parent router.
            // provideToolbarConfiguration does not use the handler, so the handler reaches the
            // presenter only through the next line.
            ToolbarLayoutManager.ToolbarConfiguration toolbarConfig = provideToolbarConfiguration(toolbarHandler, mPresenter.getParentRouter().getToolbarStyle());
            mPresenter.setToolbarHandler(toolbarHandler);

            mLayoutManager = MapLayoutManager.builder().setToolbarConfiguration(toolbarConfig).setSearchViewConfiguration(searchConfiguration)
                    .setMapConfiguration(provideMapConfiguration(mPresenter)).build();
            return mLayoutManager;
        }

        private ToolbarLayoutManager.ToolbarConfiguration provideToolbarConfiguration(ToolbarHandler toolbarHandler, ToolbarLayoutManager.ToolbarStyle toolbarStyle) {
            // The toolbar handler argument is ignored; only the style and a fixed false flag go
            // into the configuration.
            return new ToolbarLayoutManager.ToolbarConfiguration(toolbarStyle, false);
        }

        /**
         * Protected hook so subclasses can supply a different map configuration for the same
         * listener.
         */
        protected MapLayoutManager.MapConfiguration provideMapConfiguration(MapLayoutManager.IMapReadyListener listener) {
            return new MapLayoutManager.MapConfiguration(listener);
        }

        @Override
        public String getScreenName() {
            return mViewType.getViewSymbolicName();
        }

        /**
         * Delegates are added in order: toolbar, search, QR search, then the optional initial
         * search. PickSingleConfiguration calls this first and then appends its own delegates.
         */
        protected void installDelegates(BasePresenter presenter) {
            presenter.addDelegate(provideToolbarDelegate());
            presenter.addDelegate(getSearchDelegate());
            presenter.addDelegate(new QrSearchDelegate());
            // Added only for a non-null initial search string; an empty string still installs the
            // delegate.
            if (mParameters.getInitialSearchString() != null) {
                presenter.addDelegate(new InitialSearchDelegate(mParameters.getInitialSearchString()));
            }
        }

        /**
         * Overridable, so installDelegates adds whatever search delegate a subclass returns.
         */
        public ISearchActionDelegate getSearchDelegate() { return new SearchActionDelegateImpl(); }

        protected IToolbarDelegate provideToolbarDelegate() {
            // Social controls show when any style on the view type is a SocialNetworkStyle.
            boolean isSocialVisible = Stream.of(mViewType.getStyles())
                    .filter(s -> s instanceof SocialNetworkStyle).findFirst().isPresent();
            return new ViewToolbarDelegate(isSocialVisible);
        }

        @Override
        public IExplorableRouter provideRouter() {
            // The presenter doubles as the router, so this returns null before the first fragment
            // attach.
            return mPresenter;
        }



    }

    /**
     * Single-location pick screen: reuses the map setup but swaps the toolbar and search delegates
     * and adds delegates that deliver the pick.
     */
    private static class PickSingleConfiguration extends ConfigurationImpl {

        /**
         * Held strongly, so the caller's subscriber stays alive until the apply delegate gets it.
         */
        private final SingleSubscriber<IItemIdentificable> mSubscriber;

        private final List<IItemIdentificable> mExcluded;
        /**
         * Holds the preselected item only when it has coordinates; otherwise null.
         */
        private final ICoordinatable mPreselected;
        /**
         * Despite its name, holds the maxItems given to pickSingle; it is only passed to
         * SelectToolbarDelegate.
         */
        private final int mMinimum;

        public PickSingleConfiguration(MapViewType viewType, Parameters parameters, int maxItems, IItemIdentificable preselected, List<IItemIdentificable> excluded, SingleSubscriber<IItemIdentificable> subscriber) {
            super(viewType, parameters);
            mMinimum = maxItems;
            // For example, a preselected item that is not an ICoordinatable ends up as null here,
            // so PickMapDelegate starts with no preselection.
            mPreselected = preselected != null && preselected instanceof ICoordinatable ? (ICoordinatable) preselected : null;
            mExcluded = excluded;
            mSubscriber = subscriber;
        }

        @Override
        protected IToolbarDelegate provideToolbarDelegate() {
            // Replaces the view toolbar, so the social-style check in the parent is skipped for
            // pick screens.
            return new SelectToolbarDelegate(mMinimum);
        }

        @Override
        protected void installDelegates(BasePresenter presenter) {
            super.installDelegates(presenter);
            // The caller's subscriber reaches the screen only through this apply delegate.
            presenter.addDelegate(new PickMapActionApplyDelegate(mSubscriber));
            presenter.addDelegate(new PickMapDelegate(mPreselected));
            presenter.addDelegate(new PickBySearchLocationDelegate());
        }

        @Override
        public ISearchActionDelegate getSearchDelegate() {
            // Replaces the generic search action with a location search for picking.
            return new PickBySearchLocationDelegate();
        }
    }
}
