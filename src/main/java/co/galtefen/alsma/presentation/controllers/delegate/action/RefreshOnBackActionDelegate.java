/*
 * Reloads the list through the presenter's single IListLoadDelegate; if the presenter has none,
 * refresh does nothing.
 */
package co.galtefen.alsma.presentation.controllers.delegate.action;

import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.load.IListLoadDelegate;

public class RefreshOnBackActionDelegate extends BaseDelegate {

    public void refresh() {
        getPresenter().getSingleDelegate(IListLoadDelegate.class)
                .ifPresent(IListLoadDelegate::reload);
    }

}
