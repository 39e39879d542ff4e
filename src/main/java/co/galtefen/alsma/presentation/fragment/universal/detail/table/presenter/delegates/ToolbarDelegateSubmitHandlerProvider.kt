/*
 * Lets the toolbar reach the SubmitHandler while storing only the presenter, so the handler need
 * not exist until the provider is invoked.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.TableFormPresenter

/**
 * Resolves the SubmitHandler lazily from the presenter on each call; throws if the presenter has
 * no such delegate registered.
 */
internal class ToolbarDelegateSubmitHandlerProvider(private val presenter: TableFormPresenter) : () -> SubmitHandler {
    override fun invoke(): SubmitHandler {
        return presenter.getDelegate(SubmitHandler::class.java)!!
    }
}
