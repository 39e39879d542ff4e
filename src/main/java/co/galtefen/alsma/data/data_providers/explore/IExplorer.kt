/*
 * Declares the explore entry points: two ways to load a typed explore response, by view type or by
 * response class; one that returns form data keyed by field name, using a field-type map supplied
 * by the caller; and two calls that clear cached data. Every load is delivered as an RxJava
 * Single.
 */
package co.galtefen.alsma.data.data_providers.explore

import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel
import co.galtefen.alsma.data.model.form.field.FormFieldModel
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.request.models.ExploreRequest
import co.galtefen.alsma.data.response.base.BaseExploreResponse
import co.galtefen.alsma.data.response.base.BaseMapExploreResponse
import rx.Single

interface IExplorer {
    fun <T : BaseExploreResponse<*>> explore(viewType: IViewType<T>,
                                             exploreRequest: ExploreRequest): Single<T>

    fun <T : BaseExploreResponse<*>> explore(exploreRequest: ExploreRequest,
                                             exploreResponseClass: Class<T>): Single<T>

    fun exploreWithModelsResponse(exploreRequest: ExploreRequest,
                                  models: MutableMap<String, FormFieldModel.TypeName>
    ): Single<out BaseMapExploreResponse<out IFormDataModel>>
    fun clearCache()

    fun clearAllWithStyle()
}
