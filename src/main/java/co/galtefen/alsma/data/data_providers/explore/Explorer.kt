/*
 * Serves explore requests through a three-level lookup: an in-memory cache, then a local store
 * read on the IO scheduler, then the API. Every API result passes through withCache, which saves
 * it in memory, so a later cacheable request can be answered without the network. A request whose
 * isShouldCacheResponse is false skips both caches and goes straight to the API. Form-view data is
 * cached as the raw response and mapped into field-keyed models again on every read.
 */
package co.galtefen.alsma.data.data_providers.explore

import co.galtefen.alsma.data.AlsmSDK
import co.galtefen.alsma.data.model.form.data.model.FieldOptionsDataCollection
import co.galtefen.alsma.data.model.form.data.model.JsonElementFormDataModel
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel
import co.galtefen.alsma.data.model.form.field.FormFieldModel
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.request.models.ExploreRequest
import co.galtefen.alsma.data.response.ExploreRawResponse
import co.galtefen.alsma.data.response.FormViewExploreResponse
import co.galtefen.alsma.data.response.base.BaseExploreResponse
import co.galtefen.alsma.data.response.base.BaseMapExploreResponse
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import rx.Single
import rx.schedulers.Schedulers

class Explorer(val alsmSDK: AlsmSDK) : IExplorer {

    /**
     * The same local store instance is handed to ApiExplorer and is also read and cleared here.
     */
    private val localExplorer = LocalExplorer(alsmSDK)
    private val apiExplorer = ApiExplorer(alsmSDK, localExplorer)
    /**
     * Typed as BaseExploreResponse<*> so that one instance holds every response kind; each reader
     * casts the hit back to the type it expects.
     */
    internal val inMemoryExplorer = InMemoryExplorer<BaseExploreResponse<*>>(alsmSDK)

    override fun <T : BaseExploreResponse<*>> explore(viewType: IViewType<T>,
                                                      exploreRequest: ExploreRequest): Single<T> {
        // The API Single is built first, so it can serve as the fallback when neither cache has
        // the response.
        return apiExplorer.explore(viewType, exploreRequest).withCache(exploreRequest, object : TypeToken<T>() {}.type).let { apiRequest ->
            if (exploreRequest.isShouldCacheResponse) {
              val inMemoryResponse = inMemoryExplorer.explore(exploreRequest)
              if (inMemoryResponse != null) {
                // A memory hit is returned as it is, without touching the local store or the
                // network.
                Single.just(inMemoryResponse as? T)
              } else {
                // The local read runs on the IO scheduler; a null result falls through to
                // apiRequest, whose success then fills the memory cache, while a local hit is
                // returned without being copied into memory.
                Single.just(localExplorer)
                    .subscribeOn(Schedulers.io())
                    .flatMap { explorer -> explorer.explore(exploreRequest, viewType.provideExploreResponseClass())?.let { Single.just(it) } ?: apiRequest }
              }
            } else {
              apiRequest
            }
        }
    }

    override fun <T : BaseExploreResponse<*>> explore(exploreRequest: ExploreRequest,
                                                      exploreResponseClass: Class<T>): Single<T> {
        // Same lookup order as the view-type overload, but the response class is given directly
        // instead of being taken from the view type.
        return apiExplorer.explore(exploreRequest, exploreResponseClass).withCache(exploreRequest, object : TypeToken<T>() {}.type).let { apiRequest ->
          if (exploreRequest.isShouldCacheResponse) {
            when (val inMemoryResponse = inMemoryExplorer.explore(exploreRequest)) {
              null -> Single.just(localExplorer)
                  .subscribeOn(Schedulers.io())
                  .flatMap { explorer -> explorer.explore(exploreRequest, exploreResponseClass)?.let { Single.just(it) } ?: apiRequest }
              else -> Single.just(inMemoryResponse as? T)
            }
          } else {
            apiRequest
          }
        }
    }


