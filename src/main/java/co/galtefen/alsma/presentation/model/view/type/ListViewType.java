/*
 * Builds the Android list screens for one view type: normal browsing, a list nested inside a form
 * field, and single or multiple item picking. Each public entry point swaps in the caller's extra
 * filters on the view type, then wraps a configuration object in a ContentFragment. On the
 * fragment's first attach the configuration creates a ListPresenter and gives it, in order, a data
 * provider, a toolbar handler, its delegates and an adapter. Later attaches reuse that presenter.
 * Subclasses change a few hooks, such as data source, toolbar, apply delegate and allowed display
 * modes, and leave the base wiring in place.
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
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.DefaultOfflineExploreData;
import co.galtefen.alsma.data.model.DisplayType;
import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.ListItem;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.form.field.FormFieldModel;
import co.galtefen.alsma.data.model.form.field.IFormFieldModel;
import co.galtefen.alsma.data.model.form.style.BigQrButtonStyle;
import co.galtefen.alsma.data.model.form.style.DirectlyDownload;
import co.galtefen.alsma.data.model.form.style.HideSearchStyle;
import co.galtefen.alsma.data.model.form.style.SocialNetworkStyle;
import co.galtefen.alsma.data.model.form.style.WithQrSearchStyle;
import co.galtefen.alsma.data.model.view.type.BaseViewType;
import co.galtefen.alsma.data.model.view.type.INestedViewType;
import co.galtefen.alsma.data.model.view.type.IOfflinePickerViewType;
import co.galtefen.alsma.data.model.view.type.IPickerViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.response.ListExploreResponse;
import co.galtefen.alsma.data.utils.ContextConcatenation;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.adapter.base3.ListAdapter;
import co.galtefen.alsma.presentation.adapter.base3.ListEndlessAdapter;
import co.galtefen.alsma.presentation.adapter.holder.ListItemViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.base.IViewHolderFactory;
import co.galtefen.alsma.presentation.controllers.BaseEventsHandler;
import co.galtefen.alsma.presentation.controllers.BasePresenter;
import co.galtefen.alsma.presentation.controllers.IPresenter;
import co.galtefen.alsma.presentation.controllers.ListPresenter;
import co.galtefen.alsma.presentation.controllers.delegate.action.DirectlyDownloadDelegate;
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
import co.galtefen.alsma.presentation.controllers.delegate.content.ContentTypeDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.content.IContentTypeDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.data.ExcludedRemoveDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.data.ListDataFirstAppearAnimationDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.delete.DeleteItemDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.listeners.ClickSetupDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.listeners.DeleteSetupDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.listeners.ISetupViewHolderDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.listeners.PickSetupDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.load.EndlessListLoadDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.load.IEndlessListLoadDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.map.ShowItemsMapDelegate;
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
import co.galtefen.alsma.presentation.fragment.content.layout.MapLayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.list.CountDownViewConfigurationFactory;
import co.galtefen.alsma.presentation.fragment.list.ListConfiguration;
import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration;
import co.galtefen.alsma.presentation.fragment.mosaic.MosaicLayoutHandler;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandlerImpl;
import co.galtefen.alsma.presentation.provider.ExploreDataProvider;
import co.galtefen.alsma.presentation.provider.IExploreDataProvider;
import co.galtefen.alsma.presentation.provider.NestedExploreDataProvider;
import co.galtefen.alsma.presentation.provider.OfflineExploreDataProvider;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.router.IExplorableRouter;
import co.galtefen.alsma.presentation.view.DividerItemDecoration;
import co.galtefen.alsma.utils.CollectionsUtils;
import co.galtefen.alsma.utils.ResourcesUtils;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.SingleSubscriber;

/**
 * Every configuration keeps a reference to this instance and reads its filters, styles, fields and
 * ids when the fragment attaches, not when the configuration is built. If two screens are built
 * before either attaches, both see the filters from the later call.
 */
