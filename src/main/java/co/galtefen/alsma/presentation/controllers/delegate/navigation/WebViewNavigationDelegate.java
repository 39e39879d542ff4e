/*
 * Forwards back presses to the layout manager's goBack and returns its result. The presenter's
 * layout manager must be a WebViewLayoutManager, or the cast throws.
 */
package co.galtefen.alsma.presentation.controllers.delegate.navigation;

import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate;
import co.galtefen.alsma.presentation.fragment.content.layout.WebViewLayoutManager;

public class WebViewNavigationDelegate extends BaseDelegate implements INavigationDelegate {

  @Override
  public boolean onBackPressed() {
    return ((WebViewLayoutManager)getPresenter().getLayoutManager()).goBack();
  }

}
