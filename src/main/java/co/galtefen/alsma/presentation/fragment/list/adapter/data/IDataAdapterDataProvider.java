/*
 * Supplies a whole unpaged list of items as one observable.
 */
package co.galtefen.alsma.presentation.fragment.list.adapter.data;

import java.util.List;

import rx.Observable;

public interface IDataAdapterDataProvider<D> {
    Observable<List<? extends D>> getData();
}
