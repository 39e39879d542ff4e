/*
 * Abstract toolbar coordinator: it holds a model, is bound to a holder and rebuilds that holder in
 * updateToolbar. The protected per-slot getters let one handler read another's views, so a parent
 * handler passed to updateToolbar can fill slots the child leaves empty.
 */
package co.galtefen.alsma.presentation.fragment.toolbar;

import co.galtefen.alsma.presentation.fragment.toolbar.model.IToolbarModel;
import co.galtefen.alsma.presentation.fragment.toolbar.view.ToolbarView;

public abstract class ToolbarHandler {

    public abstract void setToolbarModel(IToolbarModel toolbarModel);

    public abstract IToolbarModel getToolbarModel();

    public abstract void installToolbarHolder(IToolbarHolder toolbarHolder);

    public abstract boolean hasToolbarHolder();

    public abstract void updateToolbar(ToolbarHandler parentHandler);

    protected abstract ToolbarView getLeftToolbarView();

    protected abstract ToolbarView getCenterToolbarView();

    protected abstract ToolbarView getRightToolbarView();

    protected abstract ToolbarView getLangSelectorToolbarView();
}
