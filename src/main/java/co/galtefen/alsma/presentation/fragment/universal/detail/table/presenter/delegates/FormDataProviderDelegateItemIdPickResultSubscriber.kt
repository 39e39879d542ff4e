/*
 * Forwards the result of a single pick to the listener held by the pick-screen mapper, while
 * failures are logged by the ExceptionLogSingleSubscriber base under the message given at
 * construction.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import co.galtefen.alsma.data.model.IItemIdentificable
import co.galtefen.alsma.utils.rx.ExceptionLogSingleSubscriber

/**
 * Subscriber for the single pick built by FormDataProviderDelegateItemIdPickScreenMapper; it reads
 * the listener from that mapper.
 */
internal class FormDataProviderDelegateItemIdPickResultSubscriber(
        private val mapper: FormDataProviderDelegateItemIdPickScreenMapper,
        message: String
) : ExceptionLogSingleSubscriber<IItemIdentificable>(message) {
    /**
     * The value is nullable here and reaches the listener unchanged, null included.
     */
    override fun onSuccess(value: IItemIdentificable?) {
        // A null listener drops the result silently.
        mapper.listener?.onPickResult(value)
    }
}
