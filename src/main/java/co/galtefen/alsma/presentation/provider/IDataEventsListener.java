/*
 * Supplies a stream of data changes for listeners to observe.
 */
package co.galtefen.alsma.presentation.provider;

import co.galtefen.alsma.data.model.change.IChange;

import rx.Observable;

public interface IDataEventsListener {
    Observable<IChange> dataChanges();
}
