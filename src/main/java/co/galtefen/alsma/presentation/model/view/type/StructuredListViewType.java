/*
 * Turns a structured-list view definition into a ContentFragment for several modes: plain viewing,
 * single or multiple picking, a list nested inside a form field, a delete picker, and offline
 * picking over a list the caller supplies. Each public entry point first swaps in the parameters'
 * additional filters, then wraps a mode-specific configuration in a ContentFragment. On first
 * attach, ConfigurationImpl builds a ListPresenter, hands it a data provider and toolbar handler,
 * installs delegates and then the endless adapter; on later attaches it reuses that presenter.
 * Subclasses change behaviour only through the protected hooks ConfigurationImpl calls. Style
 * objects attached to the view type switch individual features on.
 */
package co.galtefen.alsma.presentation.model.view.type;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.InstanceManager;
import co.galtefen.alsma.data.model.BannerItem;
import co.galtefen.alsma.data.model.DefaultOfflineExploreData;
import co.galtefen.alsma.data.model.DisplayType;
import co.galtefen.alsma.data.model.IExploreListModel;
import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.LinksItem;
import co.galtefen.alsma.data.model.ListItem;
import co.galtefen.alsma.data.model.MediaType;
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.ad.CarouselAdIdea;
import co.galtefen.alsma.data.model.ad.GridAdIdea;
import co.galtefen.alsma.data.model.ad.IAdIdea;
import co.galtefen.alsma.data.model.ad.ImageAdIdea;
import co.galtefen.alsma.data.model.ad.ObjectAdIdea;
import co.galtefen.alsma.data.model.ad.SingleItemAdIdea;
import co.galtefen.alsma.data.model.ad.ViewAdIdea;
import co.galtefen.alsma.data.model.filter.ScanCodeFilter;
import co.galtefen.alsma.data.model.form.field.FormFieldModel;
import co.galtefen.alsma.data.model.form.field.IFormFieldModel;
import co.galtefen.alsma.data.model.form.style.BigQrButtonStyle;
import co.galtefen.alsma.data.model.form.style.ClickToSelectStyle;
import co.galtefen.alsma.data.model.form.style.DirectlyDownload;
import co.galtefen.alsma.data.model.form.style.EnableZoomStyle;
import co.galtefen.alsma.data.model.form.style.HideSearchStyle;
import co.galtefen.alsma.data.model.form.style.IGridSizeStyle;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.form.style.ListItemOpenStyle;
import co.galtefen.alsma.data.model.form.style.NavigationStyle;
import co.galtefen.alsma.data.model.form.style.RefreshStyle;
import co.galtefen.alsma.data.model.form.style.SocialNetworkStyle;
import co.galtefen.alsma.data.model.form.style.UnreadColorStyle;
import co.galtefen.alsma.data.model.form.style.WithQrSearchStyle;
import co.galtefen.alsma.data.model.form.style.ad.ItemsPerSpace;
import co.galtefen.alsma.data.model.view.type.BaseViewType;
import co.galtefen.alsma.data.model.view.type.IDeletePickerViewType;
import co.galtefen.alsma.data.model.view.type.INestedViewType;
import co.galtefen.alsma.data.model.view.type.IOfflinePickerViewType;
import co.galtefen.alsma.data.model.view.type.IPickerViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.response.InstancePreferences;
import co.galtefen.alsma.data.response.StructuredListExploreResponse;
import co.galtefen.alsma.data.response.base.BaseExploreResponse;
import co.galtefen.alsma.data.response.base.IExploreResponse;
import co.galtefen.alsma.data.utils.ContextConcatenation;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.adapter.base3.ListEndlessAdapter;
import co.galtefen.alsma.presentation.adapter.holder.AdObjectViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.EmptyStateItemViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.GridItemAdViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.ImageAdViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.ListItemViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.SingleItemAdIdeaViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.StructuredListViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.VideoViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.base.IViewHolderFactory;
import co.galtefen.alsma.presentation.adapter.holder.carousel.CarouselViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.mosaic.BannerViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.mosaic.MosaicLinksViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.new_filter.FilterContainerViewModel;
import co.galtefen.alsma.presentation.adapter.holder.new_filter.ItemFiltersContainerViewHolder;
import co.galtefen.alsma.presentation.controllers.BaseEventsHandler;
import co.galtefen.alsma.presentation.controllers.BasePresenter;
import co.galtefen.alsma.presentation.controllers.IPresenter;
import co.galtefen.alsma.presentation.controllers.ListPresenter;
import co.galtefen.alsma.presentation.controllers.delegate.action.DirectlyDownloadDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.action.ItemChangedCallbackDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.action.ListItemOpenDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.action.RefreshOnBackActionDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.action.SubmitCalendarActivityDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.add.AddActionDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.add.IAddActionDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.add.ListAddActionDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.apply.IApplyDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.apply.ListAddApplyDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.apply.MultipleDeleteActionApplyDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.apply.MultiplePickActionApplyDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.apply.NestedViewListAddApplyDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.apply.SinglePickActionApplyDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.connection.DataConnectionDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.content.ContentTypeDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.content.IContentTypeDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.data.ExcludedRemoveDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.data.ListDataFirstAppearAnimationDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.delete.DeleteItemDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.delete.MultipleDeleteItemDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.filter.FilterDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.installers.DelegatesInstaller;
import co.galtefen.alsma.presentation.controllers.delegate.installers.structuredList.StructuredListDeleteDelegatesInstaller;
import co.galtefen.alsma.presentation.controllers.delegate.installers.structuredList.StructuredListMultiplePickDelegatesInstaller;
import co.galtefen.alsma.presentation.controllers.delegate.installers.structuredList.StructuredListNestedDelegatesInstaller;
import co.galtefen.alsma.presentation.controllers.delegate.installers.structuredList.StructuredListOfflineMultiplePickDelegatesInstaller;
import co.galtefen.alsma.presentation.controllers.delegate.installers.structuredList.StructuredListOfflineSinglePickDelegatesInstaller;
import co.galtefen.alsma.presentation.controllers.delegate.installers.structuredList.StructuredListRegularDelegatesInstaller;
import co.galtefen.alsma.presentation.controllers.delegate.installers.structuredList.StructuredListSinglePickDelegatesInstaller;
import co.galtefen.alsma.presentation.controllers.delegate.listeners.ClickSetupDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.listeners.ClickToSelectHandler;
import co.galtefen.alsma.presentation.controllers.delegate.listeners.DeleteSetupDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.listeners.ISetupViewHolderDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.listeners.LongClickSetupDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.listeners.OnEmptyListListener;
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
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.DeleteToolbarDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.EditableListToolbarDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.FormToolbarDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.IToolbarDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.SelectToolbarDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.ViewToolbarDelegate;
import co.galtefen.alsma.presentation.fragment.chat.IAttachmentPicker;
import co.galtefen.alsma.presentation.fragment.content.ContentFragment;
import co.galtefen.alsma.presentation.fragment.content.configuration.BaseConfiguration;
import co.galtefen.alsma.presentation.fragment.content.layout.FABLayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.FiltersLayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.ListLayoutManager;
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
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.alsma.utils.ResourcesUtils;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import rx.Observable;
import rx.SingleSubscriber;
import rx.functions.Action1;

