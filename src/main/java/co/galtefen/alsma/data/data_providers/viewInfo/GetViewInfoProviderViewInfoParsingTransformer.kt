/*
 * Parses a stream of view-info strings by flatMapping each one through
 * GetViewInfoProviderViewInfoBodyParser, which reaches the provider's alsmSdk through this
 * instance.
 */
package co.galtefen.alsma.data.data_providers.viewInfo

import co.galtefen.alsma.data.model.view.type.IViewType

import rx.Observable

/**
 * Turns each emitted string into an observable of view types; the per-item work is delegated to
 * the mapping function built with this instance.
 */
internal class GetViewInfoProviderViewInfoParsingTransformer(
        val provider: GetViewInfoProvider
): Observable.Transformer<String, IViewType<*>> {

    override fun call(observable: Observable<String>): Observable<IViewType<*>> {
        // One string that fails to parse ends the whole stream with its error.
        return observable.flatMap(
                GetViewInfoProviderViewInfoBodyParser(this)
        )
    }
}
