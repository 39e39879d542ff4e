/*
 * Supplies views for the four toolbar slots plus an optional height and margin mode; null means
 * none or unchanged.
 */
package co.galtefen.alsma.presentation.fragment.toolbar.model;

import co.galtefen.alsma.presentation.fragment.toolbar.view.ToolbarView;

public interface IToolbarModel {

    ToolbarView getLeftView();

    ToolbarView getRightView();

    ToolbarView getCenterView();

    ToolbarView getLangsSelectorView();

    Integer getHeight();

    Boolean isNotAtView();
}
