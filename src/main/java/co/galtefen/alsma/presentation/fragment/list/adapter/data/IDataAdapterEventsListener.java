/*
 * Callbacks for the start, success and failure of a load, each tagged with a load mode: first,
 * refresh or more.
 */
package co.galtefen.alsma.presentation.fragment.list.adapter.data;

import co.galtefen.alsma.data.response.base.IExploreResponse;

public interface IDataAdapterEventsListener {
    int LOAD_MODE_FIRST = 0;
    int LOAD_MODE_REFRESH = 1;
    int LOAD_MODE_MORE = 2;

    void onErrorDataLoad(Throwable error, @LoadType int loadType);

    void onStartDataLoad(@LoadType int loadType);

    void onSuccessDataLoad(IExploreResponse exploreResponse, @LoadType int loadType);

    @interface LoadType {
    }
}
