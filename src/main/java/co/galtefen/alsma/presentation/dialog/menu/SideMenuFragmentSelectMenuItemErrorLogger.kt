/*
 * A stateless singleton for RxJava onError, shaped like the other side menu loggers but with its
 * own fixed message.
 */
package co.galtefen.alsma.presentation.dialog.menu

import rx.functions.Action1
import timber.log.Timber

/**
 * Logs a failure while handling a menu item click.
 */
object SideMenuFragmentSelectMenuItemErrorLogger : Action1<Throwable> {
    override fun call(throwable: Throwable?) {
        Timber.e(throwable, "Error in menu item click")
    }
}
