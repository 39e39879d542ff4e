/*
 * Hands each inner Boolean Observable back unchanged, so flatMap can merge a stream of Boolean
 * streams into a single Boolean stream.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import rx.Observable
import rx.functions.Func1

/**
 * Identity function used to flatten nested Boolean observables.
 */
internal object SubmitHandlerSubmitFormIdentity : Func1<Observable<Boolean>, Observable<Boolean>> {

    override fun call(observable: Observable<Boolean>): Observable<Boolean> = observable

}
