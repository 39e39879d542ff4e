/*
 * RxJava action that ignores the emitted response and, when the presenter's adapter is set, tells
 * it to dispatch an update.
 */
package co.galtefen.alsma.presentation.controllers.marketplace

import co.galtefen.alsma.data.response.BaseResponse
import rx.functions.Action1

internal class DispatchUpdateAction(private val presenter: ShoppingCartPresenter) : Action1<BaseResponse> {
    override fun call(baseResponse: BaseResponse?) {
        presenter.adapter?.dispatchUpdate()
    }
}
