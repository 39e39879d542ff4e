/*
 * Operations a data adapter exposes for loading, tracking tasks per position, and reporting its
 * error state.
 */
package co.galtefen.alsma.presentation.fragment.list.adapter.data;

import rx.Subscription;

public interface IDataAdapter<D> {
    void forceLoad();

    void refresh();

    void requery();

    D getDataItem(int position);

    void cancelTask(int loadType, int position);

    boolean isAttached();

    void putTask(int loadType, int position, Subscription task);

    boolean hasDataLoadError();
}
