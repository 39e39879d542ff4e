/*
 * Maps an image upload response to a one-item Observable emitting its id, the shape flatMap
 * expects.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import co.galtefen.alsma.data.response.BaseResponse

import rx.Observable
import rx.functions.Func1

/**
 * Extracts the id of an uploaded image from the server response.
 */
internal object SubmitHandlerImageUploadIdExtractor : Func1<BaseResponse, Observable<String>> {

    override fun call(response: BaseResponse) = Observable.just(response.id)

}
