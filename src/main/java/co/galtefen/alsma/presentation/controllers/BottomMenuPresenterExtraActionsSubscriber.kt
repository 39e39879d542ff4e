/*
 * Passed as the changes callback when a click opens a view, so the click's follow-up actions wait
 * for the opened screen to report back.
 */
package co.galtefen.alsma.presentation.controllers

import co.galtefen.alsma.data.model.IClickable

import rx.SingleSubscriber
import rx.functions.Action0

import timber.log.Timber

/**
 * Runs the click reaction's extra actions in order once the Single succeeds; the Boolean value
 * itself is ignored.
 */
class BottomMenuPresenterExtraActionsSubscriber internal constructor(private val clickReaction: IClickable.ClickReaction) : SingleSubscriber<Boolean>() {

    /**
     * forEach runs the actions in list order. An action that throws stops the ones after it,
     * because the exception leaves onSuccess.
     */
    override fun onSuccess(value: Boolean) =
        clickReaction.extraActions.forEach(Action0::call)

    /**
     * An error skips every extra action and is only logged.
     */
    override fun onError(error: Throwable) = Timber.e(error)
}
