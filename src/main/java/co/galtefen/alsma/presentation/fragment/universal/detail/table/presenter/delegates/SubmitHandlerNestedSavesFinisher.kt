/*
 * Marks the submit identified by id as done, first setting the response's survey session through
 * the API when one is present.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import co.galtefen.alsma.data.response.SubmitResponse

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

import timber.log.Timber

internal class SubmitHandlerNestedSavesFinisher(
    private val handler: SubmitHandler,
    private val submitResponse: SubmitResponse,
    private val id: String
) : Action1<Int> {

    /**
     * The count argument is not read; only the response's survey session id decides which path
     * runs.
     */
    override fun call(count: Int) {
        if (submitResponse.mSurveySessionId != null) {
            val oi = handler.presenter.fragment.parameters?.specificData?.getString("oi_id")

            // On failure the error is only logged by Timber, so doneSubmit is not reached for this
            // id; the subscription is handed to the handler to keep.
            handler.alsmSdk.api.setSurveySession(submitResponse.mSurveySessionId, oi!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { _ ->
                        // Callback runs on the main thread because of observeOn above; the submit
                        // is finished whether or not a changes callback is registered.
                        handler.presenter.fragment.mChangesCallback?.onSuccess(true)

                        handler.doneSubmit(id)
                    },
                    Timber::e
                )
                .also { handler.addSubscription(it) }
        } else {
            // With no survey session id, no API call is made and the submit finishes at once.
            handler.doneSubmit(id)
        }
    }
}
