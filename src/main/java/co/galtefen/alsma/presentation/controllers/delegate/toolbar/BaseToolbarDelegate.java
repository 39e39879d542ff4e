/*
 * Shared helpers for toolbar delegates: they resolve the title, ask the presenter to redraw its
 * toolbar, and route a close as a back click.
 */
package co.galtefen.alsma.presentation.controllers.delegate.toolbar;

import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.presentation.controllers.BasePresenter;
import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate;

public abstract class BaseToolbarDelegate extends BaseDelegate implements IToolbarDelegate{

    protected String getTitle() {
        BasePresenter presenter = getPresenter();
        Parameters params = presenter.getParameters();
        // Falls back to the view type's name when there are no parameters or no title, so a title
        // is always produced.
        if(params == null || params.getTitle() == null) {
            return presenter.getViewType().getName();
        }
        return params.getTitle();
    }

    protected void requestInvalidate() {
        BasePresenter presenter = getPresenter();
        // With a null presenter, both this and onCloseClick do nothing.
        if (presenter != null)
            presenter.invalidateToolbar();
    }

    protected void onCloseClick() {
        BasePresenter presenter = getPresenter();
        if (presenter != null)
            presenter.getParentRouter().performBackClick();
    }

}
