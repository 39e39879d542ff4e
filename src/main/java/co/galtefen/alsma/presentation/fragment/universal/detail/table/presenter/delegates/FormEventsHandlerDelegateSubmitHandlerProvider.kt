/*
 * Holds only the presenter and resolves the SubmitHandler by class at invocation, returning null
 * instead of throwing, so every caller must check the result.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.TableFormPresenter

/**
 * Looks up the SubmitHandler each time it is invoked; the result is nullable when no such delegate
 * is registered.
 */
internal class FormEventsHandlerDelegateSubmitHandlerProvider(private val presenter: TableFormPresenter) : () -> SubmitHandler? {
    override fun invoke(): SubmitHandler? {
        return presenter.getDelegate<SubmitHandler>(SubmitHandler::class.java)
    }
}
