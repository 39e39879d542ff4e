/*
 * A stateless singleton used as an RxJava error action. The fixed message tags the entry, and a
 * null throwable is still logged with it.
 */
package co.galtefen.alsma.presentation.dialog.menu

import rx.functions.Action1
import timber.log.Timber

/**
 * Logs a failure while opening a menu item.
 */
object SideMenuFragmentHandleMenuItemClickErrorLogger : Action1<Throwable> {
    override fun call(throwable: Throwable?) {
        Timber.e(throwable, "Error open menu item")
    }
}
