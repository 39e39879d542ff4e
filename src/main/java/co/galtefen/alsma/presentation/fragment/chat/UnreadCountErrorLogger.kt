/*
 * Action1 error callback that logs the throwable through Timber with a fixed chat groups update
 * message.
 */
package co.galtefen.alsma.presentation.fragment.chat

import rx.functions.Action1
import timber.log.Timber

object UnreadCountErrorLogger : Action1<Throwable> {
    override fun call(t: Throwable?) {
        Timber.e(t, "Error update chat groups")
    }
}
