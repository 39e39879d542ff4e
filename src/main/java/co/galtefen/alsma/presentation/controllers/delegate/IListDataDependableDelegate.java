/*
 * Adds a success callback, with the loaded response and its page number, to the load-failure
 * callback.
 */
package co.galtefen.alsma.presentation.controllers.delegate;

import co.galtefen.alsma.data.response.base.IExploreResponse;

public interface IListDataDependableDelegate extends IDataDependableDelegate {
    void onSuccessDataLoad(final IExploreResponse response, final int page);
}
