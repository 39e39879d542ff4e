/*
 * Lets a Kotlin function with any return type be passed where RxJava expects an Action1, calling
 * it once for each value delivered.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import rx.functions.Action1

/**
 * Wraps a Kotlin function as an RxJava Action1. The function's return value is ignored.
 */
internal class FormDataProviderDelegateFunctionAction<T>(private val function: (T) -> Any?) : Action1<T> {
    override fun call(value: T) {
        function.invoke(value)
    }
}
