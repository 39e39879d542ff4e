/*
 * A stateless singleton for RxJava map. The response content is never read, so any successful
 * reject step becomes true.
 */
package co.galtefen.alsma.presentation.dialog.menu

import co.galtefen.alsma.data.response.BaseResponse
import rx.functions.Func1

/**
 * Maps any response, including null, to true so the logout chain goes on.
 */
object SideMenuFragmentRejectCallResponseToTrue : Func1<BaseResponse, Boolean> {
    override fun call(response: BaseResponse?): Boolean {
        return true
    }
}
