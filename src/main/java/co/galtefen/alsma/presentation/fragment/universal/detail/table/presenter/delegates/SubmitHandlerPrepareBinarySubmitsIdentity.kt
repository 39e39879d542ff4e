/*
 * Returns each inner Boolean Observable unchanged, giving flatMap or concatMap the function they
 * need to merge the binary-submit streams into one.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import rx.Observable
import rx.functions.Func1

/**
 * Identity mapping, so a stream of Boolean streams can be flattened as is.
 */
internal object SubmitHandlerPrepareBinarySubmitsIdentity : Func1<Observable<Boolean>, Observable<Boolean>> {

    override fun call(observable: Observable<Boolean>): Observable<Boolean> = observable

}
