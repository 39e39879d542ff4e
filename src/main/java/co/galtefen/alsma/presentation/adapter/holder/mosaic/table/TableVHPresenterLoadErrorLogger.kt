/*
 * Fills the place of an IDataAdapterEventsListener where only failures matter. The load type is
 * ignored in every callback, and the response on success is dropped.
 */
package co.galtefen.alsma.presentation.adapter.holder.mosaic.table

import co.galtefen.alsma.data.response.base.IExploreResponse
import co.galtefen.alsma.presentation.fragment.list.adapter.data.IDataAdapterEventsListener

import timber.log.Timber

/**
 * Listener whose only effect is logging load errors; start and success callbacks do nothing.
 */
class TableVHPresenterLoadErrorLogger internal constructor() : IDataAdapterEventsListener {


    override fun onStartDataLoad(@IDataAdapterEventsListener.LoadType type: Int) {

    }

    override fun onSuccessDataLoad(exploreResponse: IExploreResponse<*>?, @IDataAdapterEventsListener.LoadType type: Int) {

    }

    /**
     * Logs the throwable through Timber; a null throwable is passed as is, and nothing is
     * rethrown.
     */
    override fun onErrorDataLoad(throwable: Throwable?, @IDataAdapterEventsListener.LoadType type: Int) {
        // Timber.e with only a throwable logs it at error level with its stack trace, through
        // whatever trees are planted.
        Timber.e(throwable)

    }

}
