/*
 * Read access to a container's bounds rectangle and its view type.
 */
package co.galtefen.alsma.presentation.model;

import android.graphics.Rect;

import co.galtefen.alsma.data.model.view.type.IViewType;

public interface IExplorableContainerData {
    Rect getBounds();
    IViewType getViewType();
}
