/*
 * Builds an explore data provider for a view type, using the SDK taken from the screen component
 * once at construction. extractFrom creates the provider, then sets its item id, view id, merged
 * context, language id and selector id inside one also block, and returns it configured.
 */
package co.galtefen.alsma.data.utils

import co.galtefen.alsma.data.AlsmSDK
import co.galtefen.alsma.data.model.IContextItem
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.response.base.BaseExploreResponse
import co.galtefen.alsma.presentation.ScreenComponent
import co.galtefen.alsma.presentation.provider.ExploreDataProvider
import co.galtefen.alsma.presentation.provider.IExploreDataProvider

class ExploreDataProviderExtractor(screenComponent: ScreenComponent) {

    private val sdk: AlsmSDK = screenComponent.alsmSdk
    fun <T> extractFrom(viewType: IViewType<BaseExploreResponse<T>>,
                        parameters: Parameters): IExploreDataProvider<T> =
        ExploreDataProvider<T>(viewType, sdk).also {
            // Independent newable view types get a null item id, so their provider ignores the
            // item id in parameters.
            it.itemId = if (viewType.isIndependentNewable) null else parameters.itemId
            it.setViewId(viewType.viewId)
            // Throws ClassCastException if the view type does not also implement IContextItem.
            it.context = ContextConcatenation.combineContext(parameters.context, viewType as IContextItem)
            it.setLanguageId(parameters.languageId)
            it.setSelectorId(viewType.selectorId)
        }

}
