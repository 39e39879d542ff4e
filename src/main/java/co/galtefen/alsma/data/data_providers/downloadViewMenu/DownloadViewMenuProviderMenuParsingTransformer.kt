/*
 * Routes the value of a Single of response bodies through DownloadViewMenuProviderMenuBodyParser,
 * which reaches back through this instance to the provider's alsmSdk.
 */
package co.galtefen.alsma.data.data_providers.downloadViewMenu

import co.galtefen.alsma.data.response.DownloadMenuResponse

import okhttp3.ResponseBody

import rx.Single

/**
 * Transformer that turns a raw response body into DownloadMenuResponse.
 */
internal class DownloadViewMenuProviderMenuParsingTransformer constructor(
    internal val provider: DownloadViewMenuProvider
) : Single.Transformer<ResponseBody, DownloadMenuResponse> {

    /**
     * The work is deferred to flatMap, so the body is read only after the upstream Single emits.
     */
    override fun call(singleResponseData: Single<ResponseBody>): Single<DownloadMenuResponse> {
        // A new parser bound to this instance is built on each call.
        return singleResponseData
            .flatMap(DownloadViewMenuProviderMenuBodyParser(this))
    }

}
