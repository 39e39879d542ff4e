/*
 * Lets BottomMenuPresenter pass its Function1 error loggers wherever an Rx error Action1 is
 * expected; a null error is forwarded as is.
 */
package co.galtefen.alsma.presentation.controllers

import rx.functions.Action1

/**
 * Adapts a Kotlin function to Action1; the unchecked cast defers any type mismatch to invocation.
 */
internal class BottomMenuPresenterErrorAction(private val function: Function1<*, Unit>) : Action1<Throwable> {

    override fun call(error: Throwable?) = (function as Function1<Any?, Unit>).invoke(error)
}
