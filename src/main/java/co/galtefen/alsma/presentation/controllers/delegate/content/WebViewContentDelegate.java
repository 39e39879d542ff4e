/*
 * Passes the stored URL to the presenter's layout manager each time the view attaches, but only
 * when that manager is a WebViewLayoutManager. With any other layout manager the URL goes unused
 * and nothing else changes.
 */
package co.galtefen.alsma.presentation.controllers.delegate.content;

import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate;
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.WebViewLayoutManager;

public class WebViewContentDelegate extends BaseDelegate {

    private String url;

    public WebViewContentDelegate(String url) {
        this.url = url;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        LayoutManager layoutManager = getPresenter().getLayoutManager();
        if (layoutManager instanceof WebViewLayoutManager) {
            ((WebViewLayoutManager) layoutManager).setUrl(url);
        }
    }
}
