/*
 * Backs the view-info transformer's flatMap. The provider reached through the transformer supplies
 * alsmSdk, and only the viewInfoEntity of the parsed ViewInfoResponse reaches subscribers, so the
 * other response fields are dropped.
 */
package co.galtefen.alsma.data.data_providers.viewInfo

import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.response.ViewInfoResponse

import rx.Observable
import rx.functions.Func1

internal class GetViewInfoProviderViewInfoBodyParser(
        private val transformer: GetViewInfoProviderViewInfoParsingTransformer
) : Func1<String, Observable<IViewType<*>>> {

    /**
     * Parses a raw view-info JSON body into its view entity. A parse exception is emitted as an
     * Observable error instead of being thrown.
     */
    override fun call(body: String): Observable<IViewType<*>> {
        return try {
            // The explicit type argument widens the entity to IViewType<*> to match the Func1
            // signature.
            Observable.just<IViewType<*>>(
                    transformer.provider.alsmSdk.fromJson(body, ViewInfoResponse::class.java)
                            .viewInfoEntity
            )
        } catch (exc: Exception) {
            Observable.error<IViewType<*>>(exc)
        }
    }
}
