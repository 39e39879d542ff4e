/*
 * Places a WebView in the toolbar layout's content area, turns on JavaScript, and loads a URL that
 * may be given before or after the view exists. setUrl stores the URL and loads it at once if the
 * binding exists; otherwise initView loads it right after inflation, so the two can be called in
 * either order. Pause and resume are passed on to the WebView, and goBack lets the caller consume
 * a back press.
 */
package co.galtefen.alsma.presentation.fragment.content.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import co.galtefen.databinding.LayoutWebViewManagerBinding;

public class WebViewLayoutManager extends ToolbarLayoutManager {


    private LayoutWebViewManagerBinding mBinding;
    private WebViewLayoutConfiguration mConfiguration;
    private String mUrl;

    public void setConfiguration(WebViewLayoutConfiguration mConfiguration) {
        this.mConfiguration = mConfiguration;
    }

    public void setUrl(String url) {
        mUrl = url;
        applyUrl();
    }

    /**
     * Returns true only when the WebView had history to go back through; returns false before
     * initView too.
     */
    public boolean goBack() {
        if (mBinding != null && mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void initView(Context context, ViewGroup rootGroup) {
        super.initView(context, rootGroup);
        // Inflation happens once; later calls only rerun the parent's initView.
        if (mBinding == null) {
            ViewGroup contentGroup = getContentViewGroup();
            mBinding = LayoutWebViewManagerBinding.inflate(LayoutInflater.from(context), contentGroup, false);
            prepareLayoutParamsForParent(contentGroup, mBinding.getRoot());
            contentGroup.addView(mBinding.getRoot());

            mBinding.webView.getSettings().setJavaScriptEnabled(true);
            // The configuration is read here only, so it must be set through setConfiguration
            // before initView; executePendingBindings applies the bound values at once, before
            // applyUrl starts the first load.
            mBinding.setConfiguration(mConfiguration);

            mBinding.executePendingBindings();

            applyUrl();
        }
    }


    /**
     * WebView timers are paused after the superclass handles the pause and resumed before it
     * handles the resume.
     */
    @Override
    public void onPaused() {
        super.onPaused();
        mBinding.webView.onPause();
        mBinding.webView.pauseTimers();
    }

    @Override
    public void onResumed() {
        mBinding.webView.onResume();
        mBinding.webView.resumeTimers();
        super.onResumed();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void applyUrl() {
        if (mBinding != null && mUrl != null) {
            mBinding.webView.loadUrl(mUrl);
        }
    }

    /**
     * Holds the chrome and view clients that initView hands to the layout binding.
     */
    public static class WebViewLayoutConfiguration {
        private WebChromeClient webChromeClient;
        private WebViewClient webViewClient;

        public WebViewLayoutConfiguration(WebChromeClient webChromeClient, WebViewClient webViewClient) {
            this.webChromeClient = webChromeClient;
            this.webViewClient = webViewClient;
        }

        public WebChromeClient getWebChromeClient() {
            return webChromeClient;
        }

        public WebViewClient getWebViewClient() {
            return webViewClient;
        }
    }
}
