/*
 * Defines the images list screen type. provideView refreshes the pass-through filters and wraps a
 * ConfigurationImpl in a ContentFragment. The configuration's ListPresenter loads FileItem pages
 * through an ExploreDataProvider into a vertical list. On first attach the presenter receives its
 * data provider, toolbar handler, toolbar and click delegates, and an ImagesListAdapter fed by an
 * endless load delegate. View holders are set up by every ISetupViewHolderDelegate on the
 * presenter. ImageViewType reuses all of this with pagination off.
 */
package co.galtefen.alsma.presentation.model.view.type;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.FileItem;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.form.style.SocialNetworkStyle;
import co.galtefen.alsma.data.model.view.type.BaseViewType;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.response.ImagesListExploreResponse;
import co.galtefen.alsma.data.utils.ContextConcatenation;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.adapter.ImagesListAdapter;
import co.galtefen.alsma.presentation.adapter.holder.FileItemViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.base.IViewHolderFactory;
import co.galtefen.alsma.presentation.controllers.BaseEventsHandler;
import co.galtefen.alsma.presentation.controllers.ListPresenter;
import co.galtefen.alsma.presentation.controllers.delegate.listeners.ClickSetupDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.listeners.ISetupViewHolderDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.load.EndlessListLoadDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.load.IEndlessListLoadDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.ViewToolbarDelegate;
import co.galtefen.alsma.presentation.fragment.content.ContentFragment;
import co.galtefen.alsma.presentation.fragment.content.configuration.BaseConfiguration;
import co.galtefen.alsma.presentation.fragment.content.layout.ImagesListLayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.list.ListConfiguration;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandlerImpl;
import co.galtefen.alsma.presentation.provider.ExploreDataProvider;
import co.galtefen.alsma.presentation.router.IExplorableRouter;

import com.annimon.stream.Stream;

import rx.SingleSubscriber;

/**
 * Screen of the view's images, one under another in a list that can be pinch-zoomed; the images
 * come page by page from explore.
 */
public class ImagesListViewType extends BaseViewType<ImagesListExploreResponse> {

    public static final String NAME = "image_list";

    @Override
    public Fragment provideView(Parameters parameters, SingleSubscriber<Boolean> subscriber) {
        // Pass-through filters live on this view type's shared filter list, so the ones added by
        // the previous call are replaced by this call's.
        replaceAddedFilters(parameters.getPassThroughFilters());
        return ContentFragment.newInstance(new ConfigurationImpl(this, parameters));
    }

    @Override
    public Class<ImagesListExploreResponse> provideExploreResponseClass() {
        return ImagesListExploreResponse.class;
    }

    /**
     * Neither editing nor multiple languages apply here, for any view state.
     */
    @Override
    public boolean canContainEdit() {
        return false;
    }

    @Override
    public boolean isMultiLingual(ViewState viewState) {
        return false;
    }

    /**
     * The presenter is created on the first attach and kept, so delegates and the adapter are
     * installed once.
     */
    private static class ConfigurationImpl extends BaseConfiguration {

        private final IViewType mViewType;
        private final Parameters mParameters;
        /**
         * Stays null until the first onAttach(Fragment, ...); the router, presenter getter and
         * layout manager all depend on it.
         */
        private ListPresenter mPresenter;

        ConfigurationImpl(IViewType viewType, Parameters parameters) {
            mViewType = viewType;
            mParameters = parameters;
        }

        @Override
        public String getScreenName() {
            return mViewType.getViewSymbolicName();
        }

        /**
         * Only the Fragment overload sets anything up.
         */
        @Override
        public void onAttach(Context context, ScreenComponent component, IExplorableRouter router) {
        }

