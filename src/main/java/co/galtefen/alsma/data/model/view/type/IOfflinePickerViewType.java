/*
 * View type that builds picker fragments from items handed in as a list of D rather than loaded as
 * a response. The multiple variant takes the current selections and a subscriber typed for a list
 * of IItemIdentificable. The single variant takes one current selection and a subscriber for one
 * item. The method-level T names the items' list type, separate from the interface's response T.
 */
package co.galtefen.alsma.data.model.view.type;

import androidx.fragment.app.Fragment;

import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.response.base.BaseExploreResponse;

import java.util.List;

import rx.SingleSubscriber;

public interface IOfflinePickerViewType<D, T extends BaseExploreResponse<?>>
    extends IViewType<T> {

  <T extends List<? extends D>> Fragment provideOfflineMultiplePick(
      Parameters parameters,
      T items,
      List<IItemIdentificable> selectedItems,
      SingleSubscriber<List<? extends IItemIdentificable>> subscriber);

  <T extends List<? extends D>> Fragment provideOfflineSinglePick(
      Parameters parameters,
      T items,
      IItemIdentificable selected,
      SingleSubscriber<IItemIdentificable> subscriber);
}
