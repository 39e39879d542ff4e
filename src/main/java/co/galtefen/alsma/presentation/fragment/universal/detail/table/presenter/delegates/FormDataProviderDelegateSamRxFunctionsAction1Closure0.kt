package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import rx.functions.Action1

/**
 * Wraps a Kotlin function as an RxJava Action1. The function's return value is ignored.
 */
internal class FormDataProviderDelegateSamRxFunctionsAction1Closure0(private val function: (Any?) -> Any?) : Action1<Any?> {
    override fun call(value: Any?) {
        function.invoke(value)
    }
}
