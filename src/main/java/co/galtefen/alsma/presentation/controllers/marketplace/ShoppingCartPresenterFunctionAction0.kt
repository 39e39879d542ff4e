/*
 * Holds one Kotlin function so it can be passed where RxJava expects an Action0; it has no other
 * state, so the same instance can be called repeatedly.
 */
package co.galtefen.alsma.presentation.controllers.marketplace

import rx.functions.Action0

/**
 * Adapts a Kotlin function to RxJava's [Action0] for use in [ShoppingCartPresenter].
 */
internal class ShoppingCartPresenterFunctionAction0(
    private val function: () -> Unit
) : Action0 {
    /**
     * Each call runs the wrapped function once; exceptions propagate to the Rx caller.
     */
    override fun call() {
        function.invoke()
    }
}
