/*
 * Builds a screen that shows a single web page. provideView passes the view type's web_view_url
 * into a ConfigurationImpl inside a ContentFragment. On the first attach, the configuration
 * creates a ContentPresenter and adds content, navigation and toolbar delegates. initLayoutManager
 * then builds a WebViewLayoutManager whose clients drive the presenter's progress indicator.
 * mPresenter is created only in onAttach and is used by initLayoutManager and the progress
 * callback, so attach must come first.
 */
package co.galtefen.alsma.presentation.model.view.type;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.form.style.SocialNetworkStyle;
import co.galtefen.alsma.data.model.view.type.BaseViewType;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.response.base.BaseExploreResponse;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.controllers.BaseEventsHandler;
import co.galtefen.alsma.presentation.controllers.BasePresenter;
import co.galtefen.alsma.presentation.controllers.ContentPresenter;
import co.galtefen.alsma.presentation.controllers.IPresenter;
import co.galtefen.alsma.presentation.controllers.delegate.content.WebViewContentDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.navigation.WebViewNavigationDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.ViewToolbarDelegate;
import co.galtefen.alsma.presentation.fragment.content.ContentFragment;
import co.galtefen.alsma.presentation.fragment.content.configuration.BaseConfiguration;
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.WebViewLayoutManager;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandler;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandlerImpl;
import co.galtefen.alsma.presentation.router.IExplorableRouter;

import com.annimon.stream.Stream;

import rx.SingleSubscriber;

public class WebViewViewType extends BaseViewType<BaseExploreResponse<?>> {

    /**
     * Identifier of this type of view
     */
    public static final String NAME = "web_view";

    /**
     * Read when provideView is called; no code in this class assigns it.
     */
    private String web_view_url;

    @Override
    public Fragment provideView(Parameters parameters, SingleSubscriber<Boolean> subscriber) {
        // Pass-through filters live on this view type's shared filter list, so the ones added by
        // the previous call are replaced by this call's.
        replaceAddedFilters(parameters.getPassThroughFilters());

        // The URL is captured at this call, so each fragment keeps the value the field held at
        // creation time.
        return ContentFragment.newInstance(new ConfigurationImpl(this, parameters, web_view_url));
    }

    @Override
    public Class<BaseExploreResponse<?>> provideExploreResponseClass() {
        // No explore response class is given for this view type; callers receive null.
        return null;
    }

    @Override
    public boolean canContainEdit() {
        return false;
    }

    @Override
    public boolean isMultiLingual(ViewState viewState) {
        return false;
    }

    private static class ConfigurationImpl extends BaseConfiguration {

        private final IViewType mViewType;
        private final Parameters mParameters;
        private final String mUrl;
        /**
         * Created on the first onAttach and reused afterwards; null before that.
         */
        private BasePresenter mPresenter;

        public ConfigurationImpl(IViewType view, Parameters parameters, String web_view_url) {
            mViewType = view;
            mParameters = parameters;
            mUrl = web_view_url;
        }

        @Override
        public String getScreenName() {
            return mViewType.getViewSymbolicName();
        }

        @Override
        public IPresenter getPresenter() {
            // Returns null until onAttach has created the presenter.
            return mPresenter;
        }

        /**
         * Only the Fragment overload sets up the presenter; this Context overload does nothing.
         */
        @Override
        public void onAttach(Context context, ScreenComponent component, IExplorableRouter router) {

        }

        @Override
        protected BaseEventsHandler getEventsHandler() {
            return null;
        }

        @Override
        protected LayoutManager initLayoutManager(Context context) {
            WebViewLayoutManager manager = new WebViewLayoutManager();
            manager.setConfiguration(provideConfiguration());
            // A toolbar handler and toolbar configuration are set up only when the parent router
            // is root; otherwise the web view has no toolbar.
            if (mPresenter.getParentRouter().isRoot()) {
                ToolbarHandlerImpl handler = new ToolbarHandlerImpl();
                mPresenter.setToolbarHandler(handler);
                manager.setToolbarConfiguration(provideToolbarConfiguration(handler, mPresenter.getParentRouter().getToolbarStyle()));
            }
            return manager;
        }

        protected ToolbarLayoutManager.ToolbarConfiguration provideToolbarConfiguration(ToolbarHandler handler, ToolbarLayoutManager.ToolbarStyle style) {
            return new ToolbarLayoutManager.ToolbarConfiguration(style, false);
        }

        protected WebViewLayoutManager.WebViewLayoutConfiguration provideConfiguration() {
            return new WebViewLayoutManager.WebViewLayoutConfiguration(
                    new WebChromeClient() {
                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            // WebChromeClient reports progress from 0 to 100. Any value below 100
                            // shows the presenter's progress indicator, and reaching 100 hides it.
                            if (newProgress < 100) {
                                mPresenter.showProgress();
                            } else {
                                mPresenter.cancelProgress();
                            }
                        }
                    },
                    new WebViewClient() {
                        // Returning false from both overloads lets the WebView load every link
                        // itself instead of handing it to another app. The request and string
                        // overloads serve newer and older platform versions respectively.
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                            return false;
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            return false;
                        }
                    });
        }

        @Override
        public void onAttach(Fragment fragment, ScreenComponent component, IExplorableRouter router) {
            // The presenter and its delegates are created once per configuration; each later
            // attach only forwards to the existing presenter.
            if (mPresenter == null) {
                mPresenter = new ContentPresenter(mViewType, mParameters);
                installDelegates(mPresenter);
            }
            mPresenter.onAttach(fragment, component, router);
        }

        @Override
        public IExplorableRouter provideRouter() {
            return mPresenter;
        }

        @Override
        public IViewType getViewType() {
            return mViewType;
        }

        protected void installDelegates(BasePresenter presenter) {
            // The social flag is true when any style is a SocialNetworkStyle. The delegates are
            // then added in order: content for the URL, navigation, then the view toolbar.
            boolean isSocial = Stream.of(mViewType.getStyles())
                    .filter(f -> f instanceof SocialNetworkStyle)
                    .findFirst().isPresent();

            presenter.addDelegate(new WebViewContentDelegate(mUrl));
            presenter.addDelegate(new WebViewNavigationDelegate());
            presenter.addDelegate(new ViewToolbarDelegate(isSocial));
        }
    }
}