public class StructuredListViewType extends BaseViewType<StructuredListExploreResponse> implements IPickerViewType<StructuredListExploreResponse>,
        INestedViewType<StructuredListExploreResponse>, IOfflinePickerViewType<IExploreListModel, StructuredListExploreResponse>, IDeletePickerViewType<StructuredListExploreResponse> {

    public static final String NAME = "structured_list";
    /**
     * Symbolic type names. NAME_ALT_CONTENT is compared in provideContentTypeDelegate: for such
     * views, when no display type is set and none is supported, the fallback is a mosaic grid
     * rather than a plain list.
     */
    public static final String NAME_ALT_CONTENT = "content";

    private String internal_desc;
    /**
     * Kept as text and parsed on demand by getItemsPerSpace, which reads it only when no
     * ItemsPerSpace style is present.
     */
    private String items_per_space;
    private String bg_image_url;
    private String banner_image_url;

    /**
     * Views whose symbolic name equals this value get a LongClickSetupDelegate in
     * installDelegates; for other views the comparison is simply false.
     */
    public static final String LONG_CLICK_SN = "chat_contacts";

    public String getInternalDescription() {
        return internal_desc;
    }

    /**
     * The first ItemsPerSpace style wins over the text field. Without that style, null or empty
     * text gives null, and "3" gives 3; text that is not an integer makes Integer.parseInt throw
     * NumberFormatException.
     */
    public Integer getItemsPerSpace() {
        Optional<ItemsPerSpace> styleItems = Stream.of(getStyles())
                .filter(style -> style instanceof ItemsPerSpace)
                .map(style -> (ItemsPerSpace) style)
                .findFirst();
        if (styleItems.isPresent()) {
            return styleItems.get().getValue();
        }
        if (TextUtils.isEmpty(items_per_space))
            return null;
        return Integer.parseInt(items_per_space);
    }

    public String getBackgroundImage() {
        return bg_image_url;
    }

    public String getTileIcon() {
        return banner_image_url;
    }

    /**
     * True as soon as any field has the DELETE_ACTIVITY_BUTTON type name. provideToolbarDelegate
     * uses this to choose the editable toolbar over the plain view toolbar.
     */
    @Override
    public boolean canContainEdit() {
        return Stream.of(getFields())
                .filter(model -> model.getTypeName().equals(FormFieldModel.TypeName.DELETE_ACTIVITY_BUTTON))
                .findFirst().isPresent();
    }

    @Override
    public Fragment provideView(Parameters parameters, SingleSubscriber<Boolean> subscriber) {
        // Additional filters go on this view type's own filter list, in place of those the
        // previous call put there.
        replaceAddedFilters(parameters.getAdditionalFilters());
        // The subscriber reaches ConfigurationImpl, which registers it with the presenter as the
        // departure-changes listener on first attach. The other entry points pass null there and
        // report results through their own subscribers.
        return ContentFragment.newInstance(new ConfigurationImpl(this, parameters, subscriber));
    }

    @Override
    public Fragment pickMultiple(Parameters parameters, List<IItemIdentificable> preSelected, List<IItemIdentificable> excluded, int minimum, SingleSubscriber<List<? extends IItemIdentificable>> subscriber) {
        // The preselected, excluded and minimum values are stored by MultiplePickConfiguration and
        // only take effect once its installDelegates and toolbar hook run at attach time.
        replaceAddedFilters(parameters.getAdditionalFilters());
        return ContentFragment.newInstance(new MultiplePickConfiguration(this, parameters, preSelected,
                excluded, minimum, subscriber));
    }

    @Override
    public Fragment pickSingle(Parameters parameters, IItemIdentificable preSelected, List<IItemIdentificable> excluded, int minimum, SingleSubscriber<IItemIdentificable> subscriber) {
        // A single preselected item is later wrapped in a one-element list for the pick-change
        // delegate. A null preselection stays null rather than becoming an empty list.
        replaceAddedFilters(parameters.getAdditionalFilters());
        return ContentFragment.newInstance(new SinglePickConfiguration(this, parameters,
                preSelected, excluded, minimum, subscriber));
    }

    @Override
    public Fragment provideNestedView(IFormFieldModel formFieldModel, Parameters parameters) {
        replaceAddedFilters(parameters.getAdditionalFilters());
        // The form field is stored by NestedConfiguration and drives its add action, apply
        // delegate, toolbar and optional direct-download delegate.
        return ContentFragment.newInstance(new NestedConfiguration(this, parameters, formFieldModel));
    }

    @Override
    public Fragment provideNestedView(IFormFieldModel formFieldModel, StructuredListExploreResponse response, Parameters parameters) {
        // The response argument is not used. The nested list always loads through the data
        // provider that NestedConfiguration builds.
        return provideNestedView(formFieldModel, parameters);
    }

    @Override
    public Fragment provideDeletePickerViewType(Parameters parameters, SingleSubscriber<List<? extends IItemIdentificable>> subscriber) {
        replaceAddedFilters(parameters.getAdditionalFilters());
        // Delete picking reports the chosen items through the subscriber via
        // MultipleDeleteActionApplyDelegate.
        return ContentFragment.newInstance(new DeleteConfiguration(this, parameters, subscriber));
    }

    @Override
    public <T extends List<? extends IExploreListModel>> Fragment provideOfflineSinglePick(Parameters parameters, T data, IItemIdentificable preselected, SingleSubscriber<IItemIdentificable> subscriber) {
        replaceAddedFilters(parameters.getAdditionalFilters());
        // The unchecked cast passes the caller's list straight to the configuration, and no copy
        // is made here. Because the offline data provider reads mData.size(), the list must be
        // non-null.
        return ContentFragment.newInstance(new OfflineSinglePickConfiguration(this, parameters, preselected, subscriber, (List<IExploreListModel>) data));
    }

    @Override
    public <T extends List<? extends IExploreListModel>> Fragment provideOfflineMultiplePick(Parameters parameters, T data, List<IItemIdentificable> preSelected, SingleSubscriber<List<? extends IItemIdentificable>> subscriber) {
        replaceAddedFilters(parameters.getAdditionalFilters());
        // Same as the offline single pick, but selections come back as a list through
        // MultiplePickActionApplyDelegate.
        return ContentFragment.newInstance(new OfflineMultiplePickConfiguration(this, parameters, preSelected, subscriber, (List<IExploreListModel>) data));
    }

    @Override
    public Class<StructuredListExploreResponse> provideExploreResponseClass() {
        return StructuredListExploreResponse.class;
    }

    @Override
    public boolean isMultiLingual(ViewState viewState) {
        // Returns true whatever the view state is.
        return true;
    }

    /**
     * Configuration for the plain viewing mode, and the base for every other mode. It owns the
     * presenter and builds the layout, delegates, adapter and data provider through protected
     * hooks that the nested subclasses override.
     */
    private static class ConfigurationImpl extends BaseConfiguration {

        private final StructuredListViewType mViewType;
        private final Parameters mParameters;
        /**
         * Filled from the base constructor through a virtual call. A subclass override therefore
         * runs before that subclass's own fields are assigned, so it must not read them; the
         * overrides here only create new installer objects.
         */
        private DelegatesInstaller mDelegatesInstaller;
        /**
         * Null until the first onAttach(Fragment) call. initLayoutManager,
         * provideToolbarConfiguration and provideRouter all rely on it, so they must only be used
         * after that attach.
         */
        private ListPresenter mPresenter;
        private SingleSubscriber<Boolean> mChangesSubscriber;

        /**
         * Sticky flag that the request transformation in provideDataProvider sets once any
         * response carries a MAIN_GRID ad. Nothing in this class resets it, so later responses
         * with an empty search text keep having their items cleared.
         */
        private boolean hasMainGrid;

        ConfigurationImpl(StructuredListViewType viewType, Parameters parameters,
                          SingleSubscriber<Boolean> changesSubscriber) {
            mViewType = viewType;
            mParameters = parameters;
            mChangesSubscriber = changesSubscriber;
            // A NavigationStyle overwrites the view state on the shared Parameters object with
            // VIEW. As a result the ADD-state delegates in installDelegates are skipped, and
            // provideToolbarDelegate takes its default branch.
            doOnAvailableStyle(viewType, style -> mParameters.setViewState(ViewState.VIEW), NavigationStyle.class);
            // See the field note: this call runs before any subclass constructor body.
            mDelegatesInstaller = provideDelegatesInstaller();
        }

        protected DelegatesInstaller provideDelegatesInstaller() {
            return new StructuredListRegularDelegatesInstaller();
        }

        protected DelegatesInstaller getDelegatesInstaller() {
            return mDelegatesInstaller;
        }

        @Override
        public String getScreenName() {
            // NestedConfiguration overrides this to return null.
            return mViewType.getViewSymbolicName();
        }

        @Override
        public StructuredListViewType getViewType() {
            return mViewType;
        }

        public Parameters getParameters() {
            return mParameters;
        }

        @Override
        public void onAttach(Context context, ScreenComponent screenComponent, IExplorableRouter router) {
            //do nothing
        }

        @Override
        public void onAttach(Fragment fragment, ScreenComponent screenComponent, IExplorableRouter router) {
            // The presenter is built once per configuration, so a fragment that is re-attached
            // keeps its delegates, adapter and loaded data.
            if (mPresenter == null) {
                mPresenter = providePresenter();
                // Pick and delete configurations always pass null in the constructor.
                mPresenter.setDepartureChangesListener(mChangesSubscriber);
                // The data provider is set before delegates are installed, so every delegate finds
                // a provider on the presenter.
                IExploreDataProvider<IExploreListModel> exploreDataProvider = provideDataProvider(screenComponent);
                mPresenter.setExploreDataProvider(exploreDataProvider);

                ToolbarHandlerImpl toolbarHandler = new ToolbarHandlerImpl();
                mPresenter.setToolbarHandler(toolbarHandler);

                // The base installDelegates reads none of the trailing arguments. Each subclass
                // passes its own fields to super and adds its mode-specific delegates itself, so
                // nulls are enough here.
                installDelegates(mPresenter, fragment.getContext(), null, null, null, null, null);

                // Adds the list load delegate last, after all delegates from installDelegates.
                installListAdapter(mPresenter);
            } else {
                // Re-attach only rebuilds the layout managers of the content-type delegate, if one
                // is installed.
                mPresenter.getSingleDelegate(IContentTypeDelegate.class).executeIfPresent(IContentTypeDelegate::updateLayoutManagers);
            }
            // Runs on every attach, first or not, after the presenter is ready.
            mPresenter.onAttach(fragment, screenComponent, router);
        }

        @Override
        public IPresenter getPresenter() {
            return mPresenter;
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public LayoutManager initLayoutManager(Context context) {
            SearchViewConfiguration searchViewConfiguration = provideSearchConfiguration();
            if (searchViewConfiguration != null) {
                // Any HideSearchStyle keeps the search view permanently hidden.
                searchViewConfiguration.setAlwaysHidden(Stream.of(mViewType.getStyles())
                        .filter(style -> style instanceof HideSearchStyle)
                        .findFirst()
                        .isPresent());
                // WithQrSearchStyle both enables the QR scan control and makes it visible.
                doOnAvailableStyle(mViewType, style -> {
                    searchViewConfiguration.setHasQrScan(true);
                    searchViewConfiguration.setIsQrVisible(true);
                }, WithQrSearchStyle.class);
            }


            FiltersLayoutManager.FiltersConfiguration filtersConfiguration = null;
            // The filters button needs both a visible filter and a search view. For example, a
            // view whose filters are all hidden, or a nested list without search, gets no filters
            // layout.
            if (hasFilters() && searchViewConfiguration != null) {
                searchViewConfiguration.setHasFiltersButton(true);
                filtersConfiguration = new FiltersLayoutManager.FiltersConfiguration();
            }
            mPresenter.setSearchViewConfiguration(searchViewConfiguration);
            //Do zoom
            boolean zoomable = Stream.of(mViewType.styles)
                    .filter(style -> style instanceof EnableZoomStyle)
                    .findFirst()
                    .isPresent();

            FABLayoutManager.FABLayoutManagerConfig fabConfig = null;
            // BigQrButtonStyle makes the floating button visible and enables QR scanning in the
            // search view, but leaves the visibility of the QR control as it is.
            if(Stream.of(mViewType.styles).filter(it->it instanceof BigQrButtonStyle).findFirst().isPresent()) {
                fabConfig = new FABLayoutManager.FABLayoutManagerConfig(view -> {});
                fabConfig.setVisible(true);
                if (searchViewConfiguration != null) {
                    searchViewConfiguration.setHasQrScan(true);
                }
            }

            // The list configuration is left null here. The concrete list, grid or map
            // configuration comes from the content-type delegate.
            ListLayoutManager layoutManager = FABLayoutManager
                    .Companion
                    .fabBuilder()
                    .setIsZoomable(zoomable)
                    .setToolbarConfiguration(provideToolbarConfiguration(mPresenter.getParentRouter().getToolbarStyle()))
                    .setSearchViewConfiguration(searchViewConfiguration)
                    .setCountDownConfiguration(CountDownViewConfigurationFactory.createConfig(context,
                            mViewType, mPresenter.getParentRouter().getToolbarStyle()))
                    .setFiltersConfiguration(filtersConfiguration)
                    .setListConfiguration(null)
                    .setFABConfig(fabConfig)
                    .build();

            // Pick and nested configurations return 0 from getBgColor, which is Color.TRANSPARENT
            // on Android.
            layoutManager.setListBgColor(getBgColor());
            return layoutManager;
        }

        protected boolean hasFilters() {
            // Null filters count as none. Otherwise one non-hidden filter is enough to return
            // true.
            return mViewType.getFilters() != null && Stream.of(mViewType.getFilters())
                    .anyMatch(item -> !item.isHidden());
        }

        protected int getBgColor() {
            // Prefers the current instance's main background colour. Without instance preferences
            // it falls back to the fixed light grey #eeeeee.
            InstancePreferences preferences = InstanceManager.getCurrentInstancePreferences();
            if (preferences != null) {
                return preferences.getMainAppBgColor();
            } else {
                return Color.parseColor("#eeeeee");
            }
        }

        /**
         * Installs the delegates shared by every mode; subclasses call this first and then add
         * their own. Conditional ones depend on nesting, an initial search string, the
         * RefreshStyle and ListItemOpenStyle styles, the long-click symbolic name and the ADD view
         * state.
         */
        protected void installDelegates(final BasePresenter presenter, Context context,
                                        SingleSubscriber changesSubscriber, List<IItemIdentificable> excluded,
                                        List<IItemIdentificable> preSelected, Integer minimum,
                                        IFormFieldModel formFieldModel) {

            presenter.addDelegate(provideToolbarDelegate());
            presenter.addDelegate(provideAddDelegate());

            ListDataFirstAppearAnimationDelegate animationDelegate = new ListDataFirstAppearAnimationDelegate(10);
            presenter.addDelegate(animationDelegate);
            FilterDelegate filterDelegate = new FilterDelegate(mViewType);
            presenter.addDelegate(filterDelegate);
            // The cast only holds because providePresenter returns a ListPresenter; any other
            // presenter type would throw ClassCastException here.
            presenter.addDelegate(provideContentTypeDelegate(context, (ListPresenter) presenter));
            presenter.addDelegate(new ShowItemsMapDelegate());
            presenter.addDelegate(new SearchActionDelegateImpl());
            presenter.addDelegate(new ClickSetupDelegate());
            presenter.addDelegate(new SubmitCalendarActivityDelegate());
            presenter.addDelegate(new ItemChangedCallbackDelegate());
            presenter.addDelegate(new QrSearchDelegate());
            presenter.addDelegate(new DataConnectionDelegate());
            // Nested lists do not get the empty-list listener.
            if (!isNested()) {
                presenter.addDelegate(new OnEmptyListListener());
            }
            // The delegate is added only when an initial search string is present.
            if (mParameters.getInitialSearchString() != null)
                presenter.addDelegate(new InitialSearchDelegate(mParameters.getInitialSearchString()));

            doOnAvailableStyle(getViewType(), style -> presenter.addDelegate(new RefreshOnBackActionDelegate()), RefreshStyle.class);
            doOnAvailableStyle(getViewType(), style -> presenter.addDelegate(new ListItemOpenDelegate()), ListItemOpenStyle.class);
            // Exact, case-sensitive match with LONG_CLICK_SN.
            if (mViewType.getViewSymbolicName().equals(LONG_CLICK_SN)) {
                presenter.addDelegate(new LongClickSetupDelegate());
            }

            // In ADD state the plain list works as a picker. It adds the apply delegate, a
            // multiple or single pick-change delegate with nothing preselected (chosen by
            // isMultiSelectable), and PickSetupDelegate.
            if (mParameters.getViewState() == ViewState.ADD) {
                presenter.addDelegate(provideApplyDelegate());
                presenter.addDelegate(mViewType.isMultiSelectable() ? new MultiplePickChangeDelegate(null) : new SinglePickChangeDelegate(null));
                presenter.addDelegate(new PickSetupDelegate());
            }
        }

        protected IApplyDelegate provideApplyDelegate() {
            // Only reached in ADD state; the pick, offline and nested configurations return null
            // instead.
            return new ListAddApplyDelegate(false);
        }

        protected void installListAdapter(ListPresenter presenter) {
            // The same load delegate is both the adapter's callback and a presenter delegate, so
            // paging requests from the adapter and presenter events share one object.
            IEndlessListLoadDelegate<StructuredListItem> loadDelegate = provideListLoadDelegate();
            // The cast relies on provideAdapter returning a ListEndlessAdapter, which both
            // implementations here do.
            ListEndlessAdapter adapter = (ListEndlessAdapter) provideAdapter(loadDelegate);
            adapter.setGeneralProgressListener(presenter);
            mPresenter.setAdapter(adapter);
            presenter.addDelegate(loadDelegate);
        }

        //subclasses can override this if needed
        protected IEndlessListLoadDelegate<StructuredListItem> provideListLoadDelegate() {
            // The view-more count comes from getViewMoreCount: Integer.MAX_VALUE here and 5 in the
            // nested mode. Each loaded page that has items gets every IGridSizeStyle of the view
            // type applied to each item before it reaches the adapter. Null or empty pages are
            // passed through untouched.
            return new EndlessListLoadDelegate<StructuredListItem>(mViewType.hasPagination(), false, getViewMoreCount()) {
                @Override
                protected Observable<? extends IExploreResponse<? extends StructuredListItem>> getSource(int page) {
                    return super.getSource(page).doOnNext(response -> {
                        if (response != null && response.getItems() != null
                                && !response.getItems().isEmpty()) {
                            Action1<IGridSizeStyle> applyGridSize = style1 -> Stream.of(response.getItems())
                                    .forEach(style1::apply);
                            // ConfigurationImpl.this is needed because, inside the anonymous load
                            // delegate, plain this would refer to the delegate.
                            ConfigurationImpl.this.doOnAvailableStyles(ConfigurationImpl.this.getViewType(),
                                    applyGridSize, IGridSizeStyle.class);
                        }
                    });
                }
            };
        }

        protected IToolbarDelegate provideToolbarDelegate() {
            // Java matches the EDIT and ADD cases even though default is written first, so only
            // other states reach the default branch. A null view state makes the switch throw
            // NullPointerException.
            switch (mParameters.getViewState()) {
                default:
                    // A SocialNetworkStyle turns on highlighting in whichever view toolbar is
                    // chosen below.
                    boolean highlight = Stream.of(mViewType.getStyles())
                            .filter(it -> it instanceof SocialNetworkStyle)
                            .findFirst()
                            .isPresent();
                    if (mViewType.canContainEdit()) {
                        return new EditableListToolbarDelegate(highlight, mViewType);
                    } else {
                        return new ViewToolbarDelegate(highlight);
                    }
                case EDIT:
                case ADD:
                    // Both editing states use a select toolbar with a minimum of 1.
                    return new SelectToolbarDelegate(1);

            }
        }

        protected IAddActionDelegate provideAddDelegate() {
            // The add action opens the view type's newable view; NestedConfiguration replaces it
            // with the form field's selection view.
            return new AddActionDelegate(mViewType.getNewableViewId());
        }

        protected SearchViewConfiguration provideSearchConfiguration() {
            // Overriding this to return null removes search, QR and filters from
            // initLayoutManager.
            return new SearchViewConfiguration();
        }

        /**
         * The list of offered content types starts with the view's own display type, if it is
         * supported, followed by the other DisplayType values in enum order. The initial type
         * passed on is the view's own, even when that type is not in the list. For example, a pick
         * mode that supports only LIST, on a GRID view, offers just LIST while still naming GRID
         * as initial. Fallbacks apply only when the view has no display type.
         */
        protected IContentTypeDelegate provideContentTypeDelegate(Context context, ListPresenter presenter) {
            List<ContentTypeDelegate.ContentType> types = new ArrayList<>();
            List<DisplayType> postponed = new ArrayList<>(Arrays.asList(DisplayType.values()));
            DisplayType displayType = mViewType.getDisplayType();
            ContentTypeDelegate.ContentType contentType = null;
            if (displayType != null) {
                contentType = createConfiguration(context, presenter, displayType);
                // Removed from the postponed list so the view's own type is never offered twice.
                postponed.remove(displayType);
                if (displayType.isSupport(mViewType) && supportDisplayMode(displayType)) {
                    types.add(contentType);
                }
            }

            for (DisplayType displayType1 : postponed) {
                if (displayType1.isSupport(mViewType) && supportDisplayMode(displayType1)) {
                    types.add(createConfiguration(context, presenter, displayType1));
                }
            }

            // Nothing supported and no display type: ordinary views fall back to LIST, and
            // "content" views are marked mosaicable and fall back to GRID. If a display type is
            // set but unsupported, no fallback is added and the list can stay empty.
            if (types.isEmpty() && displayType == null && !getViewType().getViewTypeSymbolicName()
                    .equals(NAME_ALT_CONTENT)) {
                types.add(createConfiguration(context, presenter, DisplayType.LIST));
            } else if (types.isEmpty() && displayType == null && getViewType().getViewTypeSymbolicName()
                    .equals(NAME_ALT_CONTENT)) {
                getViewType().setMosaicable(true);
                types.add(createConfiguration(context, presenter, DisplayType.GRID));
            }

            ContentTypeDelegate.ContentType searchContentType = null;
            // Search results get their own content type only when the view type sets a search
            // display type.
            if (getViewType().getSearchDisplayType() != null) {
                searchContentType = createConfiguration(context, presenter, getViewType().getSearchDisplayType());
            }

            return new ContentTypeDelegate(types, contentType, searchContentType);
        }

        /**
         * Each content type carries a configuration built now plus a supplier that rebuilds a
         * fresh one on demand. Any value other than LIST, GRID or MAP yields null.
         */
        private ContentTypeDelegate.ContentType createConfiguration(Context context, ListPresenter presenter, DisplayType displayType) {
            switch (displayType) {
                case LIST:
                    return new ContentTypeDelegate.ContentType(R.drawable.ic_content_type_list, App.getString(context, SR.list_select_btn),
                            DisplayType.LIST, provideListConfiguration(context, presenter), () -> provideListConfiguration(context, presenter));
                case GRID:
                    return new ContentTypeDelegate.ContentType(R.drawable.ic_content_type_grid, App.getString(context, SR.grid_select_btn),
                            DisplayType.GRID, provideGridConfiguration(context, presenter), () -> provideGridConfiguration(context, presenter));
                case MAP:
                    // The presenter itself is passed as the map-ready listener.
                    return new ContentTypeDelegate.ContentType(R.drawable.ic_content_type_map, App.getString(context, SR.map_select_btn),
                            DisplayType.MAP, provideMapConfiguration(presenter), () -> provideMapConfiguration(presenter));
            }
            return null;
        }

        protected Drawable getListBackground(Context context){
            // Background of the list content type; NestedConfiguration returns plain white.
            return new ColorDrawable(ResourcesUtils.getColorCompat(context, R.color.list_layout_bg_color));
        }

        protected ContentTypeDelegate.IContentConfiguration provideListConfiguration(Context context, ListPresenter presenter) {
            // Margins are percentages of screen width. With an inner margin of 2 and a width of
            // 1080 px, the side padding is (int)(2*1080/100) = 21 px, the fraction being dropped.
            // Top padding is worked out the same way from the top margin, and the bottom padding
            // is 0.
            Point display = DeviceUtils.getScreenSize(context);
            float screenWidth = display.x;
            int sidePadding = (int) (mViewType.getInnerMargin() * screenWidth / 100f);
            int topPadding = (int) (mViewType.getTopMargin() * screenWidth / 100f);

            Optional<String> firstElement = Optional.empty();
            // The name of the first field, or empty when there are no fields or that name is null.
            // The cast throws if the first field is not a FormFieldModel.
            if(!mViewType.getFields().isEmpty()){
                firstElement = Optional.ofNullable(((FormFieldModel) mViewType.getFields().get(0)).getName());
            }

            // The first UnreadColorStyle, if any, sets the unread colour on every structured-list
            // row holder created below.
            Optional<UnreadColorStyle> unreadColorStyle = Stream.of(mViewType.getStyles())
                    .filter(style -> style instanceof UnreadColorStyle)
                    .map(style -> (UnreadColorStyle) style)
                    .findFirst();

            return new ContentTypeDelegate.ListContentConfiguration(ListConfiguration.builder().setLayoutManager(new LinearLayoutManager(context))
                    .setItemDecorations(
                            new DividerItemDecoration(context),
                            new RecyclerView.ItemDecoration() {
                                @Override
                                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                    RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
                                    // Structured-list rows and the item at adapter position 0 keep
                                    // their default offsets.
                                    if(viewHolder instanceof StructuredListViewHolder) return;
                                    if(viewHolder.getAdapterPosition() == 0) return;
                                    // Uses the RecyclerView's current width rather than the screen
                                    // width. With a width of 1000 and an inner margin of 1.5, each
                                    // other item gets 15 px above and below, while its left and
                                    // right offsets are kept.
                                    int offset = (int)(mViewType.getInnerMargin() * parent.getWidth()/100f);
                                    outRect.set(outRect.left,offset,outRect.right,offset);
                                }
                            }
                    ).setPadding(new Rect(sidePadding, topPadding, sidePadding, 0))
                    .setNested(isNested())
                    .build(), new IViewHolderFactory<BaseViewHolder<Object>, Object>() {
                @Override
                public int getViewType(Object item) {
                    // Checks run in this order and the first match wins. An object ad's view type
                    // depends on the ad itself. An item of any unlisted class throws
                    // IllegalArgumentException, so new item kinds must be added here.
                    if (item instanceof ImageAdIdea) {
                        return ImageAdViewHolder.getViewType();
                    } else if (item instanceof BannerItem) {
                        return BannerViewHolder.getViewType();
                    } else if (item instanceof ListItem) {
                        return ListItemViewHolder.getViewType();
                    } else if (item instanceof LinksItem) {
                        return MosaicLinksViewHolder.getViewType();
                    } else if (item instanceof StructuredListItem) {
                        return StructuredListViewHolder.getViewType();
                    } else if (item instanceof ObjectAdIdea) {
                        return AdObjectViewHolder.getViewType((ObjectAdIdea) item);
                    } else if (item instanceof CarouselAdIdea) {
                        return CarouselViewHolder.getViewType();
                    } else if (item instanceof GridAdIdea) {
                        return GridItemAdViewHolder.Companion.getViewType();
                    } else if (item instanceof SingleItemAdIdea) {
                        // Single-item ads are split by media type: video goes to the video holder,
                        // everything else to the single-item ad holder.
                        if (((SingleItemAdIdea) item).getMediaType() == MediaType.VIDEO) {
                            return VideoViewHolder.getViewType();
                        } else {
                            return SingleItemAdIdeaViewHolder.Companion.getViewType();
                        }
                    } else if (item instanceof FilterContainerViewModel) {
                        return ItemFiltersContainerViewHolder.Companion.getViewType();
                    } else if (item instanceof EmptyStateItemViewHolder.EmptyDataStub) {
                        return EmptyStateItemViewHolder.Companion.getViewType();
                    }
                    throw new IllegalArgumentException("Unknown entity " + item.getClass().getName());
                }

                @Override
                public BaseViewHolder<Object> provideViewHolder(ViewGroup parent, int viewType) {
                    // Maps each view type back to a holder. Object ads are recognised through
                    // isViewType because their view type is derived from each ad. Any type not
                    // matched explicitly, including the structured-list type, falls through to a
                    // structured-list row.
                    BaseViewHolder viewHolder;
                    if (AdObjectViewHolder.isViewType(viewType)) {
                        viewHolder = AdObjectViewHolder.newInstance(parent, viewType);
                    } else if (viewType == ImageAdViewHolder.getViewType()) {
                        viewHolder = ImageAdViewHolder.newInstance(parent);
                    } else if (viewType == BannerViewHolder.getViewType()) {
                        viewHolder = BannerViewHolder.newInstance(parent);
                    } else if (viewType == ListItemViewHolder.getViewType()) {
                        viewHolder = ListItemViewHolder.newInstance(parent);
                    } else if (viewType == MosaicLinksViewHolder.getViewType()) {
                        viewHolder = MosaicLinksViewHolder.newInstance(parent, 2);
                    } else if (viewType == GridItemAdViewHolder.Companion.getViewType()) {
                        // The fragment's activity must implement IAttachmentPicker, or this cast
                        // throws ClassCastException; the same holds for the single-item ad holder
                        // below.
                        viewHolder = GridItemAdViewHolder.Companion.newInstance(parent, 1,
                                mViewType.getInnerMargin(), mPresenter.getParentRouter(), mParameters, (IAttachmentPicker) mPresenter.getFragment().getActivity(), mPresenter.getErrorHandler(),
                                mPresenter.getChatDataProvider(), mPresenter.getFiltersChangesListener());
                    } else if (viewType == SingleItemAdIdeaViewHolder.Companion.getViewType()) {
                        viewHolder = SingleItemAdIdeaViewHolder.Companion.newInstance(parent, mPresenter.getParentRouter(), mParameters,
                                mPresenter.getChatDataProvider(), (IAttachmentPicker) mPresenter.getFragment().getActivity(), mPresenter.getErrorHandler());
                    } else if (viewType == CarouselViewHolder.getViewType()) {
                        viewHolder = CarouselViewHolder.newInstance(parent, true);
                    } else if (viewType == VideoViewHolder.getViewType()) {
                        viewHolder = VideoViewHolder.newInstance(parent);
                    } else if (viewType == ItemFiltersContainerViewHolder.Companion.getViewType()) {
                        viewHolder = ItemFiltersContainerViewHolder.Companion.newInstance(parent, null);
                    } else if (viewType == EmptyStateItemViewHolder.Companion.getViewType()) {
                        // The empty state shows the first EMPTY_LABEL and NEWABLE_BUTTON fields,
                        // passing null for either one that is missing. Its button calls the
                        // presenter's add action.
                        Optional emptyLabel = Stream.of(mViewType.getFields())
                                .filter(it -> it.getTypeName() == FormFieldModel.TypeName.EMPTY_LABEL)
                                .findFirst();
                        Optional newableButton = Stream.of(mViewType.getFields())
                                .filter(it -> it.getTypeName() == FormFieldModel.TypeName.NEWABLE_BUTTON)
                                .findFirst();

                        viewHolder = EmptyStateItemViewHolder.Companion.newInstance(parent, (FormFieldModel) emptyLabel.orElse(null), (FormFieldModel) newableButton.orElse(null),
                                () -> {
                                    mPresenter.onAddClick();
                                    return Unit.INSTANCE;
                                });
                    }
                    else {
                        StructuredListViewHolder viewHolder1 = StructuredListViewHolder.newInstance(parent);
                        // Row holders get the view type's selector name and, when styled, the
                        // unread colour.
                        viewHolder1.setParentSelectorName(ConfigurationImpl.this.getViewType().getSelectorName());
                        unreadColorStyle.executeIfPresent(style -> viewHolder1.setUnreadColor(style.getValue()));
                        viewHolder = viewHolder1;
                    }

                    BaseViewHolder setupHolder = viewHolder;
                    // Every ISetupViewHolderDelegate registered on the presenter is asked to set
                    // up each new holder. This is how pick, delete, click and long-click delegates
                    // from installDelegates attach their listeners.
                    presenter.getDelegates(ISetupViewHolderDelegate.class).forEach(a -> a.setupViewHolder(setupHolder));
                    return viewHolder;
                }
            }, mParameters.getSelectorId() != null ? mParameters.getSelectorId() : mViewType.getSelectorId(), DisplayType.LIST, getListBackground(context), firstElement);
        }

        private ContentTypeDelegate.IContentConfiguration provideGridConfiguration(Context context, ListPresenter presenter) {
            // The mosaic handler, built from the view type, supplies the grid's list configuration
            // and the fallback holder factory. This factory handles only ad and empty-state items
            // itself and passes everything else to the mosaic one.
            MosaicLayoutHandler layoutHandler = MosaicLayoutHandler.Companion.create(mViewType);
            IViewHolderFactory mosaicViewHolderFactory = layoutHandler.provideViewHolderFactory();

            IViewHolderFactory viewHolderFactory = new IViewHolderFactory() {
                @Override
                public int getViewType(Object item) {
                    if (item instanceof ImageAdIdea) {
                        return ImageAdViewHolder.getViewType();
                    } else if (item instanceof CarouselAdIdea) {
                        return CarouselViewHolder.getViewType();
                    } else if (item instanceof GridAdIdea) {
                        return GridItemAdViewHolder.Companion.getViewType();
                    } else if (item instanceof SingleItemAdIdea) {
                        if (((SingleItemAdIdea) item).getMediaType() == MediaType.VIDEO) {
                            return VideoViewHolder.getViewType();
                        } else {
                            return SingleItemAdIdeaViewHolder.Companion.getViewType();
                        }
                    } else if (item instanceof EmptyStateItemViewHolder.EmptyDataStub) {
                        return EmptyStateItemViewHolder.Companion.getViewType();
                    }
                    // Unlike the list factory, unknown items do not throw here; the mosaic factory
                    // decides.
                    return mosaicViewHolderFactory.getViewType(item);
                }

                @Override
                public RecyclerView.ViewHolder provideViewHolder(ViewGroup parent, int viewType) {
                    RecyclerView.ViewHolder basicViewHolder;
                    if (viewType == ImageAdViewHolder.getViewType()) {
                        basicViewHolder = ImageAdViewHolder.newInstance(parent);
                    } else if (viewType == CarouselViewHolder.getViewType()) {
                        basicViewHolder = CarouselViewHolder.newInstance(parent, false);
                    } else if (viewType == GridItemAdViewHolder.Companion.getViewType()) {
                        // Grid ads get the mosaic handler's side padding instead of the view's
                        // inner margin.
                        basicViewHolder = GridItemAdViewHolder.Companion.newInstance(parent, 0,
                                layoutHandler.getSidePadding(),
                                mPresenter.getParentRouter(),
                                mParameters, (IAttachmentPicker) mPresenter.getFragment().getActivity(),
                                mPresenter.getErrorHandler(), mPresenter.getChatDataProvider(),
                                mPresenter.getFiltersChangesListener());
                    } else if (viewType == SingleItemAdIdeaViewHolder.Companion.getViewType()) {
                        basicViewHolder = SingleItemAdIdeaViewHolder.Companion.newInstance(parent, mPresenter.getParentRouter(), mParameters,
                                mPresenter.getChatDataProvider(), (IAttachmentPicker) mPresenter.getFragment().getActivity(), mPresenter.getErrorHandler());
                    } else if (viewType == VideoViewHolder.getViewType()) {
                        basicViewHolder = VideoViewHolder.newInstance(parent);
                    } else if (viewType == EmptyStateItemViewHolder.Companion.getViewType()) {
                        Optional emptyLabel = Stream.of(mViewType.getFields())
                                .filter(it -> it.getTypeName() == FormFieldModel.TypeName.EMPTY_LABEL)
                                .findFirst();
                        Optional newableButton = Stream.of(mViewType.getFields())
                                .filter(it -> it.getTypeName() == FormFieldModel.TypeName.NEWABLE_BUTTON)
                                .findFirst();

                        basicViewHolder = EmptyStateItemViewHolder.Companion.newInstance(parent, (FormFieldModel) emptyLabel.orElse(null), (FormFieldModel) newableButton.orElse(null),
                                () -> {
                                    mPresenter.onAddClick();
                                    return Unit.INSTANCE;
                                });
                    } else {
                        // The mosaic factory creates holders for all non-ad, non-empty-state
                        // types.
                        basicViewHolder = mosaicViewHolderFactory.provideViewHolder(parent, viewType);
                    }
                    RecyclerView.ViewHolder finalBasicViewHolder = basicViewHolder;
                    // Same per-holder delegate setup as in the list factory.
                    presenter.getDelegates(ISetupViewHolderDelegate.class).forEach(a -> a.setupViewHolder(finalBasicViewHolder));
                    return basicViewHolder;
                }
            };

            Optional<String> firstElement = Optional.empty();
            if(!mViewType.getFields().isEmpty()){
                firstElement = Optional.ofNullable(((FormFieldModel) mViewType.getFields().get(0)).getName());
            }


            // Grid content always uses the view type's selector id and the mosaic background
            // colour.
            return new ContentTypeDelegate.ListContentConfiguration(layoutHandler.provideListConfiguration(context), viewHolderFactory,
                    mViewType.getSelectorId(), DisplayType.GRID, new ColorDrawable(ResourcesUtils.getColorCompat(context, R.color.mosaic_layout_bg_color)),
                    firstElement);
        }
        private ContentTypeDelegate.MapContentConfiguration provideMapConfiguration(MapLayoutManager.IMapReadyListener mapStartListener) {
            // The map content type uses the view type's selector id and the map-ready listener
            // passed in, which is the presenter.
            return new ContentTypeDelegate.MapContentConfiguration(new MapLayoutManager.MapConfiguration(mapStartListener), mViewType.getSelectorId());
        }

        @Override
        public IExplorableRouter provideRouter() {
            // Null before the first attach, since it returns the lazily created presenter.
            return mPresenter;
        }

        @Override
        protected BaseEventsHandler getEventsHandler() {
            return null;
        }

        protected int getViewMoreCount() {
            // Passed to the load delegate as its view-more count; NestedConfiguration lowers it to
            // 5.
            return Integer.MAX_VALUE;
        }

        protected boolean isPickMode() {
            // True in ADD or EDIT state; the pick configurations return true unconditionally.
            return mParameters.getViewState() == ViewState.ADD ||
                    mParameters.getViewState() == ViewState.EDIT;
        }

        protected boolean supportDisplayMode(DisplayType displayType) {
            // Every display type is allowed here; the pick and offline configurations limit this
            // to LIST.
            return true;
        }

        @Override
        public boolean isNested() {
            return false;
        }
        protected RecyclerView.Adapter provideAdapter(ListEndlessAdapter.ListEndlessCallback callback) {
            return new ListEndlessAdapter(callback);
        }
        protected ToolbarLayoutManager.ToolbarConfiguration provideToolbarConfiguration(ToolbarLayoutManager.ToolbarStyle style) {
            // The toolbar is built only when the parent router is the root router; otherwise no
            // toolbar configuration is returned.
            return mPresenter.getParentRouter().isRoot() ?
                    new ToolbarLayoutManager.ToolbarConfiguration(style, isNested())
                    : null;
        }
        protected ListPresenter providePresenter() {
            return new ListPresenter(mViewType, mParameters);
        }
        protected boolean isForceDisableCache() {
            // Caching is turned off in every state except VIEW.
            return mParameters.getViewState() != ViewState.VIEW;
        }

        protected IExploreDataProvider<IExploreListModel> provideDataProvider(ScreenComponent component) {
            // Builds the online provider for this view. The item id is dropped for independently
            // newable views, and the request context combines the parameters' context with the
            // view type. A transformation then reshapes each response before it is delivered.
            AlsmSDK alsmSdk = component.getAlsmSdk();
            ExploreDataProvider<IExploreListModel> exploreDataProvider = new ExploreDataProvider<>(mViewType, alsmSdk);
            exploreDataProvider.setItemId(mViewType.isIndependentNewable() ? null : mParameters.getItemId());
            exploreDataProvider.setViewId(mViewType.getViewId());
            exploreDataProvider.setContext(ContextConcatenation.combineContext(mParameters.getContext(), mViewType));
            exploreDataProvider.setLanguageId(mParameters.getLanguageId());
            exploreDataProvider.forceDisableCache(isForceDisableCache());
            exploreDataProvider.setRequestTransformation((Observable.Transformer<IExploreResponse<? extends IExploreListModel>, IExploreResponse<? extends IExploreListModel>>) observable -> observable.doOnNext(response -> {
                List<IAdIdea> ads = response.getAdIdeas();
                Stream.of(ads)
                        .filter(it -> it instanceof ViewAdIdea)
                        .forEach(it -> ((ViewAdIdea) it).getOccupiedRows());
                // In GRID display, SERP top, inline and bottom ads are removed from the response's
                // ad list.
                if (exploreDataProvider.getDisplayType() == DisplayType.GRID
                        && !ads.isEmpty()) {
                    // Walks backwards so a removal never shifts an index still to be visited. For
                    // example, with [MAIN_GRID, SERP_TOP, SERP_INLINE], index 2 and then index 1
                    // are removed and MAIN_GRID at 0 stays.
                    for (int i = ads.size() - 1; i >= 0 && !ads.isEmpty(); i--) {
                        IAdIdea ad = ads.get(i);
                        if (ad.getPosition() == IAdIdea.Position.SERP_BOTTOM
                                || ad.getPosition() == IAdIdea.Position.SERP_INLINE
                                || ad.getPosition() == IAdIdea.Position.SERP_TOP) {
                            ads.remove(i);
                        }
                    }
                }
                // Main-grid handling applies to LIST and GRID display only. The local hasMainGrid
                // covers this response, while this.hasMainGrid, where this is the enclosing
                // ConfigurationImpl because lambdas keep the outer this, remembers every earlier
                // one.
                if ((exploreDataProvider.getDisplayType() == DisplayType.LIST
                        || exploreDataProvider.getDisplayType() == DisplayType.GRID)) {
                    boolean hasMainGrid = Stream.of(ads)
                            .anyMatch(it -> it.getPosition() == IAdIdea.Position.MAIN_GRID);
                    boolean hasScanCodeFilter = false;
                    if (exploreDataProvider.getFilterItems() != null) {
                        hasScanCodeFilter = Stream.of(exploreDataProvider.getFilterItems())
                                .filter(it -> it instanceof ScanCodeFilter)
                                .findFirst()
                                .isPresent();
                    }
                    // A main-grid ad ends paging for this response when it is a
                    // BaseExploreResponse.
                    if (hasMainGrid) {
                        this.hasMainGrid = true;
                        if (response instanceof BaseExploreResponse) {
                            ((BaseExploreResponse) response).setHasMore(false);
                        }
                    }
                    // Items are cleared unless a ScanCodeFilter is active. Clearing happens when
                    // this response has a main-grid ad, or an earlier one had and the search text
                    // is empty. For example: a first page with MAIN_GRID is cleared; a later
                    // search for "abc" keeps its items; emptying the search clears them again.
                    if (!hasScanCodeFilter && (hasMainGrid
                            || this.hasMainGrid && TextUtils.isEmpty(exploreDataProvider.getSearchData()))
                            && response.getItems() != null && !response.getItems().isEmpty()) {
                        response.getItems().clear();
                    }
                }
            }));
            return exploreDataProvider;
        }
    }

    /**
     * Single-item picking from the online list. The base receives a null changes subscriber, and
     * the chosen item is delivered through mSubscriber by SinglePickActionApplyDelegate.
     */
    private static class SinglePickConfiguration extends ConfigurationImpl {

        private final IItemIdentificable mPreselected;
        private final List<IItemIdentificable> mExcluded;
        private final int mMinimum;
        private final SingleSubscriber<IItemIdentificable> mSubscriber;

        SinglePickConfiguration(StructuredListViewType viewType,
                                Parameters parameters, IItemIdentificable preselected, List<IItemIdentificable> excluded,
                                int minimum, SingleSubscriber<IItemIdentificable> subscriber) {
            super(viewType, parameters, null);
            this.mPreselected = preselected;
            this.mExcluded = excluded;
            this.mMinimum = minimum;
            this.mSubscriber = subscriber;
        }

        @Override
        protected void installDelegates(BasePresenter presenter, Context context, SingleSubscriber changesSubscriber, List<IItemIdentificable> excluded, List<IItemIdentificable> preSelected, Integer minimum, IFormFieldModel formFieldModel) {
            // The arguments passed to super are ignored by the base implementation; the fields are
            // applied through the delegates added below.
            super.installDelegates(presenter, context, mSubscriber, mExcluded, mPreselected != null ? Collections.singletonList(mPreselected) : null, mMinimum, formFieldModel);
            List<IStyle> styles = getViewType().getStyles();
            // Any NavigationStyle counts. With one, PickSetupDelegate is not added and the toolbar
            // falls back to the base choice. That choice is the view toolbar, since the
            // constructor has already forced the VIEW state.
            boolean hasNavigation = false;
            for (IStyle style : styles) {
                if (style instanceof NavigationStyle) {
                    hasNavigation = true;
                }
            }

            presenter.addDelegate(new SinglePickActionApplyDelegate(mSubscriber));
            // Items in the excluded list are handed to ExcludedRemoveDelegate.
            presenter.addDelegate(new ExcludedRemoveDelegate(mExcluded));
            // The preselected item, if any, seeds the single-pick state as a one-element list.
            presenter.addDelegate(new SinglePickChangeDelegate(mPreselected != null ? Collections.singletonList(mPreselected) : null));
            if (!hasNavigation) {
                presenter.addDelegate(new PickSetupDelegate());
            }
            // ClickToSelectStyle adds a handler so that clicking an item selects it.
            doOnAvailableStyle(getViewType(), style -> presenter.addDelegate(new ClickToSelectHandler()), ClickToSelectStyle.class);
        }

        @Override
        protected IToolbarDelegate provideToolbarDelegate() {
            List<IStyle> styles = getViewType().getStyles();
            boolean hasNavigation = false;
            for (IStyle style : styles) {
                if (style instanceof NavigationStyle) {
                    hasNavigation = true;
                }
            }
            if (hasNavigation) {
                return super.provideToolbarDelegate();
            } else {
                // Without navigation, the select toolbar is given the caller's minimum.
                return new SelectToolbarDelegate(mMinimum);
            }
        }

        @Override
        protected boolean supportDisplayMode(DisplayType displayType) {
            // Picking offers only the list content type; see provideContentTypeDelegate for what
            // happens when the view's own type is GRID or MAP.
            return displayType == DisplayType.LIST;
        }

        @Override
        protected DelegatesInstaller provideDelegatesInstaller() {
            return new StructuredListSinglePickDelegatesInstaller();
        }

        @Override
        protected boolean isPickMode() {
            return true;
        }

        @Override
        protected int getBgColor() {
            // 0 is Color.TRANSPARENT, so the layout background is transparent.
            return 0;
        }

        @Override
        protected IApplyDelegate provideApplyDelegate() {
            // The base adds this only in ADD state; picking uses SinglePickActionApplyDelegate
            // instead.
            return null;
        }
    }

    /**
     * Multiple-item picking from the online list; the selected items are delivered as a list
     * through mSubscriber.
     */
    private static class MultiplePickConfiguration extends ConfigurationImpl {

        private final List<IItemIdentificable> mPreselected;
        private final List<IItemIdentificable> mExcluded;
        private final int mMinimum;
        private final SingleSubscriber<List<? extends IItemIdentificable>> mSubscriber;

        MultiplePickConfiguration(StructuredListViewType viewType, Parameters parameters, List<IItemIdentificable> preselected, List<IItemIdentificable> excluded, int minimum, SingleSubscriber<List<? extends IItemIdentificable>> subscriber) {
            super(viewType, parameters, null);
            this.mPreselected = preselected;
            this.mExcluded = excluded;
            this.mMinimum = minimum;
            this.mSubscriber = subscriber;
        }

        @Override
        protected void installDelegates(BasePresenter presenter, Context context, SingleSubscriber changesSubscriber, List<IItemIdentificable> excluded, List<IItemIdentificable> preSelected, Integer minimum, IFormFieldModel formFieldModel) {
            // The preselected list is passed on as is, and may be null.
            super.installDelegates(presenter, context, mSubscriber, mExcluded, mPreselected, mMinimum, formFieldModel);
            List<IStyle> styles = getViewType().getStyles();
            boolean hasNavigation = false;
            for (IStyle style : styles) {
                if (style instanceof NavigationStyle) {
                    hasNavigation = true;
                }
            }
            // The apply delegate delivers the selection, ExcludedRemoveDelegate receives the
            // excluded items, and MultiplePickChangeDelegate starts from the preselected list.
            presenter.addDelegate(new MultiplePickActionApplyDelegate(mSubscriber));
            presenter.addDelegate(new ExcludedRemoveDelegate(mExcluded));
            presenter.addDelegate(new MultiplePickChangeDelegate(mPreselected));
            // As in single picking, a NavigationStyle suppresses PickSetupDelegate and restores
            // the base toolbar.
            if (!hasNavigation) {
                presenter.addDelegate(new PickSetupDelegate());
            }

            doOnAvailableStyle(getViewType(), style -> presenter.addDelegate(new ClickToSelectHandler()), ClickToSelectStyle.class);
        }

        @Override
        protected DelegatesInstaller provideDelegatesInstaller() {
            return new StructuredListMultiplePickDelegatesInstaller();
        }

        @Override
        protected boolean supportDisplayMode(DisplayType displayType) {
            return displayType == DisplayType.LIST;
        }

        @Override
        protected IToolbarDelegate provideToolbarDelegate() {
            List<IStyle> styles = getViewType().getStyles();
            boolean hasNavigation = false;
            for (IStyle style : styles) {
                if (style instanceof NavigationStyle) {
                    hasNavigation = true;
                }
            }
            if (hasNavigation) {
                return super.provideToolbarDelegate();
            } else {
                // The caller's minimum is passed to the select toolbar.
                return new SelectToolbarDelegate(mMinimum);
            }
        }

        @Override
        protected int getBgColor() {
            // Transparent background, as in single picking.
            return 0;
        }

        @Override
        protected boolean isPickMode() {
            return true;
        }

        @Override
        protected IApplyDelegate provideApplyDelegate() {
            // Null for the same reason as in single picking.
            return null;
        }
    }

    /**
     * Lets the user mark items for deletion. The marked items are delivered through mSubscriber by
     * MultipleDeleteActionApplyDelegate.
     */
    private static class DeleteConfiguration extends ConfigurationImpl {

        private final SingleSubscriber<List<? extends IItemIdentificable>> mSubscriber;

        DeleteConfiguration(StructuredListViewType viewType, Parameters parameters,
                            SingleSubscriber<List<? extends IItemIdentificable>> subscriber) {
            super(viewType, parameters, null);
            mSubscriber = subscriber;
        }

        @Override
        protected void installDelegates(BasePresenter presenter, Context context, SingleSubscriber changesSubscriber, List<IItemIdentificable> excluded, List<IItemIdentificable> preSelected, Integer minimum, IFormFieldModel formFieldModel) {
            super.installDelegates(presenter, context, mSubscriber, excluded, preSelected, minimum, formFieldModel);
            // Holder setup for deletion, multiple-item delete handling and the delivering apply
            // delegate are added on top of the base delegates.
            presenter.addDelegate(new DeleteSetupDelegate());
            presenter.addDelegate(new MultipleDeleteItemDelegate());
            presenter.addDelegate(new MultipleDeleteActionApplyDelegate(mSubscriber));
            // With ClickToSelectStyle this adds a ClickSetupDelegate, where the pick
            // configurations add a ClickToSelectHandler.
            doOnAvailableStyle(getViewType(), style -> presenter.addDelegate(new ClickSetupDelegate()), ClickToSelectStyle.class);
        }

        @Override
        protected IToolbarDelegate provideToolbarDelegate() {
            // The delete toolbar is used whatever the view state is.
            return new DeleteToolbarDelegate();
        }

        @Override
        protected DelegatesInstaller provideDelegatesInstaller() {
            return new StructuredListDeleteDelegatesInstaller();
        }
    }

    /**
     * A list embedded in a form field. The form field supplies the add action, the toolbar and the
     * apply delegate. Search, filters, screen name and background colour are switched off, and the
     * list shows at most five more items at a time.
     */
    private static class NestedConfiguration extends ConfigurationImpl {

        private final IFormFieldModel mFormFieldModel;

        NestedConfiguration(StructuredListViewType viewType, Parameters parameters, IFormFieldModel formFieldModel) {
            super(viewType, parameters, null);
            this.mFormFieldModel = formFieldModel;
        }

        @Override
        protected void installDelegates(BasePresenter presenter, Context context, SingleSubscriber changesSubscriber, List<IItemIdentificable> excluded, List<IItemIdentificable> preSelected, Integer minimum, IFormFieldModel formFieldModel) {
            // The field passed to super is the stored form field, not the null argument from
            // onAttach.
            super.installDelegates(presenter, context, changesSubscriber, excluded, preSelected, minimum, mFormFieldModel);
            presenter.addDelegate(new NestedConnectionDelegate());
            // The apply delegate is keyed by the field id as text, the field's selection view id
            // and the view type's view_id.
            presenter.addDelegate(new NestedViewListAddApplyDelegate(String.valueOf(mFormFieldModel.getId()), mFormFieldModel.getSelectionViewId(), getViewType().view_id));
            doOnAvailableStyle(getViewType(), style -> presenter.addDelegate(new ClickToSelectHandler()), ClickToSelectStyle.class);
            // Outside VIEW state, single items can be deleted from the nested list.
            if (getParameters().getViewState() != ViewState.VIEW) {
                presenter.addDelegate(new DeleteSetupDelegate());
                presenter.addDelegate(new DeleteItemDelegate());
            }
            // A DirectlyDownload style on the form field adds the direct-download delegate.
            mFormFieldModel.getStyle(DirectlyDownload.class).executeIfPresent(its -> presenter.addDelegate(new DirectlyDownloadDelegate()));
        }

        @Override
        protected IAddActionDelegate provideAddDelegate() {
            // Adding opens the form field's selection view rather than the view type's newable
            // view.
            return new ListAddActionDelegate(mFormFieldModel.getSelectionViewId());
        }

        @Override
        protected void installListAdapter(ListPresenter presenter) {
            super.installListAdapter(presenter);
        }

        @Override
        protected DelegatesInstaller provideDelegatesInstaller() {
            return new StructuredListNestedDelegatesInstaller();
        }

        @Override
        protected ToolbarLayoutManager.ToolbarConfiguration provideToolbarConfiguration(ToolbarLayoutManager.ToolbarStyle style) {
            // The toolbar is dropped only when the field's label is invisible and the state is
            // VIEW. Otherwise one is always built, even when the parent router is not the root
            // router.
            if (mFormFieldModel.isLabelIsInvisible() && getParameters().getViewState() == ViewState.VIEW) {
                return null;
            }
            return new ToolbarLayoutManager.ToolbarConfiguration(style, isNested());
        }

        @Override
        protected IToolbarDelegate provideToolbarDelegate() {
            return new FormToolbarDelegate(mFormFieldModel);
        }

        @Override
        protected IExploreDataProvider<IExploreListModel> provideDataProvider(ScreenComponent component) {
            // The cast holds because the base returns an ExploreDataProvider. Wrapping it keeps
            // the base request transformation, including the ad filtering and main-grid clearing.
            ExploreDataProvider<IExploreListModel> dataProvider = (ExploreDataProvider<IExploreListModel>) super.provideDataProvider(component);
            NestedExploreDataProvider<IExploreListModel> nestedDataProvider = new NestedExploreDataProvider<>(dataProvider);

            // The wrapper is told whether the form is in ADD state.
            nestedDataProvider.setInAddMode(getParameters().getViewState() == ViewState.ADD);

            return nestedDataProvider;
        }

        @Override
        protected RecyclerView.Adapter provideAdapter(ListEndlessAdapter.ListEndlessCallback callback) {
            return new ListEndlessAdapter(callback) {
                @Override
                public int getItemCount() {
                    // The count is only the number of items already loaded, with nothing added
                    // beyond them.
                    return getLoadedAmount();
                }
            };
        }

        @Override
        protected SearchViewConfiguration provideSearchConfiguration() {
            // Null here makes initLayoutManager skip search, QR scanning and filters.
            return null;
        }

        @Override
        protected boolean hasFilters() {
            return false;
        }

        @Override
        protected int getBgColor() {
            return 0;
        }

        @Override
        public String getScreenName() {
            return null;
        }

        @Override
        protected int getViewMoreCount() {
            // At most five more items are requested at a time, compared with the unlimited
            // Integer.MAX_VALUE in the base.
            return 5;
        }

        @Override
        public boolean isNested() {
            return true;
        }

        @Override
        protected IApplyDelegate provideApplyDelegate() {
            return null;
        }

        @Override
        protected Drawable getListBackground(Context context) {
            // Plain white, replacing the list background colour resource.
            return new ColorDrawable(Color.WHITE);
        }
    }

    /**
     * Multiple-item picking over a list the caller supplies, with no network data provider. Unlike
     * online picking, there is no excluded-item handling, PickSetupDelegate is always added, and
     * the toolbar minimum is fixed at 1.
     */
    private static class OfflineMultiplePickConfiguration extends ConfigurationImpl {

        private final SingleSubscriber<List<? extends IItemIdentificable>> mSubscriber;
        private final List<IItemIdentificable> mPreselcted;
        private final List<IExploreListModel> mData;

        OfflineMultiplePickConfiguration(StructuredListViewType viewType, Parameters parameters, List<IItemIdentificable> preselcted,
                                         SingleSubscriber<List<? extends IItemIdentificable>> subscriber, List<IExploreListModel> data) {
            super(viewType, parameters, null);
            mSubscriber = subscriber;
            mData = data;
            mPreselcted = preselcted;
        }

        @Override
        protected DelegatesInstaller provideDelegatesInstaller() {
            return new StructuredListOfflineMultiplePickDelegatesInstaller();
        }

        @Override
        protected void installDelegates(BasePresenter presenter, Context context, SingleSubscriber changesSubscriber, List<IItemIdentificable> excluded, List<IItemIdentificable> preSelected, Integer minimum, IFormFieldModel formFieldModel) {
            // The stored preselection replaces the incoming argument; the base ignores it either
            // way.
            super.installDelegates(presenter, context, mSubscriber, excluded, mPreselcted, minimum, formFieldModel);
            presenter.addDelegate(new MultiplePickActionApplyDelegate(mSubscriber));
            presenter.addDelegate(new MultiplePickChangeDelegate(mPreselcted));
            presenter.addDelegate(new PickSetupDelegate());
            doOnAvailableStyle(getViewType(), style -> presenter.addDelegate(new ClickToSelectHandler()), ClickToSelectStyle.class);
        }

        @Override
        protected IToolbarDelegate provideToolbarDelegate() {
            // The select toolbar minimum is 1 regardless of any caller value.
            return new SelectToolbarDelegate(1);
        }

        @Override
        protected IExploreDataProvider<IExploreListModel> provideDataProvider(ScreenComponent component) {
            // Wraps the supplied list, with its size as the first argument. A null list throws
            // NullPointerException at mData.size().
            DefaultOfflineExploreData<IExploreListModel> dataModel = new DefaultOfflineExploreData<>(mData.size(), 0, mData, null, null);
            IExploreDataProvider<IExploreListModel> dataProvider = new OfflineExploreDataProvider<>(dataModel);
            // The provider is fixed to LIST display, matching supportDisplayMode.
            dataProvider.setDisplayType(DisplayType.LIST);
            return dataProvider;
        }

        @Override
        protected boolean supportDisplayMode(DisplayType displayType) {
            return displayType == DisplayType.LIST;
        }

        @Override
        protected int getBgColor() {
            return 0;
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
     * Single-item picking over a caller-supplied list; the chosen item is delivered through
     * mSubscriber.
     */
    private static class OfflineSinglePickConfiguration extends ConfigurationImpl {

        private final SingleSubscriber<IItemIdentificable> mSubscriber;
        private final IItemIdentificable mPreselcted;
        private final List<IExploreListModel> mData;

        OfflineSinglePickConfiguration(StructuredListViewType viewType, Parameters parameters, IItemIdentificable preselcted,
                                       SingleSubscriber<IItemIdentificable> subscriber, List<IExploreListModel> data) {
            super(viewType, parameters, null);
            mSubscriber = subscriber;
            mData = data;
            mPreselcted = preselcted;
        }

        @Override
        protected DelegatesInstaller provideDelegatesInstaller() {
            return new StructuredListOfflineSinglePickDelegatesInstaller();
        }

        @Override
        protected void installDelegates(BasePresenter presenter, Context context, SingleSubscriber changesSubscriber, List<IItemIdentificable> excluded, List<IItemIdentificable> preSelected, Integer minimum, IFormFieldModel formFieldModel) {
            // A non-null preselection is wrapped as a one-element list; null stays null.
            super.installDelegates(presenter, context, mSubscriber, excluded, mPreselcted != null ? Collections.singletonList(mPreselcted) : null, minimum, formFieldModel);
            presenter.addDelegate(new SinglePickActionApplyDelegate(mSubscriber));
            presenter.addDelegate(new SinglePickChangeDelegate(mPreselcted != null ? Collections.singletonList(mPreselcted) : null));
            // PickSetupDelegate is added whatever styles are present, since this mode does not
            // check for NavigationStyle.
            presenter.addDelegate(new PickSetupDelegate());
            doOnAvailableStyle(getViewType(), style -> presenter.addDelegate(new ClickToSelectHandler()), ClickToSelectStyle.class);
        }

        @Override
        protected IToolbarDelegate provideToolbarDelegate() {
            return new SelectToolbarDelegate(1);
        }

        @Override
        protected IExploreDataProvider<IExploreListModel> provideDataProvider(ScreenComponent component) {
            // Same offline provider setup as the multiple pick: the list must be non-null, and
            // display is fixed to LIST.
            DefaultOfflineExploreData<IExploreListModel> dataModel = new DefaultOfflineExploreData<>(mData.size(), 0, mData, null, null);
            IExploreDataProvider<IExploreListModel> dataProvider = new OfflineExploreDataProvider<>(dataModel);
            dataProvider.setDisplayType(DisplayType.LIST);
            return dataProvider;
        }

        @Override
        protected boolean supportDisplayMode(DisplayType displayType) {
            return displayType == DisplayType.LIST;
        }

        @Override
        protected int getBgColor() {
            // Transparent background, as in the other pick modes.
            return 0;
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
}
