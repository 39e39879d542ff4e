/*
 * Adapts a one-argument Kotlin function to an RxJava Action1, discarding its return value.
 */
package co.galtefen.alsma.presentation.controllers.marketplace

import rx.functions.Action1

internal class FunctionAction1(private val function: (Any?) -> Any?) : Action1<Any> {
    override fun call(o: Any?) {
        function(o)
    }
}
