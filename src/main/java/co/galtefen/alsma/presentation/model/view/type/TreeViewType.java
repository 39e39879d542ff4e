/*
 * Builds tree-list screens for a view type. Each public entry point first replaces the view type's
 * added filters with the caller's extra filters, then wraps one of six configuration classes in a
 * ContentFragment. A configuration only stores its arguments until the fragment attaches. On the
 * first onAttach it creates a ListPresenter and wires into it a data provider, a toolbar handler,
 * a chain of delegates and a TreeAdapter; initLayoutManager later reads that presenter to build
 * the search, FAB and toolbar layout. Subclasses change the result by overriding the protected
 * hooks the base calls in that fixed order, so browsing, nested form lists, and online and offline
 * picking all share one pipeline.
 */
package co.galtefen.alsma.presentation.model.view.type;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.InstanceManager;
import co.galtefen.alsma.data.model.DefaultOfflineExploreData;
import co.galtefen.alsma.data.model.DisplayType;
import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.data.model.TreeItem;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.form.field.IFormFieldModel;
import co.galtefen.alsma.data.model.form.style.BigQrButtonStyle;
import co.galtefen.alsma.data.model.form.style.ClickToSelectStyle;
import co.galtefen.alsma.data.model.form.style.DirectlyDownload;
import co.galtefen.alsma.data.model.form.style.HideSearchStyle;
import co.galtefen.alsma.data.model.form.style.RefreshStyle;
import co.galtefen.alsma.data.model.form.style.SocialNetworkStyle;
import co.galtefen.alsma.data.model.form.style.WithQrSearchStyle;
import co.galtefen.alsma.data.model.view.type.BaseViewType;
import co.galtefen.alsma.data.model.view.type.INestedViewType;
import co.galtefen.alsma.data.model.view.type.IOfflinePickerViewType;
import co.galtefen.alsma.data.model.view.type.IPickerViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.response.InstancePreferences;
import co.galtefen.alsma.data.response.TreeExploreResponse;
import co.galtefen.alsma.data.utils.ContextConcatenation;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.adapter.base3.ListEndlessAdapter;
import co.galtefen.alsma.presentation.adapter.holder.base.IViewHolderFactory;
import co.galtefen.alsma.presentation.adapter.tree.TreeAdapter;
import co.galtefen.alsma.presentation.adapter.tree.TreeViewHolder;
import co.galtefen.alsma.presentation.controllers.BaseEventsHandler;
import co.galtefen.alsma.presentation.controllers.BasePresenter;
import co.galtefen.alsma.presentation.controllers.ListPresenter;
import co.galtefen.alsma.presentation.controllers.delegate.action.DirectlyDownloadDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.action.RefreshOnBackActionDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.action.SubmitCalendarActivityDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.add.AddActionDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.add.IAddActionDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.add.ListAddActionDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.apply.IApplyDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.apply.ListAddApplyDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.apply.MultiplePickActionApplyDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.apply.NestedViewListAddApplyDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.apply.SinglePickActionApplyDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.connection.DataConnectionDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.data.ExcludedRemoveDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.data.ListDataFirstAppearAnimationDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.delete.DeleteItemDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.listeners.ClickSetupDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.listeners.ClickToSelectHandler;
import co.galtefen.alsma.presentation.controllers.delegate.listeners.DeleteSetupDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.listeners.ISetupViewHolderDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.listeners.PickSetupDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.load.IEndlessListLoadDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.load.TreeListLoadDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.nested.NestedConnectionDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.pick.MultiplePickChangeDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.pick.SinglePickChangeDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.search.InitialSearchDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.search.QrSearchDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.search.SearchActionDelegateImpl;
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.FormToolbarDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.IToolbarDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.SelectToolbarDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.ViewToolbarDelegate;
import co.galtefen.alsma.presentation.fragment.content.ContentFragment;
import co.galtefen.alsma.presentation.fragment.content.configuration.BaseConfiguration;
import co.galtefen.alsma.presentation.fragment.content.layout.FABLayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.ListLayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.list.CountDownViewConfigurationFactory;
import co.galtefen.alsma.presentation.fragment.list.ListConfiguration;
import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration;
import co.galtefen.alsma.presentation.fragment.list.adapter.endless.EndlessAdapter;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandlerImpl;
import co.galtefen.alsma.presentation.provider.ExploreDataProvider;
import co.galtefen.alsma.presentation.provider.IExploreDataProvider;
import co.galtefen.alsma.presentation.provider.NestedExploreDataProvider;
import co.galtefen.alsma.presentation.provider.OfflineExploreDataProvider;
import co.galtefen.alsma.presentation.router.IExplorableRouter;
import co.galtefen.alsma.utils.CollectionsUtils;
import co.galtefen.alsma.utils.ResourcesUtils;

