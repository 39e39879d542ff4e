/*
 * Wraps one list item's data so it can be replaced in place and compared with another holder.
 */
package co.galtefen.alsma.presentation.adapter.streams.data;

import co.galtefen.alsma.data.model.IIdentifiable;

public interface IStreamsListDataHolder<T> extends IIdentifiable {
    T getData();
    void update(T data);

    boolean compareWith(IStreamsListDataHolder second);
}
