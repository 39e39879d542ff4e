/*
 * Builds its layout in code: a vertical LinearLayout holding a 56 dp toolbar and, filling the
 * rest, a FrameLayout in which a horizontal progress bar lies over the WebView. showAttachment
 * turns an attachment into an absolute URL and a title and starts the activity with them as
 * extras; onCreate reads them back, wires the toolbar callbacks, configures the WebView and loads
 * the URL unless saved state restores the earlier history. Back walks the WebView history before
 * closing the screen, and both the toolbar's browser button and WebView downloads end in
 * openInBrowser. onDestroy destroys the WebView and clears the field, which is why the other
 * methods check it for null.
 */
package co.galtefen.alsma.presentation.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.FileUrProvider;
import co.galtefen.alsma.data.models.chat.AlsmChatAttachment;
import co.galtefen.alsma.data.resources.IColorResources;
import co.galtefen.alsma.presentation.activity.base.BaseActivity;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHolder;
import co.galtefen.alsma.presentation.fragment.toolbar.model.WebActivityToolbarModel;
import co.galtefen.alsma.presentation.resources.CR;
import co.galtefen.alsma.utils.DeviceUtils;

import timber.log.Timber;

/**
 * Shows a web address in a WebView under a toolbar with Back, the page title and a button that
 * opens the address in the device's browser. Chat attachments that have no local copy are shown
 * here from the server.
 */
public class WebActivity extends BaseActivity {

    /**
     * Extra keys written by showAttachment and read in onCreate; both sides rely on the same
     * strings.
     */
    private static final String KEY_URL = "url";
    private static final String KEY_TITLE = "title";

    private WebView mWebView;
    private ProgressBar mProgressBar;
    /**
     * The URL the activity was started with; openInBrowser falls back to it while the WebView has
     * no URL of its own.
     */
    private String mUrl;

    /**
     * Opens the attachment's file on the server; an absolute file url is used as it is.
     */
    public static void showAttachment(Context context, AlsmChatAttachment attachment) {
        String fileUrl = attachment.getFileUrl();
        String url;
        // Only http and https prefixes count as absolute; anything else, e.g. "files/a.pdf", is
        // resolved through the provider.
        if (!TextUtils.isEmpty(fileUrl) && (fileUrl.startsWith("http://") || fileUrl.startsWith("https://"))) {
            url = fileUrl;
        } else {
            FileUrProvider provider = App.getApplication(context).getFileUrlProvider();
            // With no file url at all the address is built from the file id, so an attachment that
            // carries only an id still opens.
            url = TextUtils.isEmpty(fileUrl)
                    ? provider.provideFileUrlById(attachment.getFileId())
                    : provider.provideFileUrlWithRelativeUrlSlashCheck(fileUrl);
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, attachment.getFileName());
        // The context may be an application context.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUrl = getIntent().getStringExtra(KEY_URL);
        String title = getIntent().getStringExtra(KEY_TITLE);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        IColorResources colorResources = App.getApplication(this).getColorResources();
        // Prefers the navigation bar color and falls back to colorPrimary; if neither resolves,
        // the toolbar keeps its own background.
        Integer toolbarColor = colorResources.getColorInt(CR.mobile_navigation_bar_color);
        if (toolbarColor == null) {
            toolbarColor = colorResources.getColorInt(CR.colorPrimary);
        }
        ToolbarHolder toolbarHolder = new ToolbarHolder(this);
        if (toolbarColor != null) {
            toolbarHolder.setBackgroundColor(toolbarColor);
        }
        root.addView(toolbarHolder, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DeviceUtils.convertDpToPixel(56f, this)));

        FrameLayout content = new FrameLayout(this);
        // Height 0 with weight 1 makes the content take all the height left under the toolbar.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        mWebView = new WebView(this);
        content.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The horizontal style is what makes setProgress draw a bar, and max 100 matches the 0 to
        // 100 values onProgressChanged delivers.
        mProgressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        content.addView(mProgressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        // A missing title extra becomes an empty string, so the model never gets null.
        WebActivityToolbarModel toolbarModel = new WebActivityToolbarModel(title == null ? "" : title);
        toolbarModel.setCallBack(new WebActivityToolbarModel.WebActivityToolbarModelCallback() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }

            @Override
            public void onExternalBrowserButtonClick() {
                openInBrowser();
            }
        });
        toolbarHolder.onStartUpdate();
        toolbarHolder.setLeft(toolbarModel.getLeftView());
        toolbarHolder.setCenter(toolbarModel.getCenterView());
        toolbarHolder.setRight(toolbarModel.getRightView());
        toolbarHolder.onFinishUpdate();

        // JavaScript is on so scripted pages work; overview mode with a wide viewport fits wide
        // pages to the screen width, and pinch zoom works with the on-screen zoom buttons hidden.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mProgressBar.setVisibility(View.GONE);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
            }
        });
        // Files the WebView can not show are handed to the device, e.g. a document download.
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> openInBrowser(url));

        // restoreState returns null when the bundle holds no WebView state; in that case, as on a
        // first start, the URL is loaded afresh, while a restored history is not reloaded.
        if (savedInstanceState == null || mWebView.restoreState(savedInstanceState) == null) {
            // An empty URL leaves the WebView blank instead of calling loadUrl.
            if (!TextUtils.isEmpty(mUrl)) {
                mWebView.loadUrl(mUrl);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mWebView != null) {
            // Saves the back-forward list so a recreated activity returns to the page the user was
            // on, not to mUrl.
            mWebView.saveState(outState);
        }
    }

    @Override
    public void onBackPressed() {
        // Each Back steps one page back in the WebView; only when there is no history left does
        // the activity close.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Destroyed before super.onDestroy and set to null, so later calls that check mWebView
            // skip it.
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public int getFragmentContainerId() {
        // The layout is built in code with no fragment container, so 0 is returned.
        return 0;
    }

    private void openInBrowser() {
        // Uses the page currently shown, so a link followed inside the WebView is what opens in
        // the browser; mUrl is used when the WebView is gone or has no URL yet.
        String url = mWebView == null || TextUtils.isEmpty(mWebView.getUrl()) ? mUrl : mWebView.getUrl();
        openInBrowser(url);
    }

    private void openInBrowser(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // When no app can handle the URL, the exception is only logged and the screen stays as
            // it is.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Timber.e(e, "No app to open %s", url);
        }
    }
}
