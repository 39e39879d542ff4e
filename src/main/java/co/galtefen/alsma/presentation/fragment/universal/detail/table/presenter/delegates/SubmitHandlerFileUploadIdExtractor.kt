/*
 * Maps an upload response to a one-item Observable that emits the response's id and then
 * completes, the shape flatMap expects.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import co.galtefen.alsma.data.response.BaseResponse

import rx.Observable
import rx.functions.Func1

/**
 * Turns an upload response into its id so the id can be stored on the view.
 */
internal object SubmitHandlerFileUploadIdExtractor : Func1<BaseResponse, Observable<String>> {

    override fun call(response: BaseResponse): Observable<String> =
        Observable.just(response.id)

}
