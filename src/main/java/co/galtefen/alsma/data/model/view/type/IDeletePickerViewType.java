/*
 * View type that can build a delete picker fragment. Given Parameters, it takes a subscriber typed
 * to receive a list of IItemIdentificable items.
 */
package co.galtefen.alsma.data.model.view.type;

import androidx.fragment.app.Fragment;

import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.response.base.BaseExploreResponse;

import java.util.List;

import rx.SingleSubscriber;

public interface IDeletePickerViewType<T extends BaseExploreResponse<?>>
    extends IViewType<T> {

  Fragment provideDeletePickerViewType(Parameters parameters,
      SingleSubscriber<List<? extends IItemIdentificable>> subscriber);
}
