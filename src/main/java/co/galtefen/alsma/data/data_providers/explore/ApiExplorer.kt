/*
 * Downloads explore results from the remote API, stores the raw response text locally, then parses
 * it into a typed response. Each public method runs the same chain: the API call, reading the body
 * to a string, saving it through LocalExplorer keyed by the request, parsing via
 * withExploreParsing, and then the SDK's settings-check transformer. The methods differ only in
 * which API call they make and how the target class is chosen.
 */
package co.galtefen.alsma.data.data_providers.explore

import co.galtefen.alsma.data.AlsmSDK
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.request.models.ExploreRequest
import co.galtefen.alsma.data.response.ExploreRawResponse
import co.galtefen.alsma.data.response.base.BaseExploreResponse

import rx.Single

/**
 * Uses the SDK for the API client, JSON parsing and the settings check, and uses LocalExplorer to
 * store the raw responses.
 */
class ApiExplorer internal constructor(
    internal val alsmSDK: AlsmSDK,
    private val localExplorer: LocalExplorer
) {

    /**
     * @param exploreRequest - full request
     * @param viewType       - requested view type which will be used for resolving of exploreResponseClass
     * @param <T>            - return class type, should be subclass of BaseExploreResponse
     * @return downloading case with saving of the raw data locally and parsing to the BaseExploreResponse class
     */
    fun <T : BaseExploreResponse<*>> explore(viewType: IViewType<T>, exploreRequest: ExploreRequest): Single<T> {
        return alsmSDK.api.explore(exploreRequest)
            .flatMap { body ->
                val rawResponse = body.string()
                // Saving comes before parsing, so the raw text is stored even when parsing later
                // fails.
                localExplorer.saveExplore(exploreRequest, rawResponse)
                Single.just(rawResponse)
            }
            .compose(withExploreParsing<T>(viewType.provideExploreResponseClass()))
            .compose(alsmSDK.withAppSettingsCheck(false, true, false))
    }

    /**
     * Runs the same chain as the view-type overload, but the caller passes the response class
     * directly.
     */
    fun <T : BaseExploreResponse<*>> explore(exploreRequest: ExploreRequest, exploreResponseClass: Class<T>): Single<T> {
        return alsmSDK.api.explore(exploreRequest)
            .flatMap { body ->
                val rawResponse = body.string()
                localExplorer.saveExplore(exploreRequest, rawResponse)
                Single.just(rawResponse)
            }
            .compose(withExploreParsing<T>(exploreResponseClass))
            .compose(alsmSDK.withAppSettingsCheck(false, true, false))
    }

    /**
     * Calls a separate endpoint and always parses into ExploreRawResponse.
     */
    fun exploreWithModelsResponse(exploreRequest: ExploreRequest): Single<ExploreRawResponse> {
        return alsmSDK.api.exploreWithModelsResponse(exploreRequest)
                .flatMap { body ->
                    val rawResponse = body.string()
                    localExplorer.saveExplore(exploreRequest, rawResponse)
                    Single.just(rawResponse)
                }
                .compose(withExploreParsing<ExploreRawResponse>(ExploreRawResponse::class.java))
                .compose(alsmSDK.withAppSettingsCheck(false, true, false))
    }

    /**
     * Returned as a transformer so that all three chains share one parsing step.
     */
    private fun <T : BaseExploreResponse<*>> withExploreParsing(
        clazz: Class<T>
    ): Single.Transformer<String, T> {
        return Single.Transformer { single ->
            single.flatMap { rawResponse ->
                try {
                    Single.just(alsmSDK.fromJson(rawResponse, clazz))
                } catch (exception: Exception) {
                    // A parse exception becomes an error emission, so subscribers receive it
                    // through onError instead of as a thrown exception.
                    Single.error(exception)
                }
            }
        }
    }
}
