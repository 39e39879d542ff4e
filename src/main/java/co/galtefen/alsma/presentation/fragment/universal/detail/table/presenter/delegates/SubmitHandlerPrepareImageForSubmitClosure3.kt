package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import rx.functions.Func1

/**
 * Any id means the image upload succeeded, so always true.
 */
internal object SubmitHandlerPrepareImageForSubmitClosure3: Func1<String, Boolean> {

    override fun call(s: String) = true

}
