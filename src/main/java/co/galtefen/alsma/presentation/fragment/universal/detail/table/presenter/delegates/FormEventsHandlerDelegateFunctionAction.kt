/*
 * Lets a plain Kotlin callback be passed where RxJava expects an Action1, calling it directly for
 * each value.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import rx.functions.Action1

/**
 * Adapts a Kotlin function to Action1 by forwarding each emitted value unchanged.
 */
internal class FormEventsHandlerDelegateFunctionAction<T>(private val function: (T) -> Unit): Action1<T> {
    override fun call(t: T) { function(t) }
}
