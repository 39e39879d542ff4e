/*
 * Contract for the toolbar container that ToolbarHandlerImpl.updateToolbar fills. It takes one
 * view per slot, an optional height, a margin mode and colours, and the slot, height and margin
 * calls run between onStartUpdate and onFinishUpdate. getContext supplies the context used to
 * resolve theme colours.
 */
package co.galtefen.alsma.presentation.fragment.toolbar;

import android.content.Context;

import co.galtefen.alsma.presentation.fragment.toolbar.view.ToolbarView;

public interface IToolbarHolder {

    void setLeft(final ToolbarView leftToolbarView);

    void setCenter(final ToolbarView centerToolbarView);

    void setRight(final ToolbarView rightToolbarView);

    void addRight(final ToolbarView rightToolbarView);

    void setLangsSelector(final ToolbarView langsSelectorView);

    void setBackgroundColor(final int color);

    void setToolbarHeight(final int height);

    void updateMarginsToEditMode();

    void updateMarginsToViewMode();

    void onStartUpdate();

    void onFinishUpdate();

    void setBottomBorderColor(final int color);

    Context getContext();
}
