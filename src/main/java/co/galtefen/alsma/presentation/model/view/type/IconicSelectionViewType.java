/*
 * Defines the iconic selection screen type. provideView refreshes the pass-through filters and
 * wraps a ConfigurationImpl in a ContentFragment. That configuration builds a ListPresenter, which
 * loads IconicSelectionItem pages through an ExploreDataProvider into a three-column grid. On
 * first attach the presenter receives its data provider, toolbar handler, toolbar and click
 * delegates, and an endless adapter whose holders are set up by every ISetupViewHolderDelegate.
 * initLayoutManager, provideRouter and getPresenter all depend on that first attach having
 * happened.
 */
package co.galtefen.alsma.presentation.model.view.type;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.IconicSelectionItem;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.form.style.SocialNetworkStyle;
import co.galtefen.alsma.data.model.view.type.BaseViewType;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.response.IconicSelectionExploreResponse;
import co.galtefen.alsma.data.utils.ContextConcatenation;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.adapter.base3.ListEndlessAdapter;
import co.galtefen.alsma.presentation.adapter.holder.IconicSelectionViewHolder;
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
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.ListLayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.list.ListConfiguration;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandlerImpl;
import co.galtefen.alsma.presentation.provider.ExploreDataProvider;
import co.galtefen.alsma.presentation.router.IExplorableRouter;

import com.annimon.stream.Stream;

import rx.SingleSubscriber;

/**
 * Screen of choices shown as icons in a grid of three columns, e.g. the app modes; the icons come
 * from the view's iconic selector, or from its selector when it has none. A tap runs the choice's
 * click reaction or activity.
 */
public class IconicSelectionViewType extends BaseViewType<IconicSelectionExploreResponse> {

    public static final String NAME = "iconic_selection_view";

    /**
     * Column count for the GridLayoutManager built in initLayoutManager, so each row holds three
     * icons.
     */
    private static final int COLUMNS = 3;

    @Override
    public Fragment provideView(Parameters parameters, SingleSubscriber<Boolean> subscriber) {
        // Pass-through filters live on this view type's shared filter list, so the ones added by
        // the previous call are replaced by this call's.
        replaceAddedFilters(parameters.getPassThroughFilters());
        return ContentFragment.newInstance(new ConfigurationImpl(this, parameters));
    }

    @Override
    public Class<IconicSelectionExploreResponse> provideExploreResponseClass() {
        return IconicSelectionExploreResponse.class;
    }

    /**
     * Neither editing nor multiple languages apply to this screen, whatever the view state.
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
         * Null until the first onAttach(Fragment, ...); provideRouter and getPresenter return null
         * before then.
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
         * The Context overload does nothing; all setup happens in the Fragment overload.
         */
        @Override
        public void onAttach(Context context, ScreenComponent component, IExplorableRouter router) {
        }

        @Override
        public void onAttach(Fragment fragment, ScreenComponent component, IExplorableRouter router) {
            if (mPresenter == null) {
                mPresenter = new ListPresenter(mViewType, mParameters);
                // The data provider uses the SDK from the component of the first attach only.
                mPresenter.setExploreDataProvider(provideDataProvider(component.getAlsmSdk()));
                mPresenter.setToolbarHandler(new ToolbarHandlerImpl());
                installDelegates(mPresenter);
                // The load delegate is the adapter's endless callback as well.
                IEndlessListLoadDelegate<IconicSelectionItem> loadDelegate = new EndlessListLoadDelegate<>(mViewType.hasPagination());
                mPresenter.setAdapter(new ListEndlessAdapter(loadDelegate, provideViewHolderFactory()));
                mPresenter.addDelegate(loadDelegate);
            }
            // Every attach, first or later, passes its fragment, component and router on to the
            // kept presenter.
            mPresenter.onAttach(fragment, component, router);
        }

        @Override
        protected LayoutManager initLayoutManager(Context context) {
            // A toolbar is configured only when the parent router is the root; otherwise the
            // configuration is null. Reading the presenter here requires onAttach(Fragment, ...)
            // to have run first.
            ToolbarLayoutManager.ToolbarConfiguration toolbarConfiguration = mPresenter.getParentRouter().isRoot() ?
                    new ToolbarLayoutManager.ToolbarConfiguration(mPresenter.getParentRouter().getToolbarStyle(), false) : null;
            return ListLayoutManager.builder()
                    .setListConfiguration(ListConfiguration.builder()
                            .setLayoutManager(new GridLayoutManager(context, COLUMNS))
                            .build())
                    .setToolbarConfiguration(toolbarConfiguration)
                    .setBackground(new ColorDrawable(Color.WHITE))
                    .build();
        }

        private void installDelegates(ListPresenter presenter) {
            // isSocial is true when any of the view type's styles is a SocialNetworkStyle; with no
            // such style the toolbar delegate gets false.
            boolean isSocial = Stream.of(mViewType.getStyles())
                    .filter(style -> style instanceof SocialNetworkStyle)
                    .findFirst()
                    .isPresent();
            presenter.addDelegate(new ViewToolbarDelegate(isSocial));
            presenter.addDelegate(new ClickSetupDelegate());
        }

        private ExploreDataProvider<IconicSelectionItem> provideDataProvider(AlsmSDK sdk) {
            // The unchecked cast holds because this private class is only constructed in
            // provideView, which passes the IconicSelectionViewType itself.
            ExploreDataProvider<IconicSelectionItem> dataProvider = new ExploreDataProvider<>((IViewType<IconicSelectionExploreResponse>) mViewType, sdk);
            // An independently newable view type loads without an item id; otherwise the item id
            // from the parameters scopes the data.
            dataProvider.setItemId(mViewType.isIndependentNewable() ? null : mParameters.getItemId());
            dataProvider.setViewId(mViewType.getViewId());
            dataProvider.setFilterItems(mViewType.getFilters());
            // The iconic selector id wins when it is set. For example, an iconic id "x" gives "x",
            // while a null iconic id falls back to getSelectorId().
            String iconicSelectorId = mViewType.getIconicSelectorId();
            dataProvider.setSelectorId(iconicSelectorId != null ? iconicSelectorId : mViewType.getSelectorId());
            // The request context merges the caller's parameter context with the view type's own
            // context.
            dataProvider.setContext(ContextConcatenation.combineContext(mParameters.getContext(), mViewType));
            return dataProvider;
        }

        /**
         * Every holder is created the same way, so getViewType always answers 0 and the adapter
         * has a single view type.
         */
        private IViewHolderFactory provideViewHolderFactory() {
            return new IViewHolderFactory<IconicSelectionViewHolder, IconicSelectionItem>() {
                @Override
                public IconicSelectionViewHolder provideViewHolder(ViewGroup parent, int viewType) {
                    IconicSelectionViewHolder viewHolder = IconicSelectionViewHolder.newInstance(parent);
                    // Delegates are looked up when each holder is created, so a holder gets setup
                    // from every ISetupViewHolderDelegate on the presenter at that moment.
                    mPresenter.getDelegates(ISetupViewHolderDelegate.class)
                            .forEach(delegate -> delegate.setupViewHolder(viewHolder));
                    return viewHolder;
                }

                @Override
                public int getViewType(IconicSelectionItem item) {
                    return 0;
                }
            };
        }

        @Override
        public IExplorableRouter provideRouter() {
            // The presenter is also this screen's router, so asking for it before the first attach
            // yields null.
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

        @Override
        protected BaseEventsHandler getEventsHandler() {
            return null;
        }
    }
}
