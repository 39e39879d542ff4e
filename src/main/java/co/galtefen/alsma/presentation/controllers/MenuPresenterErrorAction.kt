/*
 * Lets Function1 loggers be passed where an Rx error Action1 is expected; the error, including
 * null, is forwarded unchanged.
 */
package co.galtefen.alsma.presentation.controllers

import rx.functions.Action1

/**
 * Adapts a Kotlin function to Action1 through an unchecked cast, so a mismatched argument fails
 * only when called.
 */
internal class MenuPresenterErrorAction(private val function: Function1<*, Unit>) : Action1<Throwable> {
    override fun call(error: Throwable?) = (function as Function1<Any?, Unit>).invoke(error)
}
