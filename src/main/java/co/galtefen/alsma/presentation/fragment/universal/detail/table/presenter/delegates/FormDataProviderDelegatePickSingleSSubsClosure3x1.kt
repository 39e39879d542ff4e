package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import co.galtefen.alsma.data.model.IItemIdentificable
import co.galtefen.alsma.utils.rx.ExceptionLogSingleSubscriber

/**
 * Subscriber for the single pick built by FormDataProviderDelegatePickSingleSClosure3; it reads
 * the listener from that mapper.
 */
internal class FormDataProviderDelegatePickSingleSSubsClosure3x1(
        private val mapper: FormDataProviderDelegatePickSingleSClosure3,
        message: String
) : ExceptionLogSingleSubscriber<IItemIdentificable>(message) {
    override fun onSuccess(value: IItemIdentificable?) {
        // A null listener drops the result silently.
        mapper.listener?.onPickResult(value)
    }
}