import com.annimon.stream.Stream;

import java.util.Collections;
import java.util.List;

import rx.SingleSubscriber;

/**
 * View type for tree explore responses that can act as a full list, a list embedded in a form
 * field, or an online or offline picker. Configurations read filters from this shared instance
 * only when they attach, so the filters in effect then are those set by the most recent
 * entry-point call.
 */
public class TreeViewType extends BaseViewType<TreeExploreResponse>
        implements IPickerViewType<TreeExploreResponse>,
                    INestedViewType<TreeExploreResponse>,
                    IOfflinePickerViewType<TreeItem, TreeExploreResponse> {

    public static final String NAME = "tree";

    /**
     * Builds the plain list screen. The changes subscriber is handed only to this configuration,
     * which gives it to the presenter as its departure-changes listener.
     */
    @Override
    public Fragment provideView(Parameters parameters, SingleSubscriber<Boolean> changesConsumer) {
        // Extra filters go on the filter list owned by this view type, which the data provider
        // and the click setup later read, in place of those the previous call put there.
        replaceAddedFilters(parameters.getAdditionalFilters());

        return ContentFragment.newInstance(new ConfigurationImpl(this, parameters, changesConsumer));
    }

    /**
     * Opens a multiple-selection list. selectMinimum becomes the select toolbar's minimum, and the
     * subscriber is handed to MultiplePickActionApplyDelegate.
     */
    @Override
    public Fragment pickMultiple(Parameters parameters, List<IItemIdentificable> preselected,
                                 List<IItemIdentificable> excluded,
                                 int selectMinimum,
                                 SingleSubscriber<List<? extends IItemIdentificable>> subscriber) {
        // Extra filters as in provideView. The excluded list is not passed on in this mode.
        replaceAddedFilters(parameters.getAdditionalFilters());

        return ContentFragment.newInstance(new MultiplePickConfiguration(this, parameters, preselected, selectMinimum, subscriber));
    }

    /**
     * Builds the list embedded in a form field. The field model drives its toolbar, its add
     * target, the ids given to its apply delegate and the optional direct-download delegate.
     */
    @Override
    public Fragment provideNestedView(IFormFieldModel formFieldModel,
                                      Parameters parameters) {
        // Extra filters as in provideView. The nested configuration picks them up through the
        // data provider it builds.
        replaceAddedFilters(parameters.getAdditionalFilters());
        return ContentFragment.newInstance(new NestedConfiguration(this, parameters, formFieldModel));
    }

    /**
     * The supplied data is not used. The call reduces to the two-argument form, so the nested
     * screen loads through its own provider like any other nested list.
     */
    @Override
    public Fragment provideNestedView(IFormFieldModel formFieldModel,
                                      TreeExploreResponse data,
                                      Parameters parameters) {
        return provideNestedView(formFieldModel, parameters);
    }

    /**
     * Single-selection picker. Unlike pickMultiple it keeps the excluded list, which goes to
     * ExcludedRemoveDelegate. The preselected item is wrapped in a one-element list for the change
     * delegate.
     */
    @Override
    public Fragment pickSingle(Parameters parameters, IItemIdentificable preselected, List<IItemIdentificable> excluded, int selectMinimum, SingleSubscriber<IItemIdentificable> subscriber) {
        // Extra filters as in provideView.
        replaceAddedFilters(parameters.getAdditionalFilters());

        return ContentFragment.newInstance(new SinglePickConfiguration(this, parameters, preselected, excluded, selectMinimum, subscriber));
    }

    /**
     * Builds a single picker over an in-memory list instead of the network. The data must not be
     * null, because the configuration reads its size when the fragment attaches. The toolbar
     * minimum is fixed at 1 and no caller value is taken.
     */
    @Override
    public <T extends List<? extends TreeItem>> Fragment provideOfflineSinglePick(Parameters parameters, T data, IItemIdentificable preselected, SingleSubscriber<IItemIdentificable> subscriber) {
        // Extra filters are still put on the list even though the offline configuration replaces
        // the data provider that would read them.
        replaceAddedFilters(parameters.getAdditionalFilters());

        return ContentFragment.newInstance(new OfflineSinglePickConfiguration(this, parameters, preselected, subscriber, data));
    }

    /**
     * Offline counterpart of pickMultiple without a minimum parameter. The configuration fixes the
     * select toolbar minimum at 0, and data must not be null for the same reason as in the offline
     * single picker.
     */
    @Override
    public <T extends List<? extends TreeItem>> Fragment provideOfflineMultiplePick(Parameters parameters, T data, List<IItemIdentificable> preselected, SingleSubscriber<List<? extends IItemIdentificable>> changeSubscriber) {
        replaceAddedFilters(parameters.getAdditionalFilters());

        return ContentFragment.newInstance(new OfflineMultiplePickConfiguration(this, parameters, preselected, changeSubscriber, data));
    }

    /**
     * Base configuration for the plain tree list and the template the other five configurations
     * extend. onAttach drives a fixed sequence of protected hooks, so a subclass changes behaviour
     * by overriding a hook rather than the sequence. The view state decides much of the result.
     * VIEW gives a view toolbar and a cacheable provider, ADD and EDIT give a select toolbar with
     * the cache disabled, and EDIT also drops the search view.
     */
    private static class ConfigurationImpl extends BaseConfiguration {

        final TreeViewType        mViewType;
        final Parameters          mParameters;
        private final SingleSubscriber<Boolean> mChangesSubscriber;
        /**
         * Created on the first onAttach and reused on later attaches, so delegates and the adapter
         * are installed once per configuration. It is null until then.
         */
        private       ListPresenter mPresenter;
        private       TreeAdapter.TreeAdapterDataProvider mDataProvider;

        ConfigurationImpl(TreeViewType viewType, Parameters parameters, SingleSubscriber<Boolean> changesSubscriber) {
            mViewType = viewType;
            mParameters = parameters;
            mChangesSubscriber = changesSubscriber;
        }

        /**
         * The screen name is the view type's symbolic name. Nested lists override this and return
         * null.
         */
        @Override
        public String getScreenName() {
            return mViewType.getViewSymbolicName();
        }

        /**
         * Setup order matters. installDelegates runs before installListAdapter, so every
         * ISetupViewHolderDelegate is already registered when the adapter starts creating holders.
         * The load delegate is then registered after all the others. A later attach skips the
         * setup block and only forwards the call to the existing presenter.
         */
        @Override
        public void onAttach(Fragment fragment, ScreenComponent component, IExplorableRouter router) {
            if (mPresenter == null) {
                mPresenter = providePresenter();
                // The pick and nested subclasses always pass null to the constructor.
                mPresenter.setDepartureChangesListener(mChangesSubscriber);
                mPresenter.setExploreDataProvider(provideDataProvider(component));
                mPresenter.setToolbarHandler(new ToolbarHandlerImpl());
                installDelegates(mPresenter, fragment.getContext());
                installListAdapter(mPresenter);
            }
            mPresenter.onAttach(fragment, component, router);
        }

        /**
         * Hook for the presenter instance. It is called once per configuration, from the first
         * onAttach.
         */
        protected ListPresenter providePresenter() {
            return new ListPresenter(mViewType, mParameters);
        }

        /**
         * The add action opens the view type's newable view. Nested lists redirect it to the form
         * field's selection view.
         */
        protected IAddActionDelegate provideAddDelegate() {
            return new AddActionDelegate(mViewType.getNewableViewId());
        }

        /**
         * Asks the provider to disable its cache in every state except VIEW, so both ADD and EDIT
         * screens bypass it.
         */
        protected boolean isForceDisableCache() {
            return getParameters().getViewState() != ViewState.VIEW;
        }

        /**
         * Registers the shared delegates, in a fixed order, before any subclass adds its own. The
         * refresh-on-back delegate is added only when the view type carries RefreshStyle. The QR
         * search delegate, and the initial search delegate when a search string is given, always
         * come last in this base set.
         */
        protected void installDelegates(ListPresenter presenter, Context context) {
            presenter.addDelegate(provideToolbarDelegate());
            presenter.addDelegate(provideAddDelegate());
            presenter.addDelegate(new ListDataFirstAppearAnimationDelegate(10));
            presenter.addDelegate(new SearchActionDelegateImpl());
            presenter.addDelegate(new ClickSetupDelegate());
            presenter.addDelegate(new SubmitCalendarActivityDelegate());
            presenter.addDelegate(new DataConnectionDelegate());

            doOnAvailableStyle(mViewType, s -> presenter.addDelegate(new RefreshOnBackActionDelegate()),
                    RefreshStyle.class);
            // In ADD state the base adds its own apply, pick-change and pick-setup delegates. The
            // pick subclasses add their own after this call, so this set is skipped for them.
            if (getParameters().getViewState() == ViewState.ADD
                    && !(this instanceof SinglePickConfiguration) && !(this instanceof MultiplePickConfiguration)
                    && !(this instanceof OfflineSinglePickConfiguration) && !(this instanceof OfflineMultiplePickConfiguration)) {
                presenter.addDelegate(provideApplyDelegate());
                // The choice follows the view type, not the caller. A multi-selectable view type
                // gets the multiple change delegate and any other gets the single one. Both start
                // with no preselection because null is passed.
                presenter.addDelegate(mViewType.isMultiSelectable() ? new MultiplePickChangeDelegate(null) : new SinglePickChangeDelegate(null));
                presenter.addDelegate(new PickSetupDelegate());
            }
            presenter.addDelegate(new QrSearchDelegate());
            // A null initial search string skips this delegate entirely.
            if (mParameters.getInitialSearchString() != null)
                presenter.addDelegate(new InitialSearchDelegate(mParameters.getInitialSearchString()));
        }

        protected IApplyDelegate provideApplyDelegate() {
            return new ListAddApplyDelegate(false);
        }

        /**
         * Requires onAttach to have run, because it reads mPresenter both to store the search
         * configuration and to get the parent router's toolbar style. HideSearchStyle keeps the
         * search view hidden and WithQrSearchStyle shows a QR button in it. BigQrButtonStyle shows
         * a FAB and turns QR scanning on even without WithQrSearchStyle.
         */
        @Override
        public LayoutManager initLayoutManager(Context context) {
            SearchViewConfiguration searchViewConfiguration = provideSearchConfiguration();

            // A null configuration (EDIT state, or any nested list) means no search view, so none
            // of the style flags are applied.
            if (searchViewConfiguration != null) {

                searchViewConfiguration.setAlwaysHidden(Stream.of(mViewType.getStyles())
                        .filter(style -> style instanceof HideSearchStyle).findFirst().isPresent());

                doOnAvailableStyle(mViewType, s-> {
                    searchViewConfiguration.setHasQrScan(true);
                    searchViewConfiguration.setIsQrVisible(true);
                }, WithQrSearchStyle.class);
            }

            // The presenter receives the search configuration even when it is null.
            mPresenter.setSearchViewConfiguration(searchViewConfiguration);

            // With BigQrButtonStyle the FAB is shown and its visibility callback does nothing.
            // Without that style, fabConfig stays null and the builder gets no FAB configuration.
            boolean isBigQr = Stream.of(mViewType.styles).filter(style -> style instanceof BigQrButtonStyle).findFirst().isPresent();

            FABLayoutManager.FABLayoutManagerConfig fabConfig = null;

            if (isBigQr) {
                fabConfig = new FABLayoutManager.FABLayoutManagerConfig(isVisible -> {});
                fabConfig.setVisible(true);

                if (searchViewConfiguration != null) {
                    searchViewConfiguration.setHasQrScan(true); // Force QR scan when FAB button
                                                                // visible
                }
            }

            // The toolbar configuration is null when provideToolbarConfiguration declines one. The
            // count-down configuration uses the same toolbar style as the toolbar, and isNested
            // decides the list configuration's nested flag.
            ListLayoutManager layoutManager = FABLayoutManager.Companion.fabBuilder()
                    .setToolbarConfiguration(provideToolbarConfiguration(mPresenter.getParentRouter().getToolbarStyle()))
                    .setSearchViewConfiguration(searchViewConfiguration)
                    .setBackground(getListBackground(context))
                    .setCountDownConfiguration(CountDownViewConfigurationFactory.createConfig(context,
                            mViewType, mPresenter.getParentRouter().getToolbarStyle()))
                    .setFABConfig(fabConfig)
                    .setListConfiguration(ListConfiguration.builder()
                                                .setNested(isNested())
                                                .setLayoutManager( new LinearLayoutManager(context))
                                                .build())
                    .build();

            // The list colour comes from the current instance preferences. It is set separately
            // from the background drawable passed to setBackground above, which comes from
            // getListBackground.
            layoutManager.setListBgColor(getBgColor());

            return layoutManager;
        }

        /**
         * Uses the instance's main app background colour, falling back to the fixed colour #eeeeee
         * when there are no current instance preferences.
         */
        @ColorInt
        private int getBgColor() {
            InstancePreferences instancePreferences = InstanceManager.getCurrentInstancePreferences();
            return instancePreferences != null ? instancePreferences.getMainAppBgColor() : Color.parseColor("#eeeeee");
        }

        /**
         * The load delegate serves two roles: it is the adapter's endless callback and it is also
         * registered as a presenter delegate. The adapter reports general progress to the
         * presenter. Because provideAdapter's result is cast to EndlessAdapter, an override must
         * return one, or the attach fails with a ClassCastException.
         */
        protected void installListAdapter(ListPresenter presenter) {
            IEndlessListLoadDelegate<StructuredListItem> loadDelegate = provideListLoadDelegate();
            EndlessAdapter adapter = (EndlessAdapter) provideAdapter(loadDelegate, presenter);
            adapter.setGeneralProgressListener(presenter);
            // Uses the field, which onAttach has already set and which holds the same presenter as
            // the argument.
            mPresenter.setAdapter(adapter);
            presenter.addDelegate(loadDelegate);
        }

        protected RecyclerView.Adapter provideAdapter(ListEndlessAdapter.ListEndlessCallback endlessCallback,
                                                      BasePresenter presenter) {
            return new TreeAdapter(endlessCallback, provideViewHolderFactory(presenter));
        }

        /**
         * Every item maps to view type 0, so all rows use TreeViewHolder. Each new holder is
         * passed to all ISetupViewHolderDelegate instances registered on the presenter at the
         * moment it is created, such as the click, pick and delete setup delegates.
         */
        protected IViewHolderFactory provideViewHolderFactory(BasePresenter presenter) {
            return new IViewHolderFactory() {
                @Override
                public int getViewType(Object item) {
                    return 0;
                }

                @Override
                public RecyclerView.ViewHolder provideViewHolder(ViewGroup parent, int viewType) {
                    TreeViewHolder holder = TreeViewHolder.newInstance(parent);
                    presenter.getDelegates(ISetupViewHolderDelegate.class)
                            .forEach(delegate -> delegate.setupViewHolder(holder));
                    return holder;
                }
            };
        }

        /**
         * Pagination follows the view type. The amount comes from getViewLoadAmount, which is
         * Integer.MAX_VALUE here and 5 for nested lists.
         */
        protected IEndlessListLoadDelegate<StructuredListItem> provideListLoadDelegate() {
            return new TreeListLoadDelegate(mViewType.hasPagination(), false, getViewLoadAmount());
        }

        /**
         * True in every state except VIEW. The pick configurations override it to return true
         * regardless of state.
         */
        protected boolean isPickMode() {
            return getParameters().getViewState() != ViewState.VIEW;
        }

        /**
         * Read when building both the list configuration and the toolbar configuration, so
         * overriding it switches both to nested mode.
         */
        public boolean isNested() {
            return false;
        }

        @Override
        public ListPresenter getPresenter() {
            return mPresenter;
        }

        @Override
        public IExplorableRouter provideRouter() {
            return mPresenter;
        }

        @Override
        public TreeViewType getViewType() {
            return mViewType;
        }

        public Parameters getParameters() {
            return mParameters;
        }

        /**
         * Default list background, taken from the list_layout_bg_color resource. Nested lists use
         * white instead.
         */
        protected Drawable getListBackground(Context context) {
            return new ColorDrawable(ResourcesUtils.getColorCompat(context, R.color.list_layout_bg_color));
        }

        /**
         * ADD and EDIT get a select toolbar with a minimum of 1. VIEW, and any other state, gets a
         * view toolbar whose sharing is switched on only when the view type carries
         * SocialNetworkStyle.
         */
        protected IToolbarDelegate provideToolbarDelegate() {
            switch (getParameters().getViewState()) {
                case ADD:
                case EDIT:
                    return new SelectToolbarDelegate(1);
                case VIEW:
                default:
                    boolean hasSharing = Stream.of(mViewType.getStyles())
                            .filter(style -> style instanceof SocialNetworkStyle)
                            .findFirst()
                            .isPresent();
                    return new ViewToolbarDelegate(hasSharing);
            }
        }

        /**
         * Returns null in EDIT, which initLayoutManager treats as no search view.
         */
        protected SearchViewConfiguration provideSearchConfiguration() {
            return (mParameters.getViewState() != ViewState.EDIT) ? new SearchViewConfiguration() : null;
        }

        /**
         * Only a root parent router gets a toolbar configuration here; a non-root parent yields
         * null. Nested lists replace this rule with one based on the field label.
         */
        protected ToolbarLayoutManager.ToolbarConfiguration provideToolbarConfiguration(ToolbarLayoutManager.ToolbarStyle toolbarStyle) {
            return mPresenter.getParentRouter().isRoot() ? new ToolbarLayoutManager.ToolbarConfiguration(toolbarStyle, isNested()) : null;
        }

        /**
         * Builds the network provider from the view type and the SDK taken from the component. An
         * independent-newable view type loads with a null item id; any other uses the item id from
         * the parameters. The display type is always LIST. The context sent is the parameters'
         * context combined with the view type.
         */
        protected IExploreDataProvider provideDataProvider(ScreenComponent component) {
            AlsmSDK sdk = component.getAlsmSdk();
            ExploreDataProvider exploreDataProvider = new ExploreDataProvider<>(mViewType, sdk);
            exploreDataProvider.setItemId(mViewType.isIndependentNewable() ? null : getParameters().getItemId());
            exploreDataProvider.setViewId(mViewType.getViewId());
            exploreDataProvider.setFilterItems(mViewType.getFilters());
            exploreDataProvider.setSelectorId(mViewType.getSelectorId());
            exploreDataProvider.setDisplayType(DisplayType.LIST);
            exploreDataProvider.setLanguageId(getParameters().getLanguageId());
            exploreDataProvider.forceDisableCache(isForceDisableCache());
            exploreDataProvider.setContext(ContextConcatenation.combineContext(mParameters.getContext(), mViewType));
            return exploreDataProvider;
        }

        /**
         * Passed to TreeListLoadDelegate as its load amount. NestedConfiguration lowers it to 5.
         */
        protected int getViewLoadAmount() {
            return Integer.MAX_VALUE;
        }

        protected boolean hasExploreMore() {
            return false;
        }

        @Override
        protected BaseEventsHandler getEventsHandler() {
            return null;
        }

        @Override
        public void onAttach(Context context, ScreenComponent component, IExplorableRouter router) {
        }
    }

    /**
     * Online single picker. The base installDelegates skips its ADD-state pick delegates for this
     * class, so the apply, change and setup group added here is the only such group, and it comes
     * after the shared delegates.
     */
    private static class SinglePickConfiguration extends ConfigurationImpl {

        private final IItemIdentificable mPreselected;
        private final List<IItemIdentificable> mExcluded;
        private final int                      mMinimum;
        private final SingleSubscriber<IItemIdentificable> mSubscriber;

        /**
         * Passes null as the changes subscriber. The pick result subscriber goes to the apply
         * delegate instead.
         */
        SinglePickConfiguration(TreeViewType viewType, Parameters parameters, IItemIdentificable preselected, List<IItemIdentificable> excluded, int selectMinimum, SingleSubscriber<IItemIdentificable> subscriber) {
            super(viewType, parameters, null);
            mPreselected = preselected;
            mExcluded = excluded;
            mMinimum = selectMinimum;
            mSubscriber = subscriber;
        }

        @Override
        protected IToolbarDelegate provideToolbarDelegate() {
            return new SelectToolbarDelegate(mMinimum);
        }

        @Override
        protected void installDelegates(ListPresenter presenter, Context context) {
            super.installDelegates(presenter, context);
            presenter.addDelegate(new SinglePickActionApplyDelegate(mSubscriber));
            // This is the only configuration that keeps an excluded list; it is handed to
            // ExcludedRemoveDelegate.
            presenter.addDelegate(new ExcludedRemoveDelegate(mExcluded));
            // A null preselection gives the change delegate null. Otherwise it gets a one-element
            // list; for example, a preselected item A becomes [A].
            presenter.addDelegate(new SinglePickChangeDelegate(mPreselected == null ? null : Collections.singletonList(mPreselected)));
            presenter.addDelegate(new PickSetupDelegate());

            // When the view type carries ClickToSelectStyle, a ClickToSelectHandler is added after
            // the pick delegates.
            doOnAvailableStyle(getViewType(), s -> presenter.addDelegate(new ClickToSelectHandler()),
                    ClickToSelectStyle.class);
        }

        @Override
        protected IApplyDelegate provideApplyDelegate() {
            return null;
        }

        @Override
        protected boolean isPickMode() {
            return true;
        }
    }

    /**
     * Online multiple picker. It is built like the single picker, except that the preselected list
     * is passed through as given and there is no excluded-item removal.
     */
    private static class MultiplePickConfiguration extends ConfigurationImpl {

        private final List<IItemIdentificable> mPreselected;
        private final int                      mMinimum;
        private final SingleSubscriber<List<? extends IItemIdentificable>> mSubscriber;

        MultiplePickConfiguration(TreeViewType treeViewType,
                                  Parameters parameters,
                                  List<IItemIdentificable> preselected,
                                  int selectMinimum,
                                  SingleSubscriber<List<? extends IItemIdentificable>> subscriber) {
            super(treeViewType, parameters, null);
            mPreselected = preselected;
            mMinimum = selectMinimum;
            mSubscriber = subscriber;
        }

        @Override
        protected IToolbarDelegate provideToolbarDelegate() {
            return new SelectToolbarDelegate(mMinimum);
        }

        @Override
        protected void installDelegates(ListPresenter presenter, Context context) {
            super.installDelegates(presenter, context);
            presenter.addDelegate(new MultiplePickActionApplyDelegate(mSubscriber));
            presenter.addDelegate(new MultiplePickChangeDelegate(mPreselected));
            presenter.addDelegate(new PickSetupDelegate());

            doOnAvailableStyle(getViewType(), s -> presenter.addDelegate(new ClickToSelectHandler()),
                    ClickToSelectStyle.class);
        }

        @Override
        protected IApplyDelegate provideApplyDelegate() {
            return null;
        }

        @Override
        protected boolean isPickMode() {
            return true;
        }
    }

    /**
     * Multiple picker over an in-memory list. It replaces the network provider with an
     * OfflineExploreDataProvider, so the component and its SDK are not read. The delegates match
     * the online multiple picker.
     */
    private static class OfflineMultiplePickConfiguration extends ConfigurationImpl {
        private final List<IItemIdentificable> mPreselected;
        private final SingleSubscriber<List<? extends IItemIdentificable>> mSubscriber;
        private final List<? extends TreeItem>               mDefaultData;

        OfflineMultiplePickConfiguration(TreeViewType treeViewType,
                                         Parameters parameters,
                                         List<IItemIdentificable> preselected,
                                         SingleSubscriber<List<? extends IItemIdentificable>> changeSubscriber,
                                         List<? extends TreeItem> defaultData) {
            super(treeViewType, parameters, null);
            mPreselected = preselected; mSubscriber = changeSubscriber; mDefaultData = defaultData;
        }

        @Override
        protected IToolbarDelegate provideToolbarDelegate() {
            // Fixed at 0, because the offline multiple entry point takes no minimum.
            return new SelectToolbarDelegate(0);
        }

        @Override
        protected IExploreDataProvider provideDataProvider(ScreenComponent component) {
            // The first argument is the list size; for example, a list of 12 items passes 12. The
            // list must not be null, since size() is called on it here.
            DefaultOfflineExploreData exploreData = new DefaultOfflineExploreData<>(mDefaultData.size(), 0, mDefaultData, null, null);
            return new OfflineExploreDataProvider(exploreData);
        }

        @Override
        protected void installDelegates(ListPresenter presenter, Context context) {
            super.installDelegates(presenter, context);
            presenter.addDelegate(new MultiplePickActionApplyDelegate(mSubscriber));
            presenter.addDelegate(new MultiplePickChangeDelegate(mPreselected));
            presenter.addDelegate(new PickSetupDelegate());

            doOnAvailableStyle(getViewType(), s -> presenter.addDelegate(new ClickToSelectHandler()),
                    ClickToSelectStyle.class);
        }

        @Override
        protected IApplyDelegate provideApplyDelegate() {
            return null;
        }

        @Override
        protected boolean isPickMode() {
            return true;
        }
    }

    /**
     * List embedded in a form field. It uses a load amount of 5, a nested wrapper around the
     * network provider, no search view, a white background and a null screen name. Outside VIEW
     * state it can apply and delete items on behalf of the field.
     */
    private static class NestedConfiguration extends ConfigurationImpl {
        private final IFormFieldModel mFormFieldModel;

        NestedConfiguration(TreeViewType viewType, Parameters parameters, IFormFieldModel formFieldModel) {
            super(viewType, parameters, null);
            mFormFieldModel = formFieldModel;
        }

        @Override
        protected IExploreDataProvider provideDataProvider(ScreenComponent component) {
            // The cast holds because the base method builds an ExploreDataProvider. The wrapper is
            // then told whether the state is ADD.
            IExploreDataProvider exploreDataProvider = super.provideDataProvider(component);
            NestedExploreDataProvider nestedProvider =
                    new NestedExploreDataProvider<>((ExploreDataProvider) exploreDataProvider);
            nestedProvider.setInAddMode(getParameters().getViewState() == ViewState.ADD);
            return nestedProvider;
        }

        @Override
        protected void installDelegates(ListPresenter presenter, Context context) {
            super.installDelegates(presenter, context);
            presenter.addDelegate(new NestedConnectionDelegate());
            // In any state other than VIEW, the field gets its apply delegate, keyed by the field
            // id as a string, the field's selection view and this view type's view. Rows also get
            // delete setup and delete handling.
            if (getParameters().getViewState() != ViewState.VIEW) {
                presenter.addDelegate(new NestedViewListAddApplyDelegate(String.valueOf(mFormFieldModel.getId()), mFormFieldModel.getSelectionViewId(), getViewType().getViewId()));
                presenter.addDelegate(new DeleteSetupDelegate());
                presenter.addDelegate(new DeleteItemDelegate());
            }

            doOnAvailableStyle(getViewType(), s -> presenter.addDelegate(new ClickToSelectHandler()),
                    ClickToSelectStyle.class);
            // Direct download is turned on by the form field's styles, not the view type's.
            mFormFieldModel.getStyle(DirectlyDownload.class).executeIfPresent(directlyDownload -> presenter.addDelegate(new DirectlyDownloadDelegate()));
        }

        @Override
        protected IToolbarDelegate provideToolbarDelegate() {
            return new FormToolbarDelegate(mFormFieldModel);
        }

        /**
         * The toolbar is dropped only when the field label is invisible and the state is VIEW.
         * Otherwise one is built whether or not the parent router is root, unlike in the base.
         */
        @Override
        protected ToolbarLayoutManager.ToolbarConfiguration provideToolbarConfiguration(ToolbarLayoutManager.ToolbarStyle toolbarStyle) {
            return mFormFieldModel.isLabelIsInvisible() && getParameters().getViewState() == ViewState.VIEW ? null
                    : new ToolbarLayoutManager.ToolbarConfiguration(toolbarStyle, isNested());
        }

        @Override
        protected IAddActionDelegate provideAddDelegate() {
            // The add action targets the field's selection view instead of the view type's newable
            // view.
            return new ListAddActionDelegate(mFormFieldModel.getSelectionViewId());
        }

        @Override
        protected int getViewLoadAmount() {
            return 5;
        }

        @Override
        public boolean isNested() {
            return true;
        }

        @Override
        public String getScreenName() {
            return null;
        }

        /**
         * In ADD state the adapter gets a callback that reports no more data and a total of 0, and
         * ignores end-of-list and retry events. No load delegate is created or registered, and no
         * progress listener is set. Other states use the base paging setup. In both cases the same
         * view-holder factory is used, so the row setup delegates still apply.
         */
        @Override
        protected void installListAdapter(ListPresenter presenter) {
            if (getParameters().getViewState() == ViewState.ADD) {
                presenter.setAdapter(new TreeAdapter(new ListEndlessAdapter.ListEndlessCallback() {
                    @Override
                    public boolean hasMore() {
                        return false;
                    }

                    @Override
                    public boolean isInSearch() {
                        return false;
                    }

                    @Override
                    public void onTryAgainClick() {
                    }

                    @Override
                    public void onReachListEnd() {
                    }

                    @Override
                    public int getTotalAmount() {
                        return 0;
                    }
                }, provideViewHolderFactory(presenter)));
            } else {
                super.installListAdapter(presenter);
            }
        }

        @Override
        protected SearchViewConfiguration provideSearchConfiguration() {
            return null;
        }

        @Override
        protected Drawable getListBackground(Context context) {
            return new ColorDrawable(Color.WHITE);
        }

        @Override
        protected IApplyDelegate provideApplyDelegate() {
            return null;
        }
    }

    /**
     * Single picker over an in-memory list. Unlike the online single picker, it has no excluded
     * list and fixes the toolbar minimum at 1.
     */
    private static class OfflineSinglePickConfiguration extends ConfigurationImpl {
        private final IItemIdentificable mPreselected;
        private final SingleSubscriber<IItemIdentificable> mSubscriber;
        private final List<? extends TreeItem>               mData;

        OfflineSinglePickConfiguration(TreeViewType treeViewType,
                                       Parameters parameters,
                                       IItemIdentificable preselected,
                                       SingleSubscriber<IItemIdentificable> subscriber,
                                       List<? extends TreeItem> data) {
            super(treeViewType, parameters, null);
            mPreselected = preselected; mSubscriber = subscriber; mData = data;
        }

        @Override
        protected IToolbarDelegate provideToolbarDelegate() {
            return new SelectToolbarDelegate(1);
        }

        @Override
        protected IExploreDataProvider provideDataProvider(ScreenComponent component) {
            // Same in-memory setup as the offline multiple picker: the first argument is the list
            // size, and the list must not be null.
            DefaultOfflineExploreData exploreData = new DefaultOfflineExploreData<>(mData.size(), 0, mData, null, null);
            return new OfflineExploreDataProvider<>(exploreData);
        }

        @Override
        protected void installDelegates(ListPresenter presenter, Context context) {
            super.installDelegates(presenter, context);
            presenter.addDelegate(new SinglePickActionApplyDelegate(mSubscriber));
            presenter.addDelegate(new SinglePickChangeDelegate(mPreselected == null ? null : Collections.singletonList(mPreselected)));
            presenter.addDelegate(new PickSetupDelegate());

            doOnAvailableStyle(getViewType(), s -> presenter.addDelegate(new ClickToSelectHandler()),
                    ClickToSelectStyle.class);
        }

        @Override
        protected IApplyDelegate provideApplyDelegate() {
            return null;
        }

        @Override
        protected boolean isPickMode() {
            return true;
        }
    }

    /**
     * Tells callers to parse this view type's explore responses as TreeExploreResponse.
     */
    @Override
    public Class<TreeExploreResponse> provideExploreResponseClass() {
        return TreeExploreResponse.class;
    }

    @Override
    public boolean canContainEdit() {
        return true;
    }

    /**
     * Reports multilingual support for every view state; the argument is not read.
     */
    @Override
    public boolean isMultiLingual(ViewState viewState) {
        return true;
    }
}