        @Override
        public void onAttach(Fragment fragment, ScreenComponent component, IExplorableRouter router) {
            if (mPresenter == null) {
                mPresenter = new ListPresenter(mViewType, mParameters);
                // The SDK comes from the component of the first attach, and later attaches keep
                // this same provider.
                mPresenter.setExploreDataProvider(provideDataProvider(component.getAlsmSdk()));
                mPresenter.setToolbarHandler(new ToolbarHandlerImpl());
                installDelegates(mPresenter);
                // The load delegate is the adapter's endless callback as well.
                IEndlessListLoadDelegate<FileItem> loadDelegate = new EndlessListLoadDelegate<>(mViewType.hasPagination());
                mPresenter.setAdapter(new ImagesListAdapter(loadDelegate, provideViewHolderFactory()));
                mPresenter.addDelegate(loadDelegate);
            }
            // Every attach, first or later, forwards its fragment, component and router to the
            // kept presenter.
            mPresenter.onAttach(fragment, component, router);
        }

        @Override
        protected LayoutManager initLayoutManager(Context context) {
            // Unlike the iconic grid, the toolbar is configured whether or not the parent router
            // is the root. It reads the presenter, so onAttach(Fragment, ...) must run first.
            ToolbarLayoutManager.ToolbarConfiguration toolbarConfiguration =
                    new ToolbarLayoutManager.ToolbarConfiguration(mPresenter.getParentRouter().getToolbarStyle(), false);
            // Images stack top to bottom in a non-reversed vertical LinearLayoutManager inside the
            // ImagesListLayoutManager.
            return ImagesListLayoutManager.builder()
                    .setListConfiguration(ListConfiguration.builder()
                            .setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false))
                            .build())
                    .setToolbarConfiguration(toolbarConfiguration)
                    .setBackground(new ColorDrawable(Color.WHITE))
                    .build();
        }

        private void installDelegates(ListPresenter presenter) {
            // isSocial is true if any style of the view type is a SocialNetworkStyle; it is false
            // when there are no styles or none match.
            boolean isSocial = Stream.of(mViewType.getStyles())
                    .filter(style -> style instanceof SocialNetworkStyle)
                    .findFirst()
                    .isPresent();
            presenter.addDelegate(new ViewToolbarDelegate(isSocial));
            presenter.addDelegate(new ClickSetupDelegate());
        }

        private ExploreDataProvider<FileItem> provideDataProvider(AlsmSDK sdk) {
            // The unchecked cast holds because the only construction of this private class passes
            // the view type itself, which is an ImagesListViewType or its subclass ImageViewType.
            ExploreDataProvider<FileItem> dataProvider = new ExploreDataProvider<>((IViewType<ImagesListExploreResponse>) mViewType, sdk);
            // An independently newable type loads without an item id; otherwise the item id from
            // the parameters narrows the data.
            dataProvider.setItemId(mViewType.isIndependentNewable() ? null : mParameters.getItemId());
            dataProvider.setViewId(mViewType.getViewId());
            dataProvider.setFilterItems(mViewType.getFilters());
            // No iconic selector is consulted here; the view's selector id is used as it is, even
            // when null.
            dataProvider.setSelectorId(mViewType.getSelectorId());
            dataProvider.setContext(ContextConcatenation.combineContext(mParameters.getContext(), mViewType));
            return dataProvider;
        }

        /**
         * All rows use one holder type, so getViewType returns 0 for every FileItem.
         */
        private IViewHolderFactory provideViewHolderFactory() {
            return new IViewHolderFactory<FileItemViewHolder, FileItem>() {
                @Override
                public FileItemViewHolder provideViewHolder(ViewGroup parent, int viewType) {
                    FileItemViewHolder viewHolder = FileItemViewHolder.newInstance(parent);
                    // Each new holder is passed to every ISetupViewHolderDelegate on the presenter
                    // at the moment it is created.
                    mPresenter.getDelegates(ISetupViewHolderDelegate.class)
                            .forEach(delegate -> delegate.setupViewHolder(viewHolder));
                    return viewHolder;
                }

                @Override
                public int getViewType(FileItem item) {
                    return 0;
                }
            };
        }

        @Override
        public IExplorableRouter provideRouter() {
            // The presenter doubles as the router, so this returns null before the first attach.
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

        /**
         * Returns null, so this screen provides no events handler of its own.
         */
        @Override
        protected BaseEventsHandler getEventsHandler() {
            return null;
        }
    }
}
