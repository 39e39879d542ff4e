/*
 * One shared, stateless Action1 that is passed as the error callback of the emoji search event
 * stream; as a Kotlin object it is a single instance.
 */
package co.galtefen.alsma.presentation.fragment.composer.bottom_container

import rx.functions.Action1
import timber.log.Timber

internal object SearchSmilesDialogFragmentSearchErrorLogger : Action1<Throwable> {

    /**
     * This is the error handler for the search smiles event stream. It only logs the failure, and
     * nothing is shown to the user.
     */
    override fun call(throwable: Throwable) {
        Timber.e(throwable, "Error on search smiles events");
    }
}
