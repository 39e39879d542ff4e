/*
 * Lets a plain Kotlin callback be passed where RxJava expects an Action1; call invokes it
 * directly, once per value, on whatever thread delivers that value.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import rx.functions.Action1

// Adapts a Kotlin function to an RxJava Action1
internal class ExploreDataFetcherDelegateFunctionAction<T>(private val function: (T) -> Unit) : Action1<T> {
    /**
     * Forwards each emitted value unchanged, so the wrapped function sees every item.
     */
    override fun call(t: T) {
        function(t)
    }
}