public class ListViewType extends BaseViewType<ListExploreResponse>
        implements IPickerViewType<ListExploreResponse>,
        INestedViewType<ListExploreResponse>,
        IOfflinePickerViewType<ListItem, ListExploreResponse> {


    /**
     * Extra filters go on the view type's own filter list in place of those the previous call put
     * there.
     */
    @Override
    public Fragment provideView(final Parameters parameters, final SingleSubscriber<Boolean> changes) {
        replaceAddedFilters(parameters.getAdditionalFilters());
        // The fragment gets the full browse configuration; its presenter is only created on the
        // fragment's first attach, and it receives the changes subscriber there.
        return ContentFragment.newInstance(new ConfigurationImpl(this, parameters, changes));
    }

    @Override
    public Class<ListExploreResponse> provideExploreResponseClass() {
        return ListExploreResponse.class;
    }

    @Override
    public Fragment pickMultiple(final Parameters parameters, final List<IItemIdentificable> preselected, final List<IItemIdentificable> excluded, final int minimum, final SingleSubscriber<List<? extends IItemIdentificable>> subscriber) {
        replaceAddedFilters(parameters.getAdditionalFilters());
        // minimum goes to SelectToolbarDelegate, preselected seeds MultiplePickChangeDelegate and
        // excluded goes to ExcludedRemoveDelegate; the chosen items reach the subscriber through
        // MultiplePickActionApplyDelegate.
        return ContentFragment.newInstance(new MultiplePickConfiguration(this, parameters, preselected, excluded, minimum, subscriber));
    }

    @Override
    public Fragment pickSingle(final Parameters parameters, final IItemIdentificable preselected, final List<IItemIdentificable> excluded, final int minimum, final SingleSubscriber<IItemIdentificable> subscriber) {
        replaceAddedFilters(parameters.getAdditionalFilters());
        // preselected may be null; SinglePickConfiguration then passes null, not a one-element
        // list, to its change delegate.
        return ContentFragment.newInstance(new SinglePickConfiguration(this, parameters, preselected, excluded, minimum, subscriber));
    }

    @Override
    public Fragment provideNestedView(final IFormFieldModel formFieldModel, final Parameters parameters) {
        replaceAddedFilters(parameters.getAdditionalFilters());
        // The nested configuration reads the form field's id, selection view id, styles and label
        // visibility to set up its delegates and toolbar.
        return ContentFragment.newInstance(new NestedConfiguration(this, parameters, formFieldModel));
    }

    @Override
    public Fragment provideNestedView(final IFormFieldModel formFieldModel, final ListExploreResponse data, final Parameters parameters) {
        // The supplied data is not used; the nested fragment loads its own items through the
        // nested data provider, exactly as the two-argument overload does.
        return provideNestedView(formFieldModel, parameters);
    }

    @Override
    public boolean canContainEdit() {
        return true;
    }

    @Override
    public boolean isMultiLingual(final ViewState form) {
        return false;
    }

    @Override
    public <T extends List<? extends ListItem>> Fragment provideOfflineMultiplePick(final Parameters parameters, final T data, final List<IItemIdentificable> preselected, final SingleSubscriber<List<? extends IItemIdentificable>> subscriber) {
        // Returns null, so callers get no fragment for an offline multiple pick from this view
        // type.
        return null;
    }

    @Override
    public <T extends List<? extends ListItem>> Fragment provideOfflineSinglePick(final Parameters parameters, final T data, final IItemIdentificable preselected, final SingleSubscriber<IItemIdentificable> subscriber) {
        // Returns null in the same way for an offline single pick.
        return null;
    }

    public static final String NAME = "list";

    /**
     * Configuration for a list shown inside a form field. It has no changes subscriber and no
     * search bar, uses a white background and a plain ListAdapter, takes its toolbar and add
     * target from the form field, and reports itself as nested.
     */
    private static class NestedConfiguration extends ConfigurationImpl {
        private final IFormFieldModel mFormFieldModel;

        NestedConfiguration(final ListViewType viewType, final Parameters parameters, final IFormFieldModel formFieldModel) {
            super(viewType, parameters, null);
            mFormFieldModel = formFieldModel;
        }

        @Override
        protected void installDelegates(final BasePresenter iPresenter, final Context context) {
            // The base delegates are installed first, and the nested ones are added after them.
            super.installDelegates(iPresenter, context);
            iPresenter.addDelegate(new NestedConnectionDelegate());
            // The field id is turned into a string for the apply delegate, so a field id of 42 is
            // passed as "42", together with the field's selection view id and this view type's id.
            iPresenter.addDelegate(new NestedViewListAddApplyDelegate(String.valueOf((mFormFieldModel.getId())), mFormFieldModel.getSelectionViewId(), getViewType().getViewId()));
            // Delete setup and the delete action are added in every state other than VIEW, so a
            // read-only form cannot remove rows.
            if (getParameters().getViewState() != ViewState.VIEW) {
                iPresenter.addDelegate(new DeleteSetupDelegate());
                iPresenter.addDelegate(new DeleteItemDelegate());
            }

            // executeIfPresent runs the block only when the field carries a DirectlyDownload
            // style; without one, no download delegate is installed.
            mFormFieldModel.getStyle(DirectlyDownload.class).executeIfPresent((download) -> {
                iPresenter.addDelegate(new DirectlyDownloadDelegate());
            });
        }

        @Override
        protected IExploreDataProvider<ListItem> provideDataProvider(final ScreenComponent component) {
            // The cast holds because the base method builds an ExploreDataProvider; if that
            // override changed its return type, this line would throw ClassCastException.
            final ExploreDataProvider<ListItem> dataProvider = (ExploreDataProvider<ListItem>) super.provideDataProvider(component);
            final NestedExploreDataProvider<ListItem> nested = new NestedExploreDataProvider<>(dataProvider);
            // Add mode is true only in the ADD state; EDIT and VIEW leave it false.
            nested.setInAddMode(getParameters().getViewState() == ViewState.ADD);
            return nested;
        }

        @Override
        protected IAddActionDelegate provideAddDelegate() {
            // The add action targets the field's selection view instead of the view type's newable
            // view used by the base configuration.
            return new ListAddActionDelegate(mFormFieldModel.getSelectionViewId());
        }

        @Override
        protected IApplyDelegate provideApplyDelegate() {
            return null;
        }

        @Override
        protected SearchViewConfiguration provideSearchConfiguration() {
            // With no search configuration, initLayoutManager skips the hide-search and QR setup,
            // and the presenter is given null.
            return null;
        }

        @Override
        protected void installListAdapter(final ListPresenter listPresenter) {
            // A plain adapter replaces the endless one, so no EndlessListLoadDelegate is created
            // or added to the presenter.
            listPresenter.setAdapter(new ListAdapter<>());
        }

        @Override
        protected IToolbarDelegate provideToolbarDelegate() {
            return new FormToolbarDelegate(mFormFieldModel);
        }

        @Override
        protected Drawable getListBackground(final Context context) {
            return new ColorDrawable(Color.WHITE);
        }

        @Override
        protected ToolbarLayoutManager.ToolbarConfiguration provideToolbarConfiguration(final ToolbarLayoutManager.ToolbarStyle style) {
            // The toolbar is left out only when the field label is invisible and the state is
            // VIEW; in every other case a nested toolbar is built, whether or not the parent
            // router is root.
            return mFormFieldModel.isLabelIsInvisible() && getParameters().getViewState() == ViewState.VIEW ? null :
                    new ToolbarLayoutManager.ToolbarConfiguration(style, isNested());
        }

        @Override
        public String getScreenName() {
            return null;
        }

        @Override
        public boolean isNested() {
            return true;
        }
    }

    /**
     * Multiple pick over an in-memory list of items. It shows only the LIST display mode, requires
     * one selection in its toolbar, and installs no excluded-item filtering.
     */
    private static class OfflineMultiplePickConfiguration extends ConfigurationImpl {

        private final List<IItemIdentificable> mPreselected;
        private final SingleSubscriber<List<? extends IItemIdentificable>> mSubscriber;

        /**
         * Supplies every item the offline provider serves; it is read when the provider is built
         * on first attach.
         */
        private final List<ListItem> mData;

        OfflineMultiplePickConfiguration(final ListViewType viewType, final Parameters parameters, final List<IItemIdentificable> preselected, final SingleSubscriber<List<? extends IItemIdentificable>> subscriber, final List<ListItem> data) {
            super(viewType, parameters, null);
            mPreselected = preselected;
            mSubscriber = subscriber;
            mData = data;
        }

        @Override
        protected boolean supportDisplayMode(final DisplayType displayType) {
            return displayType == DisplayType.LIST;
        }

        @Override
        protected IToolbarDelegate provideToolbarDelegate() {
            // The selection toolbar is fixed at 1, where the online pick configurations pass the
            // caller's minimum instead.
            return new SelectToolbarDelegate(1);
        }

        @Override
        protected IExploreDataProvider<ListItem> provideDataProvider(final ScreenComponent component) {
            // The provider is built from mData alone, with mData.size() as the first argument, so
            // no request goes through the SDK as it does in the base provider.
            final DefaultOfflineExploreData<ListItem> data = new DefaultOfflineExploreData<>(mData.size(), 0, mData, null, null);
            return new OfflineExploreDataProvider<>(data);
        }

        @Override
        protected IApplyDelegate provideApplyDelegate() {
            // Returning null keeps the base apply delegate out; the pick apply delegate is
            // installed in installDelegates instead.
            return null;
        }

        @Override
        protected void installDelegates(final BasePresenter iPresenter, final Context context) {
            super.installDelegates(iPresenter, context);
            // The pick delegates are added after the base ones; the base method skips its own
            // ADD-state apply and pick delegates for this class.
            iPresenter.addDelegate(new MultiplePickActionApplyDelegate(mSubscriber));
            iPresenter.addDelegate(new MultiplePickChangeDelegate(mPreselected));
            iPresenter.addDelegate(new PickSetupDelegate());
        }

        @Override
        protected boolean isPickMode() {
            return true;
        }
    }

    /**
     * Multiple pick over data loaded through the regular explore provider. It drops the caller's
     * excluded items, enforces the caller's minimum in the toolbar and starts with the preselected
     * items marked.
     */
    private static class MultiplePickConfiguration extends ConfigurationImpl {

        private final List<IItemIdentificable> mPreselected;
        private final List<IItemIdentificable> mExcluded;
        private final int mMinimum;
        private final SingleSubscriber<List<? extends IItemIdentificable>> mSubscriber;

        MultiplePickConfiguration(final ListViewType viewType, final Parameters parameters, final List<IItemIdentificable> preselected, final List<IItemIdentificable> excluded, final int minimum, final SingleSubscriber<List<? extends IItemIdentificable>> subscriber) {
            super(viewType, parameters, null);
            mPreselected = preselected;
            mExcluded = excluded;
            mMinimum = minimum;
            mSubscriber = subscriber;
        }

        @Override
        protected boolean supportDisplayMode(final DisplayType displayType) {
            return displayType == DisplayType.LIST;
        }

        @Override
        protected IToolbarDelegate provideToolbarDelegate() {
            return new SelectToolbarDelegate(mMinimum);
        }

        @Override
        protected IApplyDelegate provideApplyDelegate() {
            return null;
        }

        @Override
        protected void installDelegates(final BasePresenter iPresenter, final Context context) {
            super.installDelegates(iPresenter, context);
            iPresenter.addDelegate(new MultiplePickActionApplyDelegate(mSubscriber));
            // Excluded items are handed to their own delegate, separate from the preselected ones.
            iPresenter.addDelegate(new ExcludedRemoveDelegate(mExcluded));
            iPresenter.addDelegate(new MultiplePickChangeDelegate(mPreselected));
            iPresenter.addDelegate(new PickSetupDelegate());
        }

        @Override
        protected boolean isPickMode() {
            return true;
        }
    }

    /**
     * Single pick over an in-memory list, shown only as LIST, with a selection toolbar that
     * requires one item.
     */
    private static class OfflineSinglePickConfiguration extends ConfigurationImpl {
        private final IItemIdentificable mPreselected;
        private final SingleSubscriber<IItemIdentificable> mSubscriber;

        private final List<ListItem> mData;

        OfflineSinglePickConfiguration(final ListViewType viewType, final Parameters parameters, final IItemIdentificable preselected, final SingleSubscriber<IItemIdentificable> subscriber, final List<ListItem> data) {
            super(viewType, parameters, null);
            mPreselected = preselected;
            mSubscriber = subscriber;
            mData = data;
        }

        @Override
        protected boolean supportDisplayMode(final DisplayType displayType) {
            return displayType == DisplayType.LIST;
        }

        @Override
        protected IToolbarDelegate provideToolbarDelegate() {
            return new SelectToolbarDelegate(1);
        }

        @Override
        protected IExploreDataProvider<ListItem> provideDataProvider(final ScreenComponent component) {
            // The provider is built from mData in the same way as the offline multiple pick.
            final DefaultOfflineExploreData<ListItem> data = new DefaultOfflineExploreData<>(mData.size(), 0, mData, null, null);
            return new OfflineExploreDataProvider<>(data);
        }

        @Override
        protected IApplyDelegate provideApplyDelegate() {
            return null;
        }

        @Override
        protected void installDelegates(final BasePresenter iPresenter, final Context context) {
            super.installDelegates(iPresenter, context);
            iPresenter.addDelegate(new SinglePickActionApplyDelegate(mSubscriber));
            // A null preselection becomes null; otherwise it is wrapped in an immutable
            // one-element list, which is the shape the change delegate takes.
            iPresenter.addDelegate(new SinglePickChangeDelegate(mPreselected == null ? null :
                    Collections.singletonList(mPreselected)));
            iPresenter.addDelegate(new PickSetupDelegate());
        }

        @Override
        protected boolean isPickMode() {
            return true;
        }
    }

    /**
     * Single pick over data loaded through the regular explore provider, with excluded items
     * removed and the caller's minimum passed to the toolbar.
     */
    private static class SinglePickConfiguration extends ConfigurationImpl {

        private final IItemIdentificable mPreselected;
        private final List<IItemIdentificable> mExcluded;
        private final int mMinimum;
        private final SingleSubscriber<IItemIdentificable> mSubscriber;

        SinglePickConfiguration(final ListViewType viewType, final Parameters parameters, final IItemIdentificable preselected, final List<IItemIdentificable> excluded, final int minimum, final SingleSubscriber<IItemIdentificable> subscriber) {
            super(viewType, parameters, null);
            mPreselected = preselected;
            mExcluded = excluded;
            mMinimum = minimum;
            mSubscriber = subscriber;
        }

        @Override
        protected boolean supportDisplayMode(final DisplayType displayType) {
            return displayType == DisplayType.LIST;
        }

        @Override
        protected IToolbarDelegate provideToolbarDelegate() {
            return new SelectToolbarDelegate(mMinimum);
        }

        @Override
        protected IApplyDelegate provideApplyDelegate() {
            return null;
        }

        @Override
        protected void installDelegates(final BasePresenter iPresenter, final Context context) {
            super.installDelegates(iPresenter, context);
            iPresenter.addDelegate(new SinglePickActionApplyDelegate(mSubscriber));
            iPresenter.addDelegate(new ExcludedRemoveDelegate(mExcluded));
            // The preselected item is wrapped as in the offline single pick, and a null one stays
            // null.
            iPresenter.addDelegate(new SinglePickChangeDelegate(mPreselected == null ? null :
                    Collections.singletonList(mPreselected)));
            iPresenter.addDelegate(new PickSetupDelegate());
        }

        @Override
        protected boolean isPickMode() {
            return true;
        }
    }

    /**
     * Base configuration for browsing, which the other configurations extend. It creates the
     * presenter lazily and keeps it across re-attaches. It also builds the data provider,
     * delegates, adapter and layout managers, and exposes overridable hooks for each piece.
     */
    private static class ConfigurationImpl extends BaseConfiguration {

        private final ListViewType mViewType;
        private final Parameters mParameters;
        /**
         * Null until the first onAttach(Fragment, ...) call; getPresenter, provideRouter and
         * initLayoutManager return or use it, so they depend on that call having happened first.
         */
        private ListPresenter mPresenter;
        private SingleSubscriber<Boolean> mChangesSubscriber;


        ConfigurationImpl(final ListViewType viewType, final Parameters parameters, final SingleSubscriber<Boolean> changesSubscriber) {
            mViewType = viewType;
            mParameters = parameters;
            // Held strongly, so the caller's subscriber stays alive until the presenter gets it.
            mChangesSubscriber = changesSubscriber;
        }

        @Override
        public ListViewType getViewType() {
            return mViewType;
        }

        public Parameters getParameters() {
            return mParameters;
        }

        @Override
        public void onAttach(final Fragment fragment, final ScreenComponent component, final IExplorableRouter router) {
            // On the first attach everything is built once. Later attaches reuse the same
            // presenter, so delegates and the adapter are never installed twice.
            if (mPresenter == null) {
                mPresenter = providePresenter();
                // A configuration built with a null subscriber (every subclass here) passes null.
                mPresenter.setDepartureChangesListener(mChangesSubscriber);
                // The data provider is set before the delegates are installed, and the adapter is
                // installed last, after all other delegates, together with its load delegate.
                mPresenter.setExploreDataProvider(provideDataProvider(component));
                ToolbarHandlerImpl toolbarHandler = new ToolbarHandlerImpl();
                mPresenter.setToolbarHandler(toolbarHandler);
                installDelegates(mPresenter, fragment.getContext());
                installListAdapter(mPresenter);
            } else {
                // On a re-attach only the content-type delegate, if present, rebuilds its layout
                // managers for the new fragment.
                mPresenter.getSingleDelegate(IContentTypeDelegate.class)
                .executeIfPresent(IContentTypeDelegate::updateLayoutManagers);
            }

            // Both paths forward the attach to the presenter.
            mPresenter.onAttach(fragment, component, router);
        }

        @Override
        public IPresenter getPresenter() {
            return mPresenter;
        }

        @Override
        public String getScreenName() {
            return mViewType.getViewSymbolicName();
        }

        /**
         * The cache is forced off in every state except VIEW, for example in ADD and EDIT.
         */
        protected boolean isForceDisableCache() {
            return mParameters.getViewState() != ViewState.VIEW;
        }

        @Override
        public LayoutManager initLayoutManager(final Context context) {
            // The result may be null, as in NestedConfiguration; every step that uses it below
            // checks for that first.
            final SearchViewConfiguration searchViewConfiguration = provideSearchConfiguration();

            if (searchViewConfiguration != null) {
                // The search bar is always hidden if any style on the view type is a
                // HideSearchStyle.
                searchViewConfiguration.setAlwaysHidden(Stream.of(mViewType.getStyles())
                        .filter(i -> i instanceof HideSearchStyle)
                        .findFirst()
                        .isPresent());

                // A WithQrSearchStyle turns on QR scanning and also makes the QR control visible.
                doOnAvailableStyle(mViewType, style -> {
                    searchViewConfiguration.setHasQrScan(true);
                    searchViewConfiguration.setIsQrVisible(true);
                }, WithQrSearchStyle.class);
            }

            // The presenter receives the configuration even when it is null.
            mPresenter.setSearchViewConfiguration(searchViewConfiguration);

            FABLayoutManager.FABLayoutManagerConfig fabConfig = null;
            // A BigQrButtonStyle adds a visible floating button with an empty visibility callback.
            // It also marks search as QR-capable but does not set it visible, unlike the
            // WithQrSearchStyle branch.
            if (Stream.of(mViewType.styles)
                    .filter(i -> i instanceof BigQrButtonStyle)
                    .findFirst()
                    .isPresent()) {
                fabConfig = new FABLayoutManager.FABLayoutManagerConfig(isVisible -> {
                });
                fabConfig.setVisible(true);

                if(searchViewConfiguration != null) {
                    searchViewConfiguration.setHasQrScan(true);
                }
            }

            // Both the toolbar and the countdown configuration read the parent router's toolbar
            // style, so the presenter must already have a parent router. The list configuration is
            // passed as null here; list content comes from the content-type delegate.
            return FABLayoutManager.Companion.fabBuilder()
                    .setToolbarConfiguration(provideToolbarConfiguration(mPresenter.getParentRouter().getToolbarStyle()))
                    .setSearchViewConfiguration(searchViewConfiguration)
                    .setCountDownConfiguration(CountDownViewConfigurationFactory.createConfig(context, mViewType, mPresenter.getParentRouter().getToolbarStyle()))
                    .setFABConfig(fabConfig)
                    .setListConfiguration(null)
                    .build();
        }

        /**
         * The Context overload does nothing; all setup happens in the Fragment overload above.
         */
        @Override
        public void onAttach(final Context context, final ScreenComponent screenComponent, final IExplorableRouter router) {

        }

        /**
         * Delegates are added in a fixed order. Subclasses call this first and then append their
         * own, so base delegates always come before subclass ones.
         */
        protected void installDelegates(final BasePresenter iPresenter, final Context context) {
            iPresenter.addDelegate(provideToolbarDelegate());
            iPresenter.addDelegate(provideAddDelegate());
            iPresenter.addDelegate(new ListDataFirstAppearAnimationDelegate(10));
            // The cast holds because providePresenter returns a ListPresenter, and that presenter
            // is the one onAttach passes here.
            iPresenter.addDelegate(provideContentTypeDelegate(context, (ListPresenter) iPresenter));
            iPresenter.addDelegate(new ShowItemsMapDelegate());
            iPresenter.addDelegate(new SearchActionDelegateImpl());
            iPresenter.addDelegate(new ClickSetupDelegate());
            iPresenter.addDelegate(new SubmitCalendarActivityDelegate());
            iPresenter.addDelegate(new DataConnectionDelegate());

            if (mParameters.getViewState() == ViewState.ADD
                    && !(this instanceof SinglePickConfiguration) && !(this instanceof MultiplePickConfiguration)
                    && !(this instanceof OfflineSinglePickConfiguration) && !(this instanceof OfflineMultiplePickConfiguration)) {
                // In ADD state the apply delegate comes from provideApplyDelegate. Pick subclasses
                // add their own apply, change and setup delegates after this call, so they are
                // left out here.
                iPresenter.addDelegate(provideApplyDelegate());
                // The view type's multi-select flag picks the change delegate. Either one starts
                // with null, the same value the single-pick subclasses pass when nothing is
                // preselected.
                if (mViewType.isMultiSelectable()) {
                    iPresenter.addDelegate(new MultiplePickChangeDelegate(null));
                } else {
                    iPresenter.addDelegate(new SinglePickChangeDelegate(null));
                }
                // PickSetupDelegate is then applied to every view holder created, through the
                // setup-delegate loop in the view holder factories.
                iPresenter.addDelegate(new PickSetupDelegate());
            }
            // The QR search delegate is installed in every state and configuration.
            iPresenter.addDelegate(new QrSearchDelegate());
            // Only a null string skips this; an empty initial search string still installs the
            // delegate.
            if (mParameters.getInitialSearchString() != null) {
                iPresenter.addDelegate(new InitialSearchDelegate(mParameters.getInitialSearchString()));
            }
        }

        protected IApplyDelegate provideApplyDelegate() {
            // Default apply delegate used in the ADD state; the nested and pick configurations
            // override this hook to return null.
            return new ListAddApplyDelegate(false);
        }

        protected void installListAdapter(final ListPresenter listPresenter) {
            // The same load delegate is used as the adapter's endless callback and added as a
            // presenter delegate, so paging requests and loaded data pass through one object.
            final IEndlessListLoadDelegate<ListItem> loadDelegate = provideListLoadDelegate();
            // The cast requires provideAdapter to return a ListEndlessAdapter; an override
            // returning any other adapter would throw here.
            final ListEndlessAdapter adapter = (ListEndlessAdapter) provideAdapter(loadDelegate);
            adapter.setGeneralProgressListener(listPresenter);
            // mPresenter is the same object as listPresenter when called from onAttach.
            mPresenter.setAdapter(adapter);
            listPresenter.addDelegate(loadDelegate);
        }

        protected IEndlessListLoadDelegate<ListItem> provideListLoadDelegate() {
            return new EndlessListLoadDelegate<>();
        }

        protected IToolbarDelegate provideToolbarDelegate() {
            // In ADD and EDIT, a selection toolbar requiring 1 item is used. Any other state gets
            // the view toolbar, with sharing enabled only if a SocialNetworkStyle is present.
            switch (mParameters.getViewState()) {
                case ADD:
                case EDIT: {
                    return new SelectToolbarDelegate(1);
                }
                default: {
                    final boolean canShowShare = Stream.of(mViewType.getStyles())
                            .filter(i -> i instanceof SocialNetworkStyle)
                            .findFirst()
                            .isPresent();
                    return new ViewToolbarDelegate(canShowShare);
                }
            }
        }

        protected IAddActionDelegate provideAddDelegate() {
            // The add action opens the view type's newable view.
            return new AddActionDelegate(mViewType.getNewableViewId());
        }

        protected SearchViewConfiguration provideSearchConfiguration() {
            // Returns a new configuration on each call; initLayoutManager calls it once each time
            // it builds layouts.
            return new SearchViewConfiguration();
        }

        protected IContentTypeDelegate provideContentTypeDelegate(final Context context, final ListPresenter iPresenter) {
            // Collects one content type for each DisplayType the view type supports and this
            // configuration allows, with the default type first. For example, with default GRID
            // and support for LIST and GRID, the list is [GRID, LIST] and GRID is the default. The
            // default is built even when it is not allowed, so it can be missing from the
            // supported list.
            final List<ContentTypeDelegate.ContentType> supportedContent = new ArrayList<>();
            final List<DisplayType> rest = new ArrayList<>(Arrays.asList(DisplayType.values()));
            final ContentTypeDelegate.ContentType defaultConfiguration;
            final DisplayType defaultDisplayType = mViewType.getDisplayType();
            if (defaultDisplayType != null) {
                defaultConfiguration = createConfiguration(context, iPresenter, defaultDisplayType);
                // The default type is removed from the remaining types so it is not added a second
                // time in the loop.
                rest.remove(defaultDisplayType);
                if (defaultDisplayType.isSupport(mViewType) && supportDisplayMode(defaultDisplayType)) {
                    supportedContent.add(defaultConfiguration);
                }
            } else {
                defaultConfiguration = null;
            }

            // The remaining types are visited in enum declaration order.
            for (final DisplayType displayType : rest) {
                if (displayType.isSupport(mViewType) && supportDisplayMode(displayType)) {
                    supportedContent.add(createConfiguration(context, iPresenter, displayType));
                }
            }

            // A separate search content type is built only when the view type names a search
            // display type; otherwise it is null.
            final ContentTypeDelegate.ContentType searchConfiguration = getViewType().getSearchDisplayType() != null ?
                    createConfiguration(context, iPresenter, getViewType().getSearchDisplayType()) : null;
            return new ContentTypeDelegate(supportedContent, defaultConfiguration, searchConfiguration);
        }

        /**
         * Each content type carries a ready configuration plus a lambda that builds a fresh one on
         * demand. Any display type other than GRID, LIST or MAP gives null, and that null is then
         * added to the supported list.
         */
        private ContentTypeDelegate.ContentType createConfiguration(final Context context, final ListPresenter presenter, final DisplayType displayType) {
            switch (displayType) {
                case GRID: {
                    return new ContentTypeDelegate.ContentType(R.drawable.ic_content_type_grid, App.getString(context, SR.grid_select_btn), DisplayType.GRID, provideGridConfiguration(context, presenter), (() -> provideGridConfiguration(context, presenter)));
                }
                case LIST: {
                    return new ContentTypeDelegate.ContentType(R.drawable.ic_content_type_list, App.getString(context, SR.list_select_btn), DisplayType.LIST, provideListConfiguration(context, presenter), (() -> provideListConfiguration(context, presenter)));
                }
                case MAP: {
                    return new ContentTypeDelegate.ContentType(R.drawable.ic_content_type_map, App.getString(context, SR.map_select_btn), DisplayType.MAP, provideMapConfiguration(presenter), (() -> provideMapConfiguration(presenter)));
                }
                default: {
                    return null;
                }

            }
        }

        /**
         * Background taken from the list colour resource; NestedConfiguration overrides it with
         * plain white.
         */
        protected Drawable getListBackground(final Context context) {
            return new ColorDrawable(ResourcesUtils.getColorCompat(context, R.color.list_layout_bg_color));
        }

        /**
         * The value passed on is the name of the view type's first field when there are fields,
         * and empty otherwise. The cast requires that first field to be a FormFieldModel.
         */
        protected ContentTypeDelegate.IContentConfiguration provideListConfiguration(final Context context, final ListPresenter iPresenter) {
            final Optional<String> titleIdOptional = Optional.empty();
            final Optional<String> value;
            if (!mViewType.getFields().isEmpty()) {
                final FormFieldModel cachedFormFieldModel = (FormFieldModel) mViewType.getFields().get(0);
                value = Optional.ofNullable(cachedFormFieldModel.getName());
            } else {
                value = titleIdOptional;
            }
            return new ContentTypeDelegate.ListContentConfiguration(ListConfiguration.builder()
                    .setLayoutManager(new LinearLayoutManager(context))
                    .setItemDecorations(new DividerItemDecoration(context))
                    .setNested(isNested())
                    .build(),
                    new IViewHolderFactory<ListItemViewHolder, ListItem>() {
                        @Override
                        public int getViewType(final ListItem listItem) {
                            // Every item uses the same holder type, so the factory's layout id
                            // argument does not affect which holder is created.
                            return ListItemViewHolder.getViewType();
                        }

                        @Override
                        public ListItemViewHolder provideViewHolder(final ViewGroup viewGroup, final int layoutId) {
                            final ListItemViewHolder viewHolder = ListItemViewHolder.newInstance(viewGroup);
                            // Each new holder goes through every setup delegate on the presenter
                            // at creation time, such as click, pick or delete setup. Only
                            // delegates already installed when the holder is created take part.
                            iPresenter.getDelegates(ISetupViewHolderDelegate.class).forEach(delegate -> delegate.setupViewHolder(viewHolder));
                            return viewHolder;
                        }
                    }, mViewType.getSelectorId(), DisplayType.LIST, getListBackground(context), value);
        }

        /**
         * The grid view is built by MosaicLayoutHandler, which supplies the layout configuration
         * and the view holders; the wrapper below only adds the setup-delegate pass.
         */
        private ContentTypeDelegate.IContentConfiguration provideGridConfiguration(final Context context, final ListPresenter iPresenter) {
            final Optional<String> titleIdOptional = Optional.empty();
            final Optional<String> value;
            if (!mViewType.getFields().isEmpty()) {
                final FormFieldModel cachedFormFieldModel = (FormFieldModel) mViewType.getFields().get(0);
                value = Optional.ofNullable(cachedFormFieldModel.getName());
            } else {
                value = titleIdOptional;
            }

            final MosaicLayoutHandler mosaicLayoutHandler = MosaicLayoutHandler.Companion.create(mViewType);
            // The mosaic factory is raw, so the wrapper passes items and holders through without
            // type checks.
            @SuppressWarnings("unchecked") final IViewHolderFactory defaultFactory = mosaicLayoutHandler.provideViewHolderFactory();

            final IViewHolderFactory viewHolderFactory = new IViewHolderFactory() {
                @Override
                public int getViewType(final Object item) {
                    return defaultFactory.getViewType(item);
                }

                @Override
                public RecyclerView.ViewHolder provideViewHolder(final ViewGroup viewGroup, final int type) {
                    final RecyclerView.ViewHolder viewHolder = defaultFactory.provideViewHolder(viewGroup, type);
                    // The same setup-delegate pass as in the list factory, applied to whatever
                    // holder type the mosaic factory returns.
                    iPresenter.getDelegates(ISetupViewHolderDelegate.class).forEach(delegate -> delegate.setupViewHolder(viewHolder));
                    return viewHolder;
                }
            };

            // The grid uses the iconic selector id and the mosaic background colour instead of the
            // list ones.
            return new ContentTypeDelegate.ListContentConfiguration(mosaicLayoutHandler.provideListConfiguration(context),
                    viewHolderFactory, mViewType.getIconicSelectorId(), DisplayType.GRID, new ColorDrawable(ResourcesUtils.getColorCompat(context, R.color.mosaic_layout_bg_color)), value);
        }

        private ContentTypeDelegate.MapContentConfiguration provideMapConfiguration(final MapLayoutManager.IMapReadyListener iPresenter) {
            // The presenter is passed as the map-ready listener, so map callbacks go straight to
            // it; the map uses the regular selector id.
            return new ContentTypeDelegate.MapContentConfiguration(new MapLayoutManager.MapConfiguration(iPresenter), mViewType.getSelectorId());
        }

        @Override
        public IExplorableRouter provideRouter() {
            // The presenter also acts as the router, so this is null before the first attach.
            return mPresenter;
        }

        protected boolean supportDisplayMode(final DisplayType displayMode) {
            // Allows every display mode by default; the pick configurations restrict it to LIST.
            return true;
        }

        protected boolean isPickMode() {
            // Pick mode is on in ADD or EDIT; the pick subclasses force it on in every state.
            return mParameters.getViewState() == ViewState.ADD || mParameters.getViewState() == ViewState.EDIT;
        }

        protected RecyclerView.Adapter provideAdapter(final ListEndlessAdapter.ListEndlessCallback loadDelegate) {
            return new ListEndlessAdapter<>(loadDelegate);
        }

        protected ToolbarLayoutManager.ToolbarConfiguration provideToolbarConfiguration(final ToolbarLayoutManager.ToolbarStyle style) {
            // The toolbar is shown only when the parent router is root, so a screen pushed inside
            // another gets null here.
            return mPresenter.getParentRouter().isRoot() ?
                    new ToolbarLayoutManager.ToolbarConfiguration(style, isNested()) : null;
        }

        @Override
        protected BaseEventsHandler getEventsHandler() {
            return null;
        }

        protected ListPresenter providePresenter() {
            // Built with the view type and the caller's parameters; onAttach calls this only once
            // per configuration.
            return new ListPresenter(mViewType, mParameters);
        }

        protected IExploreDataProvider<ListItem> provideDataProvider(final ScreenComponent component) {
            final AlsmSDK alsmSdk = component.getAlsmSdk();
            final ExploreDataProvider<ListItem> exploreDataProvider = new ExploreDataProvider<>(mViewType, alsmSdk);
            // An independently newable view type loads without an item id; otherwise the item id
            // from the parameters scopes the query.
            exploreDataProvider.setItemId(mViewType.isIndependentNewable() ? null : mParameters.getItemId());
            exploreDataProvider.setViewId(mViewType.getViewId());
            // The filters are read here, at attach time, so they are the ones set by the most
            // recent replaceAddedFilters call on the view type.
            exploreDataProvider.setFilterItems(mViewType.getFilters());
            exploreDataProvider.setLanguageId(mParameters.getLanguageId());
            exploreDataProvider.forceDisableCache(isForceDisableCache());
            // The request context combines the caller's context with the view type's own.
            exploreDataProvider.setContext(ContextConcatenation.combineContext(mParameters.getContext(), mViewType));

            return exploreDataProvider;
        }

        @Override
        public boolean isNested() {
            // The value goes into the list layout and toolbar configurations; NestedConfiguration
            // returns true.
            return false;
        }
    }
}