    // Parses the first object of the raw data array into form data models keyed by field name;
    // field options may add models for fields that are not known yet.
    private val formsViewMapper: (ExploreRawResponse, MutableMap<String, FormFieldModel.TypeName>
)->BaseMapExploreResponse<out IFormDataModel> =  { rawResponse, models ->
        val responseData = HashMap<String, IFormDataModel?>()
        val responseArray = rawResponse.rawData?.asJsonArray
        if (responseArray != null && responseArray.size() == 0) {
            FormViewExploreResponse(
                    emptyMap(),
                    rawResponse.adIdeas,
                    rawResponse.exploreAccessItem,
                    rawResponse.languages,
                    rawResponse.filtersAutocomplete)
        } else {
            // Only the first element of the array is read; any further elements are ignored.
            val dataResponseJsonObject = responseArray!![0].asJsonObject

            if (dataResponseJsonObject.has("__field_options")) {
                responseData["__field_options"] = alsmSDK.fromJson(dataResponseJsonObject["__field_options"],
                        FieldOptionsDataCollection::class.java)
                val map = responseData["__field_options"] as FieldOptionsDataCollection
                // New entries go into the caller's map, so they persist for later calls that pass
                // the same map, and the loop below parses those fields with their own model class.
                for (fieldOptionsFormDataModel in map.updateData) {
                    fieldOptionsFormDataModel.dataName?.let {
                        if (models[it] == null) {
                            val field = alsmSDK.fromJson(fieldOptionsFormDataModel.rawData, FormFieldModel::class.java)
                            models[it] = field.typeName
                        }
                    }
                }
            }

            // For example, with data {"a":…, "b":…} and models holding only "a", "a" is parsed
            // with its model class here, and "b" is wrapped below as a JsonElementFormDataModel.
            for (resultString in models.keys) {
                val modelClass = models[resultString]!!.modelClass
                if (modelClass != null) {
                    try {
                        responseData[resultString] = alsmSDK.fromJson(dataResponseJsonObject[resultString], modelClass) as? IFormDataModel
                    }
                    catch (e: JsonSyntaxException) {
                        // Rethrown with the field key and the model class name, so the failing
                        // field can be identified.
                        throw RuntimeException("Error parsing data '" + resultString + "' with model " + modelClass.name + ".class", e)
                    }
                }
            }


            // Keys with no known type are kept as generic JSON models rather than dropped; the
            // options entry is skipped because it was already parsed above.
            dataResponseJsonObject.keySet().forEach {
                if (!models.containsKey(it) && "__field_options" != it) {
                    val rawData = dataResponseJsonObject[it]
                    if (rawData != null) {
                        responseData[it] = alsmSDK.fromJson(rawData, JsonElementFormDataModel::class.java)
                    }
                }
            }

            FormViewExploreResponse(
                    responseData,
                    rawResponse.adIdeas,
                    rawResponse.exploreAccessItem,
                    rawResponse.languages,
                    rawResponse.filtersAutocomplete)
        }
    }

    override fun exploreWithModelsResponse(exploreRequest: ExploreRequest,
                                           models: MutableMap<String, FormFieldModel.TypeName>
    ): Single<out BaseMapExploreResponse<out IFormDataModel>> {
        val type = object : TypeToken<BaseMapExploreResponse<IFormDataModel>>() {}.type
        // The mapping is applied after withCache, so memory holds the raw response and the mapper
        // runs again against the current models on every hit.
        val apiRequest = apiExplorer.exploreWithModelsResponse(exploreRequest)
                .withCache(exploreRequest, type)
                .map { rawResponse -> formsViewMapper.invoke(rawResponse, models) }
        return if (exploreRequest.isShouldCacheResponse) {
            val inMemoryResponse = inMemoryExplorer.explore(exploreRequest)
            if (inMemoryResponse != null) {
              // The memory entry is expected to be the raw response that withCache stored above,
              // so it is mapped here just as a fresh API result would be.
              Single.just(inMemoryResponse as ExploreRawResponse).map { rawResponse -> formsViewMapper.invoke(rawResponse, models) }
            } else {
              Single.just(localExplorer)
                  .subscribeOn(Schedulers.io())
                  .flatMap { explorer -> explorer.explore(exploreRequest, ExploreRawResponse::class.java)?.let { localResponse ->
                          Single.just(localResponse).map { rawResponse -> formsViewMapper.invoke(rawResponse, models) }
                      } ?: apiRequest
                  }
            }
        }else{
            apiRequest
        }
    }

    /**
     * Memory is cleared at once, but the local store is cleared asynchronously on IO, so this
     * returns before the local clear has finished.
     */
    override fun clearCache() {
        inMemoryExplorer.clearAll()
        Single.just(localExplorer)
                .subscribeOn(Schedulers.io())
                .subscribe{ explorer ->
                    explorer.clearAll()
                }
    }

    override fun clearAllWithStyle() {
        inMemoryExplorer.clearAllWithStyle()
        Single.just(localExplorer)
            .subscribeOn(Schedulers.io())
            .subscribe{ explorer ->
               explorer.clearAllWithStyle()
            }
    }

    /**
     * Saves each successful result in memory before the result is emitted, then moves later
     * operators onto the IO scheduler.
     */
    private fun <T : BaseExploreResponse<*>> Single<T>.withCache(exploreRequest: ExploreRequest,
                                                                 t: Type): Single<T> {
        return this
                .doOnSuccess {
                    inMemoryExplorer.saveExplore(exploreRequest, it)
                }
                .observeOn(Schedulers.io())
    }
}
