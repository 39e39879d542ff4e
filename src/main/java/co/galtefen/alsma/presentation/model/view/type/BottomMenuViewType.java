/*
 * Describes the bottom menu screen. Each provideView call swaps in this call's pass-through
 * filters and wraps the parameters in a configuration for a content fragment. That configuration
 * builds its presenter on the first attach of either kind, installs the message and nesting
 * delegates once, and then serves the same presenter as both presenter and router. The type has no
 * explore response class, cannot hold edits and counts as multilingual in every state.
 */
package co.galtefen.alsma.presentation.model.view.type;

import android.content.Context;

import androidx.fragment.app.Fragment;

import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.view.type.BaseViewType;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.response.base.BaseExploreResponse;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.controllers.BaseEventsHandler;
import co.galtefen.alsma.presentation.controllers.BasePresenter;
import co.galtefen.alsma.presentation.controllers.BottomMenuPresenter;
import co.galtefen.alsma.presentation.controllers.IPresenter;
import co.galtefen.alsma.presentation.controllers.delegate.message.ChatMessageHandlerDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.message.ViewMessageHandleDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.nested.NestedConnectionDelegate;
import co.galtefen.alsma.presentation.fragment.content.ContentFragment;
import co.galtefen.alsma.presentation.fragment.content.configuration.BaseConfiguration;
import co.galtefen.alsma.presentation.fragment.content.layout.BottomMenuLayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager;
import co.galtefen.alsma.presentation.router.IExplorableRouter;

import rx.SingleSubscriber;

/**
 * Screen type registered under the bottom menu name; the subscriber passed to provideView is not
 * handed on.
 */
public class BottomMenuViewType extends BaseViewType<BaseExploreResponse<?>> {
    public static final String NAME = "bottom_menu";

    @Override
    public Fragment provideView(Parameters parameters, final SingleSubscriber<Boolean> subscriber) {
        // Pass-through filters live on this view type's shared filter list, so the ones added by
        // the previous call are replaced by this call's.
        replaceAddedFilters(parameters.getPassThroughFilters());
        return ContentFragment.newInstance(new ConfigurationImpl(this,parameters));
    }

    /**
     * Fragment-side configuration holding this view type and the call's parameters until a
     * presenter exists to receive them.
     */
    private static class ConfigurationImpl extends BaseConfiguration {
        /**
         * Null until the first onAttach, so getPresenter and provideRouter return null before the
         * fragment attaches.
         */
        private BottomMenuPresenter mBottomMenuPresenter;
        private IViewType mViewType;
        private Parameters mParameters;

        ConfigurationImpl(IViewType viewType, Parameters parameters) {
            mViewType = viewType;
            mParameters = parameters;
        }

        @Override
        public IPresenter getPresenter() {
            return mBottomMenuPresenter;
        }

        @Override
        public void onAttach(Context context, ScreenComponent component, IExplorableRouter router) {
            // Only the first attach builds the presenter, so delegates are installed once however
            // often the fragment re-attaches; later calls just forward the new context.
            if (mBottomMenuPresenter == null) {
                mBottomMenuPresenter = new BottomMenuPresenter(mViewType, mParameters);
                installDelegates(mBottomMenuPresenter);
            }
            mBottomMenuPresenter.onAttach(context, component, router);
        }

        @Override
        protected BaseEventsHandler getEventsHandler() {
            // No events handler is supplied; events are left to the presenter and its delegates.
            return null;
        }

        /**
         * Adds the nested-connection, view-message and chat-message delegates, in that order, to
         * the given presenter; both attach paths call it right after creating the presenter.
         */
        protected void installDelegates(BasePresenter presenter) {
            presenter.addDelegate(new NestedConnectionDelegate());
            presenter.addDelegate(new ViewMessageHandleDelegate());
            presenter.addDelegate(new ChatMessageHandlerDelegate());
        }

        @Override
        protected LayoutManager initLayoutManager(Context context) {
            // The layout manager gets its menu configuration before it is returned, so subclasses
            // can change the menu by overriding provideMenuConfiguration.
            BottomMenuLayoutManager layoutManager = new BottomMenuLayoutManager();
            layoutManager.setBottomMenuConfiguration(provideMenuConfiguration());
            return layoutManager;
        }

        /**
         * Default hook that returns a fresh configuration with default values on each call.
         */
        protected BottomMenuLayoutManager.BottomMenuConfiguration provideMenuConfiguration() {
            return new BottomMenuLayoutManager.BottomMenuConfiguration();
        }

        @Override
        public void onAttach(Fragment fragment, ScreenComponent component, IExplorableRouter router) {
            // Same lazy creation as the context variant, so whichever attach runs first builds the
            // presenter and delegates.
            if (mBottomMenuPresenter == null) {
                mBottomMenuPresenter = new BottomMenuPresenter(mViewType, mParameters);
                installDelegates(mBottomMenuPresenter);
            }
            mBottomMenuPresenter.onAttach(fragment, component, router);
        }

        @Override
        public IExplorableRouter provideRouter() {
            // The presenter doubles as the router for navigation out of this screen.
            return mBottomMenuPresenter;
        }

        @Override
        public IViewType getViewType() {
            return mViewType;
        }
    }

    @Override
    public Class<BaseExploreResponse<?>> provideExploreResponseClass() {
        // A bottom menu loads no explore data, so asking for a response class fails with
        // IllegalArgumentException rather than returning a type.
        throw new IllegalArgumentException("Bottom menu view type doesn't support explore");
    }

    @Override
    public boolean canContainEdit() {
        return false;
    }

    @Override
    public boolean isMultiLingual(ViewState state) {
        return true;
    }
}
