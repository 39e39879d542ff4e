/*
 * Turns one response body into a DownloadMenuResponse by reading it whole as a string and handing
 * it to fromJson on the alsmSdk reached through the transformer's provider.
 */
package co.galtefen.alsma.data.data_providers.downloadViewMenu

import co.galtefen.alsma.data.response.DownloadMenuResponse
import okhttp3.ResponseBody
import rx.Single
import rx.functions.Func1

internal class DownloadViewMenuProviderMenuBodyParser(
    private val transformer: DownloadViewMenuProviderMenuParsingTransformer
) : Func1<ResponseBody, Single<DownloadMenuResponse>> {

    /**
     * Parsing errors, including a failure to read the body, are returned as an error Single
     * instead of being thrown from call().
     */
    override fun call(body: ResponseBody): Single<DownloadMenuResponse> {
        return try {
            // body.string() consumes the body, so each body can be read only once.
            Single.just(
                transformer.provider.alsmSdk.fromJson(body.string(), DownloadMenuResponse::class.java)
            )
        } catch (e: Exception) {
            Single.error(e)
        }
    }
}
