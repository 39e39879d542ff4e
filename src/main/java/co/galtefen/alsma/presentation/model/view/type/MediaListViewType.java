/*
 * Builds a horizontally scrolling list of media items that is shown inside a form field:
 * provideNestedView wraps a NestedConfiguration in a ContentFragment, and the fragment then drives
 * that configuration. On the first onAttach(Fragment), the configuration creates one ListPresenter
 * and gives it a data provider, a toolbar handler, its delegates and an endless adapter. Every
 * later attach reuses that presenter. initLayoutManager reads the presenter's parent router, so it
 * only works after that first attach. The view state in Parameters (VIEW, ADD, EDIT) picks the
 * toolbar delegate, the view holder setup delegate, whether delete delegates are added, whether
 * caching is off and the list's vertical margins.
 */
package co.galtefen.alsma.presentation.model.view.type;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.MediaItem;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.form.field.IFormFieldModel;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.form.style.SocialNetworkStyle;
import co.galtefen.alsma.data.model.view.type.BaseViewType;
import co.galtefen.alsma.data.model.view.type.INestedViewType;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.response.MediaItemsExploreResponse;
import co.galtefen.alsma.data.utils.ContextConcatenation;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.adapter.base3.ListEndlessAdapter;
import co.galtefen.alsma.presentation.adapter.holder.MediaItemViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.base.IViewHolderFactory;
import co.galtefen.alsma.presentation.controllers.BaseEventsHandler;
import co.galtefen.alsma.presentation.controllers.BasePresenter;
import co.galtefen.alsma.presentation.controllers.ListPresenter;
import co.galtefen.alsma.presentation.controllers.delegate.add.AddActionDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.add.IAddActionDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.add.ListAddActionDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.apply.IApplyDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.apply.NestedViewListAddApplyDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.data.ListDataFirstAppearAnimationDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.delete.DeleteItemDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.listeners.ClickSetupDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.listeners.DeleteSetupDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.listeners.ISetupViewHolderDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.listeners.ListMediaSetupDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.load.EndlessListLoadDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.load.IEndlessListLoadDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.load.ItemIdFilterDataLoadDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.map.ShowItemsMapDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.nested.NestedConnectionDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.search.SearchActionDelegateImpl;
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.FormToolbarDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.IToolbarDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.SelectToolbarDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.ViewToolbarDelegate;
import co.galtefen.alsma.presentation.fragment.content.ContentFragment;
import co.galtefen.alsma.presentation.fragment.content.configuration.BaseConfiguration;
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.ListLayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.list.ListConfiguration;
import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandler;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandlerImpl;
import co.galtefen.alsma.presentation.provider.ExploreDataProvider;
import co.galtefen.alsma.presentation.provider.IExploreDataProvider;
import co.galtefen.alsma.presentation.provider.MediaItemsExploreDataProvider;
import co.galtefen.alsma.presentation.provider.NestedExploreDataProvider;
import co.galtefen.alsma.presentation.router.IExplorableRouter;
import co.galtefen.alsma.utils.CollectionsUtils;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import rx.SingleSubscriber;

