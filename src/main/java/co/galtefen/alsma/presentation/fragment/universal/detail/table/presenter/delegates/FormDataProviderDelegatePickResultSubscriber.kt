/*
 * Passes a successful pick on to an optional listener, while failures go to the
 * ExceptionLogSingleSubscriber base; the constructor is internal, so only this module creates it.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import co.galtefen.alsma.data.model.IItemIdentificable
import co.galtefen.alsma.presentation.fragment.form.IFormDataProvider
import co.galtefen.alsma.utils.rx.ExceptionLogSingleSubscriber

/**
 * Subscriber that forwards a successful pick to the listener. Failures are left to the base class,
 * which takes the message given here.
 */
class FormDataProviderDelegatePickResultSubscriber internal constructor(
    private val listener: IFormDataProvider.IPickerSingleListener?,
    message: String
) : ExceptionLogSingleSubscriber<IItemIdentificable>(message) {

    /**
     * The value is declared non-null here, unlike the nullable parameter in the other pick
     * subscribers.
     */
    override fun onSuccess(iIdentificable: IItemIdentificable) {
        listener?.onPickResult(iIdentificable)
    }
}
