/*
 * View type that builds picker fragments over a given list of IItemIdentificable items, for either
 * one item or many.
 */
package co.galtefen.alsma.data.model.view.type;

import androidx.fragment.app.Fragment;

import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.response.base.BaseExploreResponse;

import java.util.List;

import rx.SingleSubscriber;

public interface IPickerViewType<T extends BaseExploreResponse<?>>
    extends IViewType<T> {

  /**
   * Takes the current selections, a limit and a subscriber typed for a list of items.
   */
  Fragment pickMultiple(Parameters parameters,
                        List<IItemIdentificable> items,
                        List<IItemIdentificable> selectedItems,
                        int limit,
                        SingleSubscriber<List<? extends IItemIdentificable>> subscriber);

  /**
   * Takes the current selection, a request code and a subscriber typed for one item.
   */
  Fragment pickSingle(Parameters parameters,
                      IItemIdentificable currentSelected,
                      List<IItemIdentificable> items,
                      int requestCode,
                      SingleSubscriber<IItemIdentificable> subscriber);
}
