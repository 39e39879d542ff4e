/*
 * Shows a map as a content screen. provideView first refreshes the view type's added filters, then
 * creates a MeridianMapFragment keyed by the first context item's id, and wraps it with a
 * ConfigurationImpl in a ContentFragment. On the first onAttach(Fragment), the configuration
 * creates one ContentPresenter with a toolbar delegate and a search delegate, and reuses it on
 * later attaches. initLayoutManager then sets search visibility and the toolbar handler on that
 * presenter and builds a layout that hosts the map fragment. It therefore has to run after that
 * first attach.
 */
package co.galtefen.alsma.presentation.model.view.type;

import android.content.Context;

import androidx.fragment.app.Fragment;

import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.form.style.HideSearchStyle;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.form.style.SocialNetworkStyle;
import co.galtefen.alsma.data.model.view.type.BaseViewType;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.response.base.BaseExploreResponse;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.controllers.BaseEventsHandler;
import co.galtefen.alsma.presentation.controllers.BasePresenter;
import co.galtefen.alsma.presentation.controllers.ContentPresenter;
import co.galtefen.alsma.presentation.controllers.delegate.search.ISearchActionDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.search.SearchActionDelegateImpl;
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.IToolbarDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.ViewToolbarDelegate;
import co.galtefen.alsma.presentation.fragment.content.ContentFragment;
import co.galtefen.alsma.presentation.fragment.content.configuration.BaseConfiguration;
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.MeridianMapLayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration;
import co.galtefen.alsma.presentation.fragment.map.meridian.MeridianMapFragment;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandler;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandlerImpl;
import co.galtefen.alsma.presentation.router.IExplorableRouter;
import co.galtefen.alsma.utils.CollectionsUtils;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import rx.SingleSubscriber;

public class MeridianMapViewType extends BaseViewType<BaseExploreResponse<?>> {

    public static final String NAME = "meridian_map";

    /**
     * Holds the map fragment created in provideView and a presenter built lazily. The fragment is
     * passed on to the layout manager rather than created here.
     */
    private static class ConfigurationImpl extends BaseConfiguration {

        private final MeridianMapFragment mFragment;
        private ContentPresenter mPresenter;
        private LayoutManager mLayoutManager;
        private MeridianMapViewType mViewType;
        private final Parameters mParameters;

        public ConfigurationImpl(MeridianMapViewType viewType, Parameters parameters, MeridianMapFragment fragment) {
            mFragment = fragment;
            mViewType = viewType;
            mParameters = parameters;
        }

        @Override
        public IViewType getViewType() {
            return mViewType;
        }

        @Override
        public void onAttach(Context context, ScreenComponent screenComponent, IExplorableRouter mainRouter) {

        }

        @Override
        public void onAttach(Fragment fragment, ScreenComponent screenComponent, IExplorableRouter mainRouter) {
            // Delegates are installed together with the presenter, once; later attaches reuse
            // both.
            if (mPresenter == null) {
                mPresenter = new ContentPresenter(mViewType, mParameters);
                installDelegates(mPresenter);
            }
            mPresenter.onAttach(fragment, screenComponent, mainRouter);
        }

        @Override
        public ContentPresenter getPresenter() {
            return mPresenter;
        }

        @Override
        public LayoutManager initLayoutManager(Context context) {
            // Needs mPresenter from onAttach(Fragment). Search is hidden for good when any of the
            // view type's styles is a HideSearchStyle; otherwise it stays available.
            final SearchViewConfiguration searchViewConfiguration = new SearchViewConfiguration();
            final Optional<IStyle> optional = Stream.of(mViewType.getStyles())
                    .filter(s -> s instanceof HideSearchStyle)
                    .findFirst();
            searchViewConfiguration.setAlwaysHidden(optional.isPresent());
            mPresenter.setSearchViewConfiguration(searchViewConfiguration);
            ToolbarHandler toolbarHandler;
            // The handler is created inline as an argument, and the same instance is then set on
            // the presenter below.
            final ToolbarLayoutManager.ToolbarConfiguration toolbarConfiguration = provideToolbarConfiguration(
                            toolbarHandler =  new ToolbarHandlerImpl(),
                            mPresenter.getParentRouter().getToolbarStyle());
            mPresenter.setToolbarHandler(toolbarHandler);

            // The built layout manager is kept in a field as well as returned; it carries the
            // toolbar configuration and the map fragment from provideView.
            mLayoutManager = MeridianMapLayoutManager.builder()
                    .setToolbarConfiguration(toolbarConfiguration)
                    .setMeridianMapFragment(mFragment)
                    .build();
            return mLayoutManager;
        }

        @Override
        public String getScreenName() {
            return mViewType.getViewSymbolicName();
        }

        /**
         * The toolbar delegate is added first, then the search delegate.
         */
        protected void installDelegates(BasePresenter presenter) {
            presenter.addDelegate(provideToolbarDelegate());
            presenter.addDelegate(getSearchDelegate());
        }

        public ISearchActionDelegate getSearchDelegate() {
            return new SearchActionDelegateImpl();
        }

        protected IToolbarDelegate provideToolbarDelegate() {
            final Optional<IStyle> optional = Stream.of(mViewType.getStyles())
                    .filter(s -> s instanceof SocialNetworkStyle)
                    .findFirst();

            // The flag is true when at least one style is a SocialNetworkStyle.
            return new ViewToolbarDelegate(optional.isPresent());
        }

        @Override
        public IExplorableRouter provideRouter() {
            return mPresenter;
        }

        private ToolbarLayoutManager.ToolbarConfiguration provideToolbarConfiguration(ToolbarHandler toolbarHandler, ToolbarLayoutManager.ToolbarStyle toolbarStyle) {
            return new ToolbarLayoutManager.ToolbarConfiguration(toolbarStyle, false);
        }

        @Override
        protected BaseEventsHandler getEventsHandler() {
            return null;
        }
    }

    @Override
    public boolean canContainEdit() {
        return false;
    }

    @Override
    public boolean isMultiLingual(ViewState viewState) {
        return false;
    }

    @Override
    public Class<BaseExploreResponse<?>> provideExploreResponseClass() {
        return null;
    }

    @Override
    public Fragment provideView(Parameters parameters, SingleSubscriber<Boolean> onSubscribe) {
        // Additional filters go on the shared filter list, in place of those the previous call
        // put there, so they do not pile up across calls.
        replaceAddedFilters(parameters.getAdditionalFilters());

        // The map key is read from the view type's own context, not from the parameters, while the
        // symbolic name also comes from the view type.
        final MeridianMapFragment fragment = MeridianMapFragment.newInstance(getMapKey(), getViewSymbolicName());
        return ContentFragment.newInstance(new ConfigurationImpl(
                this, parameters, fragment));
    }

    /**
     * Throws IndexOutOfBoundsException, NullPointerException
     * Предполагается, что есть одна привязанная к вью карта
     * @return item_id первого элемента контекста
     * */
    private String getMapKey() {
        // Only the first context item is read. For context_items
        // [{"item_id":"42"},{"item_id":"7"}], the key is "42" and the second item is ignored.
        // item_id must be a JSON primitive, and its string form is returned.
        return getContext()
                .getAsJsonObject()
                .getAsJsonArray("context_items")
                .get(0)
                .getAsJsonObject()
                .getAsJsonPrimitive("item_id")
                .getAsString();
    }
}
