/*
 * Maps a symbolic name to the BaseViewType subclass that handles it.
 */
package co.galtefen.alsma.data.model.view;

import co.galtefen.alsma.data.model.view.type.BaseViewType;

public interface IViewTypeFactory {
  Class<? extends BaseViewType<?>> getViewType(String symbolic);
}
