/*
 * Adds start, success and error callbacks for loads of later pages, apart from the first load.
 */
package co.galtefen.alsma.presentation.fragment.list.adapter.data;

public interface IDataEndlessAdapterEventsListener extends IDataAdapterEventsListener {
    void onErrorMoreDataLoad(Throwable error);

    void onStartMoreDataLoad();

    void onSuccessMoreDataLoad();
}
