/*
 * Declares a LoadDelegate for structured list responses. It passes the load callback and data
 * provider straight to the base class and adds no behaviour of its own.
 */
package co.galtefen.alsma.presentation.controllers.marketplace

import co.galtefen.alsma.data.response.StructuredListExploreResponse
import co.galtefen.alsma.presentation.adapter.IAdapterDataProvider
import co.galtefen.alsma.presentation.adapter.ILoadDelegateCallback
import co.galtefen.alsma.presentation.adapter.LoadDelegate

class SinglePickSheetItemsLoadDelegate(loadCallback: ILoadDelegateCallback<StructuredListExploreResponse>,
                                       dataProvider: IAdapterDataProvider<StructuredListExploreResponse>)
    : LoadDelegate<StructuredListExploreResponse>(loadCallback, dataProvider)
