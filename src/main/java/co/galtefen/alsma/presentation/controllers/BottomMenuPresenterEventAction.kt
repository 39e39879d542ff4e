/*
 * Wraps a lambda as the onNext handler of the update-all-badges stream and forwards whatever event
 * arrives, including null.
 */
package co.galtefen.alsma.presentation.controllers

import rx.functions.Action1

/**
 * Adapts a Kotlin function to Action1; the unchecked cast means a wrong argument type fails only
 * at call time.
 */
class BottomMenuPresenterEventAction(private val function: Function1<*, Unit>) : Action1<Any> {
    override fun call(arg: Any?) = (function as Function1<Any?, Unit>).invoke(arg)
}