public class MediaListViewType extends BaseViewType<MediaItemsExploreResponse>
        implements INestedViewType<MediaItemsExploreResponse> {

    public static final String NAME = "media_list";
    public static final int PAGE_LOAD_LIMIT = 20;

    /**
     * Configuration for the nested list. It extends the base setup with the form field's selection
     * view and id, a toolbar tied to the field, a white background, and no search or apply
     * delegate.
     */
    private static class NestedConfiguration extends ConfigurationImpl {

        private final IFormFieldModel mFormFieldModel;

        NestedConfiguration(MediaListViewType viewType, Parameters parameters, IFormFieldModel formFieldModel) {
            super(viewType, parameters);
            mFormFieldModel = formFieldModel;
        }


        @Override
        protected void installDelegates(BasePresenter presenter, Context context) {
            // The base delegates are added first; the nested ones below go after them on the same
            // presenter.
            super.installDelegates(presenter, context);
            presenter.addDelegate(new NestedConnectionDelegate());
            // Built from the field id as a string, the field's selection view id and this view
            // type's view id.
            presenter.addDelegate(new NestedViewListAddApplyDelegate(
                    String.valueOf(mFormFieldModel.getId()),
                    mFormFieldModel.getSelectionViewId(),
                    getViewType().getViewId()));
            // In any state but VIEW, items can be removed: each view holder gets delete setup, and
            // delete handling and item id filtering of loads are added. A read-only VIEW list gets
            // none of these.
            if (getParameters().getViewState() != ViewState.VIEW) {
                presenter.addDelegate(new DeleteSetupDelegate());
                presenter.addDelegate(new DeleteItemDelegate());
                presenter.addDelegate(new ItemIdFilterDataLoadDelegate());
            }
        }

        @Override
        protected IAddActionDelegate provideAddDelegate() {
            // In nested mode, adding goes through the field's selection view instead of the view
            // type's newable view that the base class uses.
            return new ListAddActionDelegate(mFormFieldModel.getSelectionViewId());
        }

        @Override
        protected IExploreDataProvider<MediaItem> provideDataProvider(ScreenComponent screenComponent) {
            // The cast holds because the base method builds a MediaItemsExploreDataProvider. That
            // provider, already set up with item id, filters, selector and cache flag, is wrapped
            // here rather than replaced.
            final ExploreDataProvider<MediaItem> exploreDataProvider =
                    (ExploreDataProvider<MediaItem>) super.provideDataProvider(screenComponent);
            final NestedExploreDataProvider<MediaItem> dataProvider = new NestedExploreDataProvider<>(exploreDataProvider);
            // Add mode is on only for ADD; EDIT and VIEW leave it off.
            dataProvider.setInAddMode(getParameters().getViewState() == ViewState.ADD);
            return dataProvider;
        }

        @Override
        protected void installListAdapter(ListPresenter presenter) {
            super.installListAdapter(presenter);
        }

        @Override
        protected SearchViewConfiguration provideSearchConfiguration() {
            return null;
        }

        @Override
        protected IApplyDelegate provideApplyDelegate() {
            return null;
        }

        @Override
        protected Drawable getListBackground(Context context) {
            return new ColorDrawable(Color.WHITE);
        }

        @Override
        public String getScreenName() {
            return null;
        }

        @Override
        protected IToolbarDelegate provideToolbarDelegate() {
            return new FormToolbarDelegate(mFormFieldModel);
        }

        @Override
        protected ToolbarLayoutManager.ToolbarConfiguration provideToolbarConfiguration(ToolbarLayoutManager.ToolbarStyle toolbarStyle) {
            // A field with a hidden label gets no toolbar at all in VIEW state; in ADD or EDIT the
            // toolbar stays even with a hidden label. Unlike the base class, the flag passed here
            // is true.
            if (mFormFieldModel.isLabelIsInvisible() && getParameters().getViewState() == ViewState.VIEW) {
                return null;
            }
            return new ToolbarLayoutManager.ToolbarConfiguration(toolbarStyle, true);
        }

        @Override
        protected RecyclerView.ItemDecoration[] provideItemDecorations(Context context) {
            return new RecyclerView.ItemDecoration[] {new RecyclerView.ItemDecoration() {

                // Both margins are read from resources once, when the decoration is created, and
                // reused for every item.
                int sideMargin = context.getResources().getDimensionPixelSize(R.dimen.media_list_nested_item_side_margin);
                // VIEW lists get no vertical spacing; editable lists get the nested vertical
                // padding above and below each item.
                int verticalMargin = getParameters().getViewState() == ViewState.VIEW ? 0 :
                        context.getResources().getDimensionPixelSize(R.dimen.media_list_nested_vertical_padding);

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Each item gets the side margin on both sides, so two neighbours are
                    // separated by twice that value. With an 8 px margin, the gap between items is
                    // 16 px and the first item starts 8 px in.
                    outRect.left = sideMargin;
                    outRect.right = sideMargin;

                    outRect.top = verticalMargin;
                    outRect.bottom = verticalMargin;
                }

            }};
        }
    }

    /**
     * Base configuration for the media list. It builds the presenter lazily and supplies
     * overridable factory methods for delegates, adapter, data provider, layout and toolbar, which
     * NestedConfiguration overrides.
     */
    private abstract static class ConfigurationImpl extends BaseConfiguration {

        private final MediaListViewType mViewType;
        private final Parameters mParameters;

        /**
         * Null until the first onAttach(Fragment). After that, the same presenter serves every
         * attach, provideRouter and getPresenter.
         */
        private ListPresenter mPresenter;

        public ConfigurationImpl(MediaListViewType viewType, Parameters parameters) {
            mViewType = viewType;
            mParameters = parameters;
        }

        @Override
        public String getScreenName() {
            return mViewType.getViewSymbolicName();
        }

        @Override
        public void onAttach(Context context, ScreenComponent screenComponent, IExplorableRouter mainRouter) {

        }

        public Parameters getParameters() {
            return mParameters;
        }

        @Override
        protected LayoutManager initLayoutManager(Context context) {
            // Needs mPresenter, so onAttach(Fragment) must run first; otherwise the parent router
            // lookup throws NullPointerException. The toolbar configuration may be null, as in a
            // nested VIEW list with a hidden label.
            return ListLayoutManager.builder()
                    .setListConfiguration(ListConfiguration.builder()
                            .setLayoutManager(provideListManager(context))
                            .setItemDecorations(provideItemDecorations(context))
                            .setPadding(provideListSidePadding(context))
                            .setDisabledStatusBar(true)
                            .build())
                    .setToolbarConfiguration(provideToolbarConfiguration(mPresenter.getParentRouter().getToolbarStyle()))
                    .build();
        }

        protected RecyclerView.ItemDecoration[] provideItemDecorations(Context context) {
            return null;
        }

        @Override
        public void onAttach(Fragment fragment, ScreenComponent screenComponent, IExplorableRouter mainRouter) {
            // The presenter and everything attached to it are created only once. Reattaching the
            // fragment keeps the same presenter, data provider, delegates and adapter.
            if (mPresenter == null) {
                mPresenter = new ListPresenter(mViewType, mParameters);
                final IExploreDataProvider<MediaItem> dataProvider = provideDataProvider(screenComponent);
                mPresenter.setExploreDataProvider(dataProvider);

                final ToolbarHandler toolbarHandler = new ToolbarHandlerImpl();
                mPresenter.setToolbarHandler(toolbarHandler);

                // Delegates go in before the adapter. The adapter's view holder factory looks up
                // the presenter's setup delegates each time it creates a holder.
                installDelegates(mPresenter, fragment.getContext());
                installListAdapter(mPresenter);
            }
            // Runs on every attach, including the first, once setup is complete.
            mPresenter.onAttach(fragment, screenComponent, mainRouter);
        }

        protected abstract SearchViewConfiguration provideSearchConfiguration();

        protected abstract IApplyDelegate provideApplyDelegate();

        protected boolean isPickMode() {
            return false;
        }

        /**
         * Caching stays on only in VIEW; ADD and EDIT load without it.
         */
        protected boolean isForceDisableCache() {
            return mParameters.getViewState() != ViewState.VIEW;
        }

        protected void installListAdapter(ListPresenter presenter) {
            // One load delegate has two roles: the adapter calls it back as its endless-list
            // callback, and the presenter holds it as a delegate.
            final IEndlessListLoadDelegate<MediaItem> loadDelegate = provideListLoadDelegate();
            final ListEndlessAdapter.ListEndlessCallback listEndlessCallback = loadDelegate;
            mPresenter.setAdapter(provideAdapter(listEndlessCallback));
            presenter.addDelegate(loadDelegate);
        }

        protected IEndlessListLoadDelegate<MediaItem> provideListLoadDelegate() {
            return new EndlessListLoadDelegate<>();
        }

        protected RecyclerView.Adapter provideAdapter(ListEndlessAdapter.ListEndlessCallback listEndlessCallback) {
            final ListEndlessAdapter listEndlessAdapter = new ListEndlessAdapter(listEndlessCallback);
            listEndlessAdapter.setViewHolderFactory(provideViewHolderFactory());
            return listEndlessAdapter;
        }

        IViewHolderFactory provideViewHolderFactory() {
            return new IViewHolderFactory<MediaItemViewHolder, MediaItem>() {

                @Override
                public MediaItemViewHolder provideViewHolder(ViewGroup parent, int viewType) {
                    final MediaItemViewHolder viewHolder = MediaItemViewHolder.newInstance(parent);
                    // Each ISetupViewHolderDelegate on the presenter when the holder is created
                    // configures it. Examples are ListMediaSetupDelegate in VIEW, or
                    // ClickSetupDelegate plus DeleteSetupDelegate in a nested ADD or EDIT list.
                    mPresenter.getDelegates(ISetupViewHolderDelegate.class)
                            .forEach(setupViewHolderDelegate -> setupViewHolderDelegate.setupViewHolder(viewHolder));
                    return viewHolder;
                }

                @Override
                public int getViewType(MediaItem data) {
                    // All items share one holder type, so this is always 0.
                    return 0;
                }

            };
        }

        /**
         * The last delegate depends on state: VIEW lists get media setup on their view holders,
         * and every other state gets click setup.
         */
        protected void installDelegates(BasePresenter presenter, Context context) {
            presenter.addDelegate(provideToolbarDelegate());
            presenter.addDelegate(provideAddDelegate());
            presenter.addDelegate(new ListDataFirstAppearAnimationDelegate(10));
            presenter.addDelegate(new ShowItemsMapDelegate());
            presenter.addDelegate(new SearchActionDelegateImpl());
            presenter.addDelegate(mParameters.getViewState() == ViewState.VIEW ? new ListMediaSetupDelegate() : new ClickSetupDelegate());
        }

        protected IAddActionDelegate provideAddDelegate() {
            return new AddActionDelegate(mViewType.getNewableViewId());
        }

        protected RecyclerView.LayoutManager provideListManager(Context context) {
            // Horizontal and not reversed, so items run left to right in adapter order.
            return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        }

        protected IToolbarDelegate provideToolbarDelegate() {
            final ViewState viewState = mParameters.getViewState();
            // ADD and EDIT both get a select toolbar. VIEW and any other state get a view toolbar
            // that is told whether the view type has a social network style. A null view state
            // makes the switch throw NullPointerException.
            switch(viewState) {
                case ADD: return new SelectToolbarDelegate(1);
                case VIEW: return new ViewToolbarDelegate(isSocialNetwork());
                case EDIT: return new SelectToolbarDelegate(1);
            }
            return new ViewToolbarDelegate(isSocialNetwork());
        }

        private boolean isSocialNetwork() {
            // True when at least one of the view type's styles is a SocialNetworkStyle; only
            // presence matters, so further matches change nothing.
            final Optional<IStyle> socialStyleOptional = Stream.of(mViewType.getStyles())
                    .filter(style -> style instanceof SocialNetworkStyle)
                    .findFirst();
            return socialStyleOptional.isPresent();
        }

        protected ToolbarLayoutManager.ToolbarConfiguration provideToolbarConfiguration(ToolbarLayoutManager.ToolbarStyle toolbarStyle) {
            return new ToolbarLayoutManager.ToolbarConfiguration(toolbarStyle, false);
        }

        protected ToolbarHandler provideToolbarHandler() {
            return new ToolbarHandlerImpl();
        }

        @Override
        public IExplorableRouter provideRouter() {
            // The presenter is the router, so this is null before the first onAttach(Fragment).
            return mPresenter;
        }

        @Override
        public ListPresenter getPresenter() {
            return mPresenter;
        }

        @Override
        public IViewType getViewType() {
            return mViewType;
        }

        protected IExploreDataProvider<MediaItem> provideDataProvider(ScreenComponent screenComponent) {
            final AlsmSDK alsmSdk = screenComponent.getAlsmSdk();
            final ExploreDataProvider<MediaItem> dataProvider = new MediaItemsExploreDataProvider(mViewType, alsmSdk, mParameters);
            // An independent newable view type loads without an item id; otherwise the list is
            // scoped to the item id from the parameters.
            dataProvider.setItemId(mViewType.isIndependentNewable() ? null : mParameters.getItemId());
            dataProvider.setViewId(mViewType.getViewId());
            dataProvider.setFilterItems(mViewType.getFilters());
            dataProvider.setSelectorId(mViewType.getSelectorId());
            dataProvider.forceDisableCache(isForceDisableCache());
            // The parameters' context is combined with the view type's context before it is handed
            // to the provider.
            dataProvider.setContext(ContextConcatenation.combineContext(mParameters.getContext(), mViewType));
            return dataProvider;
        }

        protected abstract Drawable getListBackground(Context context);

        protected Rect provideListSidePadding(Context context) {
            return null;
        }

        @Override
        protected BaseEventsHandler getEventsHandler() {
            return null;
        }

    }

    @Override
    public Fragment provideNestedView(@NonNull IFormFieldModel formFieldModel, @NonNull Parameters parameters) {
        // The extra filters go on the view type's own filter list, which is shared and not
        // copied, in place of those the previous call put there, so they do not pile up.
        replaceAddedFilters(parameters.getAdditionalFilters());
        return ContentFragment.newInstance(new NestedConfiguration(this, parameters, formFieldModel));
    }

    /**
     * The response data is ignored; the nested view loads its own items through its data provider.
     */
    @Override
    public Fragment provideNestedView(@NonNull IFormFieldModel formFieldModel, MediaItemsExploreResponse data, @NonNull Parameters parameters) {
        return provideNestedView(formFieldModel, parameters);
    }

    @Override
    public Fragment provideView(Parameters parameters, SingleSubscriber<Boolean> onSubscribe) {
        return null;
    }

    @Override
    public Class<MediaItemsExploreResponse> provideExploreResponseClass() {
        return MediaItemsExploreResponse.class;
    }

    @Override
    public boolean canContainEdit() {
        return true;
    }

    @Override
    public boolean isMultiLingual(ViewState viewState) {
        return true;
    }

}
