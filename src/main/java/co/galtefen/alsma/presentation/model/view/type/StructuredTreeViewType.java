/*
 * Builds the screens for a structured tree view type: a plain list, a single or multiple item
 * picker, and a list nested inside a form field. Each public entry point replaces the additional
 * filters and then wraps one of the configuration classes in ContentFragment.newInstance. On the
 * first onAttach, a configuration creates its ListPresenter and wires into it a data provider, a
 * toolbar handler, a set of delegates and finally the list adapter. The presenter is reused on
 * every later attach. Subclasses change behaviour only by overriding hook methods such as the
 * toolbar, apply or add delegate, the data provider, the adapter setup, the load amount and the
 * layout pieces. initLayoutManager reads mPresenter, so it relies on onAttach having created the
 * presenter first.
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
import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.StructuredListItem;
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
import co.galtefen.alsma.data.model.view.type.IPickerViewType;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.response.InstancePreferences;
import co.galtefen.alsma.data.response.StructuredTreeExploreResponse;
import co.galtefen.alsma.data.utils.ContextConcatenation;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.adapter.base3.ListEndlessAdapter;
import co.galtefen.alsma.presentation.adapter.holder.base.IViewHolderFactory;
import co.galtefen.alsma.presentation.adapter.tree.StructuredTreeAdapter;
import co.galtefen.alsma.presentation.adapter.tree.StructuredTreeViewHolder;
import co.galtefen.alsma.presentation.controllers.BaseEventsHandler;
import co.galtefen.alsma.presentation.controllers.BasePresenter;
import co.galtefen.alsma.presentation.controllers.IPresenter;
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
import co.galtefen.alsma.presentation.fragment.list.ListConfiguration;
import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration;
import co.galtefen.alsma.presentation.fragment.list.adapter.endless.EndlessAdapter;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandlerImpl;
import co.galtefen.alsma.presentation.provider.ExploreDataProvider;
import co.galtefen.alsma.presentation.provider.IExploreDataProvider;
import co.galtefen.alsma.presentation.provider.NestedExploreDataProvider;
import co.galtefen.alsma.presentation.router.IExplorableRouter;
import co.galtefen.alsma.utils.CollectionsUtils;
import co.galtefen.alsma.utils.ResourcesUtils;

import com.annimon.stream.Stream;

import java.util.Collections;
import java.util.List;

import rx.SingleSubscriber;

public class StructuredTreeViewType extends BaseViewType<StructuredTreeExploreResponse>
        implements IPickerViewType<StructuredTreeExploreResponse>, INestedViewType<StructuredTreeExploreResponse> {

    public static final String NAME = "structured_tree";

    /**
     * Returns true for every instance, with no dependence on state or styles.
     */
    @Override
    public boolean canContainEdit() {
        return true;
    }

    /**
     * The view state argument is ignored, so every state reports multi-lingual content.
     */
    @Override
    public boolean isMultiLingual(ViewState viewState) {
        return true;
    }

    /**
     * Links the generic response type parameter to its runtime class object.
     */
    @Override
    public Class<StructuredTreeExploreResponse> provideExploreResponseClass() {
        return StructuredTreeExploreResponse.class;
    }

    /**
     * The minimum count reaches the toolbar through SelectToolbarDelegate, and the chosen items
     * reach the subscriber through MultiplePickActionApplyDelegate. Preselected items seed
     * MultiplePickChangeDelegate.
     */
    @Override
    public Fragment pickMultiple(Parameters parameters, List<IItemIdentificable> preselected,
                                 List<IItemIdentificable> excluded, int minimum, SingleSubscriber<List<? extends IItemIdentificable>> subscriber) {
        // Additional filters go on this view type's shared filter list, in place of those the
        // previous call put there.
        replaceAddedFilters(parameters.getAdditionalFilters());
        return ContentFragment.newInstance(new MultiplePickConfiguration(this, parameters, preselected, minimum, subscriber));
    }

    /**
     * The excluded list goes to ExcludedRemoveDelegate. A non-null preselected item is wrapped in
     * a one-element list for SinglePickChangeDelegate, and a null one is passed on as null.
     */
    @Override
    public Fragment pickSingle(Parameters parameters, IItemIdentificable preselected,
                               List<IItemIdentificable> excluded, int minimum, SingleSubscriber<IItemIdentificable> subscriber) {
        replaceAddedFilters(parameters.getAdditionalFilters());
        return ContentFragment.newInstance(
                new SinglePickConfiguration(this, parameters, preselected, excluded, minimum, subscriber));
    }

    /**
     * The subscriber becomes the presenter's departure changes listener once the fragment first
     * attaches.
     */
    @Override
    public Fragment provideView(Parameters parameters, SingleSubscriber<Boolean> subscriber) {
        replaceAddedFilters(parameters.getAdditionalFilters());
        return ContentFragment.newInstance(new ConfigurationImpl(this, parameters, subscriber));
    }

    /**
     * The form field supplies the selection view id, the label visibility and the DirectlyDownload
     * style used by NestedConfiguration.
     */
    @Override
    public Fragment provideNestedView(IFormFieldModel formFieldModel, Parameters parameters) {
        replaceAddedFilters(parameters.getAdditionalFilters());
        return ContentFragment.newInstance(new NestedConfiguration(this, parameters, formFieldModel));
    }

    /**
     * The response argument is dropped, so the nested screen always loads its data through its own
     * provider, and the filters are replaced again by the other overload.
     */
    @Override
    public Fragment provideNestedView(IFormFieldModel formFieldModel, StructuredTreeExploreResponse response, Parameters parameters) {
        return provideNestedView(formFieldModel, parameters);
    }


    //Configurations
    private static class ConfigurationImpl extends BaseConfiguration {

        /**
         * Held strongly, so the caller's subscriber stays alive until the presenter gets it. The
         * pick and nested subclasses always pass null here.
         */
        private final SingleSubscriber<Boolean> mChangesSubscriber;
        /**
         * Read for the item id, language, context, view state and initial search string throughout
         * setup.
         */
        final Parameters mParameters;
        final StructuredTreeViewType mViewType;

        /**
         * Stays null until the first onAttach, so getPresenter, provideRouter and
         * initLayoutManager must not be used before then.
         */
        private ListPresenter mPresenter;

        ConfigurationImpl(StructuredTreeViewType viewType, Parameters parameters, SingleSubscriber<Boolean> changesSubscriber) {
            mViewType = viewType;
            mParameters = parameters;
            mChangesSubscriber = changesSubscriber;
        }

        /**
         * Returns null before the first Fragment-based onAttach.
         */
        @Override
        public IPresenter getPresenter() {
            return mPresenter;
        }

        /**
         * Uses the view type's symbolic name. The nested configuration overrides this to return
         * null.
         */
        @Override
        public String getScreenName() {
            return mViewType.getViewTypeSymbolicName();
        }


        /**
         * Gives subclasses access to the parameters, for example for view state checks in
         * NestedConfiguration.
         */
        public Parameters getParameters() {
            return mParameters;
        }


        /**
         * Setup order matters here. installDelegates runs before installListAdapter, so the load
         * delegate is the last delegate registered, and every delegate exists before any view
         * holder is built.
         */
        @Override
        public void onAttach(Fragment parentFragment, ScreenComponent screenComponent, IExplorableRouter parentRouter) {
            // The guard makes setup one-time: a re-attach reuses the same presenter, delegates and
            // adapter instead of registering them twice.
            if (mPresenter == null) {
                mPresenter = providePresenter();
                mPresenter.setDepartureChangesListener(mChangesSubscriber);
                mPresenter.setExploreDataProvider(provideDataProvider(screenComponent));
                ToolbarHandlerImpl toolbarHandler = new ToolbarHandlerImpl();
                mPresenter.setToolbarHandler(toolbarHandler);
                installDelegates(mPresenter, parentFragment.getContext());
                installListAdapter(mPresenter);
            }
            // Forwarded on every attach, including the first, after the one-time setup.
            mPresenter.onAttach(parentFragment, screenComponent, parentRouter);
        }

        /**
         * This overload has an empty body, so only the Fragment overload creates and attaches the
         * presenter.
         */
        @Override
        public void onAttach(Context context, ScreenComponent screenComponent, IExplorableRouter parentRouter) {

        }

        /**
         * The presenter acts as the router, so this is null until onAttach has run.
         */
        @Override
        public IExplorableRouter provideRouter() {
            return mPresenter;
        }

        @Override
        public IViewType getViewType() {
            return mViewType;
        }

        /**
         * Combines the search, QR and FAB options chosen by styles with the toolbar and list
         * settings. It calls mPresenter directly, so the presenter must already exist.
         */
        @Override
        protected LayoutManager initLayoutManager(Context context) {

            // The result is null in EDIT state and always null for the nested configuration. In
            // those cases the style checks below that touch the search view are skipped.
            SearchViewConfiguration searchViewConfiguration = provideSearchConfiguration();

            if (searchViewConfiguration != null) {
                // Any HideSearchStyle among the view type's styles keeps the search view hidden at
                // all times. With no such style, the flag is set to false.
                searchViewConfiguration.setAlwaysHidden(
                        Stream
                                .of(mViewType.getStyles())
                                .filter(iStyle -> iStyle instanceof HideSearchStyle)
                                .findFirst()
                                .isPresent());

                // WithQrSearchStyle both enables QR scanning and shows its control in the search
                // view.
                doOnAvailableStyle(mViewType, iStyle -> {
                    searchViewConfiguration.setHasQrScan(true);
                    searchViewConfiguration.setIsQrVisible(true);

                }, WithQrSearchStyle.class);
            }

            // BigQrButtonStyle alone decides whether a FAB config is created. Without it, the
            // builder receives a null FAB config.
            boolean isQrButton = Stream
                    .of(mViewType.getStyles())
                    .filter(style -> style instanceof BigQrButtonStyle)
                    .findFirst().isPresent();

            FABLayoutManager.FABLayoutManagerConfig fabLayoutManagerConfig = null;

            if (isQrButton) {
                // The FAB is built with an empty click action, so tapping it runs no code from
                // this class.
                fabLayoutManagerConfig = new FABLayoutManager.FABLayoutManagerConfig(screenView -> {

                });
                // The QR scan flag is applied only when a search view exists. For example, in EDIT
                // state the FAB still shows but no search QR flag is set.
                if (searchViewConfiguration != null) {
                    searchViewConfiguration.setHasQrScan(true);

                }
                fabLayoutManagerConfig.setVisible(true);
            }

            // The presenter receives the search configuration even when it is null.
            mPresenter.setSearchViewConfiguration(searchViewConfiguration);

            // The toolbar configuration may be null when the parent router is not root. The nested
            // flag comes from isNested, so subclasses change both the list and the toolbar through
            // one override.
            ListLayoutManager layoutManager = FABLayoutManager.Companion.fabBuilder()
                    .setToolbarConfiguration(provideToolbarConfiguration(mPresenter
                            .getParentRouter()
                            .getToolbarStyle()))
                    .setSearchViewConfiguration(searchViewConfiguration)
                    .setBackground(getListBackground(context))
                    .setListConfiguration(ListConfiguration.builder()
                            .setNested(isNested())
                            .setLayoutManager(new LinearLayoutManager(context))
                            .build())
                    .setFABConfig(fabLayoutManagerConfig).build();

            // Sets the list colour from the instance preferences, in addition to the background
            // drawable given to the builder.
            layoutManager.setListBgColor(getBgColor());


            return layoutManager;
        }

        /**
         * Falls back to a fixed light grey when there are no current instance preferences.
         */
        private int getBgColor() {
            InstancePreferences instancePreferences = InstanceManager.getCurrentInstancePreferences();
            int bgColor;

            if (instancePreferences != null) {
                bgColor = instancePreferences.getMainAppBgColor();
            } else {
                bgColor = Color.parseColor("#eeeeee");
            }
            return bgColor;
        }

        /**
         * Hook that lets subclasses supply a different presenter before any wiring happens.
         */
        protected ListPresenter providePresenter() {
            return new ListPresenter(mViewType, mParameters);
        }

        /**
         * Configures an ExploreDataProvider for list display from the view type and the
         * parameters. NestedConfiguration casts this result back to ExploreDataProvider, so
         * overrides must keep returning that class.
         */
        protected IExploreDataProvider provideDataProvider(ScreenComponent screenComponent) {
            AlsmSDK alsmSdk = screenComponent.getAlsmSdk();
            ExploreDataProvider provider = new ExploreDataProvider(mViewType, alsmSdk);
            // An independently newable view type loads without a parent item id. Otherwise the
            // results are scoped to the item in the parameters.
            provider.setItemId(mViewType.isIndependentNewable() ? null : mParameters.getItemId());
            provider.setViewId(mViewType.getViewId());
            provider.setFilterItems(mViewType.getFilters());
            provider.setSelectorId(mViewType.getSelectorId());
            provider.setDisplayType(DisplayType.LIST);
            provider.setLanguageId(mParameters.getLanguageId());
            // Caching is disabled in every state except VIEW.
            provider.forceDisableCache(isForceDisableCache());
            // Merges the caller's context with the view type's own context.
            provider.setContext(ContextConcatenation.combineContext(mParameters.getContext(), mViewType));
            return provider;
        }

        protected boolean isForceDisableCache() {
            return mParameters.getViewState() != ViewState.VIEW;
        }

        /**
         * The add action targets the view type's newable view. The nested configuration targets
         * the form field's selection view instead.
         */
        protected IAddActionDelegate provideAddDelegate() {
            return new AddActionDelegate(mViewType.getNewableViewId());
        }

        /**
         * Registers delegates in this order, followed by the subclass additions, followed by the
         * load delegate from installListAdapter. The view holder factory applies every
         * ISetupViewHolderDelegate found at holder creation time.
         */
        protected void installDelegates(ListPresenter presenter, Context context) {
            presenter.addDelegate(provideToolbarDelegate());
            presenter.addDelegate(provideAddDelegate());
            presenter.addDelegate(new ListDataFirstAppearAnimationDelegate(10));
            presenter.addDelegate(new SearchActionDelegateImpl());
            presenter.addDelegate(new SubmitCalendarActivityDelegate());
            presenter.addDelegate(new ClickSetupDelegate());
            presenter.addDelegate(new DataConnectionDelegate());

            // The refresh-on-back delegate is added only when the view type carries RefreshStyle.
            doOnAvailableStyle(mViewType,
                    iStyle -> presenter.addDelegate(new RefreshOnBackActionDelegate()),
                    RefreshStyle.class);
            // ADD state acts as a pick screen even for the plain configuration. The pick
            // subclasses add their own apply, change and setup delegates after this call, so
            // this set is skipped for them.
            boolean pickMode = mParameters.getViewState() == ViewState.ADD
                    && !(this instanceof MultiplePickConfiguration)
                    && !(this instanceof SinglePickConfiguration);
            if (pickMode) {
                presenter.addDelegate(provideApplyDelegate());
                // The multi-selectable flag chooses the change delegate. Both variants start with
                // no preselection.
                presenter.addDelegate(mViewType.isMultiSelectable() ?
                        new MultiplePickChangeDelegate(null) : new SinglePickChangeDelegate(null));
                presenter.addDelegate(new PickSetupDelegate());
            }

            // Added in every configuration and state, whether or not a QR style is present.
            presenter.addDelegate(new QrSearchDelegate());

            // An initial search runs only when the parameters carry a non-null search string.
            if (mParameters.getInitialSearchString() != null) {
                presenter.addDelegate(new InitialSearchDelegate(mParameters.getInitialSearchString()));
            }

        }


        /**
         * Only the pickMode branch above uses this. It returns ListAddApplyDelegate here and null
         * in every subclass.
         */
        protected IApplyDelegate provideApplyDelegate() {
            return new ListAddApplyDelegate(false);
        }

        /**
         * The same load delegate object is both the adapter's end-of-list callback and a
         * registered presenter delegate. The cast requires provideAdapter to return an
         * EndlessAdapter, or a ClassCastException is thrown.
         */
        protected void installListAdapter(ListPresenter presenter) {
            IEndlessListLoadDelegate<StructuredListItem> loadDelegate = provideListLoadDelegate();
            EndlessAdapter adapter = (EndlessAdapter) provideAdapter(loadDelegate, presenter);
            adapter.setGeneralProgressListener(presenter);
            // Uses the mPresenter field rather than the parameter. When called from onAttach, both
            // are the same object.
            mPresenter.setAdapter(adapter);

            presenter.addDelegate(loadDelegate);
        }

        protected RecyclerView.Adapter provideAdapter(ListEndlessAdapter.ListEndlessCallback loadCallback, BasePresenter presenter) {
            return new StructuredTreeAdapter(loadCallback, provideViewHolderFactory(presenter));
        }

        /**
         * Each new holder goes through every ISetupViewHolderDelegate registered on the presenter
         * at that moment, such as click, pick or delete setup.
         */
        protected IViewHolderFactory provideViewHolderFactory(BasePresenter presenter) {
            return new IViewHolderFactory() {
                @Override
                public RecyclerView.ViewHolder provideViewHolder(ViewGroup parent, int viewType) {
                    StructuredTreeViewHolder holder = StructuredTreeViewHolder.newInstance(parent);
                    presenter.getDelegates(ISetupViewHolderDelegate.class)
                            .forEach(t -> t.setupViewHolder(holder));
                    return holder;
                }

                // Every item maps to view type 0, so only one holder layout is ever created.
                @Override
                public int getViewType(Object item) {
                    return 0;
                }
            };
        }

        /**
         * Pagination follows the view type. The load amount comes from getViewLoadAmount:
         * Integer.MAX_VALUE in the base class and 5 in the nested configuration.
         */
        protected IEndlessListLoadDelegate<StructuredListItem> provideListLoadDelegate() {
            return new TreeListLoadDelegate(mViewType.hasPagination(), false, getViewLoadAmount());
        }

        protected int getViewLoadAmount() {
            return Integer.MAX_VALUE;
        }

        protected boolean hasExploreMore() {
            return false;
        }

        /**
         * True for any state other than VIEW, and forced to true by the pick subclasses. This is
         * broader than the pickMode check in installDelegates, which only considers ADD.
         */
        protected boolean isPickMode() {
            return mParameters.getViewState() != ViewState.VIEW;
        }

        /**
         * Takes the list colour from resources. The nested configuration uses plain white instead.
         */
        protected Drawable getListBackground(Context context) {
            int bg = R.color.list_layout_bg_color;
            return new ColorDrawable(ResourcesUtils.getColorCompat(context, bg));
        }

        /**
         * In ADD and EDIT, selection requires at least 1 item. Other states get a view toolbar
         * that shows social network actions only when SocialNetworkStyle is present.
         */
        protected IToolbarDelegate provideToolbarDelegate() {
            switch (mParameters.getViewState()) {
                case ADD:
                case EDIT:
                    return new SelectToolbarDelegate(1);
                default:
                    return new ViewToolbarDelegate(Stream
                            .of(mViewType.getStyles())
                            .filter(iStyle -> iStyle instanceof SocialNetworkStyle)
                            .findFirst()
                            .isPresent());
            }
        }

        /**
         * Every state except EDIT gets a search view.
         */
        protected SearchViewConfiguration provideSearchConfiguration() {
            if (mParameters.getViewState() != ViewState.EDIT) {
                return new SearchViewConfiguration();
            }
            return null;
        }

        /**
         * A toolbar is configured only when the parent router is root. Otherwise null is passed to
         * the layout builder.
         */
        protected ToolbarLayoutManager.ToolbarConfiguration provideToolbarConfiguration(ToolbarLayoutManager.ToolbarStyle toolbarStyle) {
            return mPresenter.getParentRouter().isRoot() ? new ToolbarLayoutManager.ToolbarConfiguration(toolbarStyle, isNested()) : null;
        }

        @Override
        protected BaseEventsHandler getEventsHandler() {
            return null;
        }

        /**
         * Feeds both ListConfiguration.setNested and the toolbar configuration.
         */
        @Override
        public boolean isNested() {
            return false;
        }
    }


    /**
     * Multi-select picker. Its delegates report the chosen list to the subscriber, and the toolbar
     * enforces the caller's minimum.
     */
    private static class MultiplePickConfiguration extends ConfigurationImpl {
        private final List<IItemIdentificable> mPreselected;
        private final int mMinimum;
        private final SingleSubscriber<List<? extends IItemIdentificable>> mSubscriber;

        /**
         * Passes null as the changes subscriber, because results go through mSubscriber instead.
         */
        MultiplePickConfiguration(StructuredTreeViewType viewType,
                                  Parameters parameters,
                                  List<IItemIdentificable> preselected,
                                  int minimum,
                                  SingleSubscriber<List<? extends IItemIdentificable>> subscriber) {
            super(viewType, parameters, null);
            mPreselected = preselected;
            mMinimum = minimum;
            mSubscriber = subscriber;
        }

        /**
         * The caller's minimum replaces the fixed 1 used by the base class in ADD and EDIT.
         */
        @Override
        protected IToolbarDelegate provideToolbarDelegate() {
            return new SelectToolbarDelegate(mMinimum);
        }

        /**
         * The base set runs first. Because the base pickMode check excludes this class, the apply,
         * change and setup delegates here are the only pick delegates. They are registered before
         * the load delegate.
         */
        @Override
        protected void installDelegates(ListPresenter presenter, Context context) {
            super.installDelegates(presenter, context);
            presenter.addDelegate(new MultiplePickActionApplyDelegate(mSubscriber));
            presenter.addDelegate(new MultiplePickChangeDelegate(mPreselected));
            presenter.addDelegate(new PickSetupDelegate());

            doOnAvailableStyle(getViewType(), iStyle -> presenter.addDelegate(new ClickToSelectHandler()),
                    ClickToSelectStyle.class);
        }

        @Override
        public StructuredTreeViewType getViewType() {
            return mViewType;
        }

        /**
         * Always true, whatever the view state in the parameters.
         */
        @Override
        protected boolean isPickMode() {
            return true;
        }

        /**
         * Never used, because this class is excluded from the pickMode branch that calls it.
         */
        @Override
        protected IApplyDelegate provideApplyDelegate() {
            return null;
        }
    }

    /**
     * Single-select picker. It hides the excluded items and reports one chosen item to the
     * subscriber.
     */
    private static class SinglePickConfiguration extends ConfigurationImpl {

        private final IItemIdentificable mPreselected;
        private final List<IItemIdentificable> mExcluded;
        private final int mMinimum;
        private final SingleSubscriber<IItemIdentificable> mSubscriber;

        SinglePickConfiguration(StructuredTreeViewType viewType,
                                Parameters parameters,
                                IItemIdentificable preselected,
                                List<IItemIdentificable> excluded,
                                int minimum,
                                SingleSubscriber<IItemIdentificable> subscriber) {
            // Passes null as the changes subscriber, because the result goes through mSubscriber.
            super(viewType, parameters, null);
            mPreselected = preselected;
            mExcluded = excluded;
            mMinimum = minimum;
            mSubscriber = subscriber;
        }

        @Override
        protected IToolbarDelegate provideToolbarDelegate() {
            return new SelectToolbarDelegate(mMinimum);
        }

        @Override
        public StructuredTreeViewType getViewType() {
            return mViewType;
        }

        @Override
        protected void installDelegates(ListPresenter presenter, Context context) {
            super.installDelegates(presenter, context);
            presenter.addDelegate(new SinglePickActionApplyDelegate(mSubscriber));
            // Registered before the change delegate, so the exclusion rule is set up ahead of the
            // preselection.
            presenter.addDelegate(new ExcludedRemoveDelegate(mExcluded));
            // For example, a preselected item becomes a one-element list, and no preselection
            // passes null.
            presenter.addDelegate(new SinglePickChangeDelegate(mPreselected == null ? null : Collections.singletonList(mPreselected)));
            presenter.addDelegate(new PickSetupDelegate());
            doOnAvailableStyle(getViewType(), iStyle -> presenter.addDelegate(new ClickToSelectHandler()),
                    ClickToSelectStyle.class);
        }

        @Override
        protected boolean isPickMode() {
            return true;
        }

        @Override
        protected IApplyDelegate provideApplyDelegate() {
            return null;
        }
    }

    /**
     * List embedded in a form field. It uses a white background, no search view, no screen name, a
     * form toolbar and small page loads.
     */
    private static class NestedConfiguration extends ConfigurationImpl {

        private final IFormFieldModel mFormFieldModel;

        NestedConfiguration(StructuredTreeViewType viewType, Parameters parameters, IFormFieldModel formFieldModel) {
            super(viewType, parameters, null);
            mFormFieldModel = formFieldModel;
        }

        @Override
        protected void installDelegates(ListPresenter presenter, Context context) {
            super.installDelegates(presenter, context);
            presenter.addDelegate(new NestedConnectionDelegate());
            if (getParameters().getViewState() != ViewState.VIEW) {
                // Links additions to the form field by its id as a string, together with the
                // field's selection view and this view type's view id.
                presenter.addDelegate(new NestedViewListAddApplyDelegate(
                        String.valueOf(mFormFieldModel.getId()),
                        mFormFieldModel.getSelectionViewId(),
                        getViewType().getViewId()));
                presenter.addDelegate(new DeleteSetupDelegate());
                presenter.addDelegate(new DeleteItemDelegate());
            }

            doOnAvailableStyle(getViewType(), iStyle -> presenter.addDelegate(new ClickToSelectHandler()),
                    ClickToSelectStyle.class);

            // Reads DirectlyDownload from the form field's styles rather than from the view type's
            // styles.
            mFormFieldModel.getStyle(DirectlyDownload.class).executeIfPresent(iStyle -> presenter.addDelegate(new DirectlyDownloadDelegate()));

        }

        @Override
        public StructuredTreeViewType getViewType() {
            return mViewType;
        }

        /**
         * New items are added through the form field's selection view.
         */
        @Override
        protected IAddActionDelegate provideAddDelegate() {
            return new ListAddActionDelegate(mFormFieldModel.getSelectionViewId());
        }


        @Override
        protected IExploreDataProvider provideDataProvider(ScreenComponent screenComponent) {
            // The cast depends on the base method returning an ExploreDataProvider.
            ExploreDataProvider baseProvider = (ExploreDataProvider) super.provideDataProvider(screenComponent);
            NestedExploreDataProvider provider = new NestedExploreDataProvider<>(baseProvider);
            // The wrapper is told whether the screen is in ADD state.
            provider.setInAddMode(getParameters().getViewState() == ViewState.ADD);
            return provider;
        }

        /**
         * Outside ADD state, the normal endless adapter and load delegate are used. In ADD state,
         * the adapter gets a stub callback: zero total, no more pages, not in search, and no-op
         * end and retry handlers. In that case no load delegate is registered and no progress
         * listener is set.
         */
        @Override
        protected void installListAdapter(ListPresenter presenter) {
            if (getParameters().getViewState() != ViewState.ADD) {
                super.installListAdapter(presenter);
            } else {
                StructuredTreeAdapter adapter = new StructuredTreeAdapter(new ListEndlessAdapter.ListEndlessCallback() {
                    @Override
                    public int getTotalAmount() {
                        return 0;
                    }

                    @Override
                    public void onReachListEnd() {

                    }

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
                }, provideViewHolderFactory(presenter));
                presenter.setAdapter(adapter);
            }
        }

        @Override
        protected Drawable getListBackground(Context context) {
            return new ColorDrawable(Color.WHITE);
        }

        @Override
        protected IToolbarDelegate provideToolbarDelegate() {
            return new FormToolbarDelegate(mFormFieldModel);
        }

        /**
         * Caps each load at 5 items instead of the base Integer.MAX_VALUE.
         */
        @Override
        protected int getViewLoadAmount() {
            return 5;
        }

        /**
         * Unlike the base class, this ignores whether the parent router is root. The toolbar is
         * dropped only when the label is invisible and the state is VIEW. For example, an
         * invisible label in EDIT still shows the toolbar.
         */
        @Override
        protected ToolbarLayoutManager.ToolbarConfiguration provideToolbarConfiguration(
                ToolbarLayoutManager.ToolbarStyle toolbarStyle) {

            if (mFormFieldModel.isLabelIsInvisible() && getParameters().getViewState() == ViewState.VIEW) {
                return null;
            }
            return new ToolbarLayoutManager.ToolbarConfiguration(toolbarStyle, isNested());
        }

        @Override
        protected IApplyDelegate provideApplyDelegate() {
            return null;
        }

        /**
         * Returns null instead of the view type's symbolic name.
         */
        @Override
        public String getScreenName() {
            return null;
        }

        @Override
        public boolean isNested() {
            return true;
        }

        /**
         * Always null, so initLayoutManager skips the HideSearchStyle and WithQrSearchStyle
         * handling, and only the BigQrButtonStyle FAB can still appear.
         */
        @Override
        protected SearchViewConfiguration provideSearchConfiguration() {
            return null;
        }
    }

}
