package co.galtefen.alsma.presentation.adapter;

import rx.Observable;

/**
 * Data provider callback
 * @param <T> internal paging container type
 */
public interface IAdapterDataProvider<T> {
    /**
     * Returns the stream of data for the given page. LoadDelegate starts paging at 1.
     */
    Observable<T> getDataProvider(int newPage);
}
