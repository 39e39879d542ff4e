/*
 * Gives callers an optional SubmitHandler by asking the presenter on each invocation, so a handler
 * registered after this provider was built is still found, and callers must handle null.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.TableFormPresenter

/**
 * Unlike the sibling lookups, this returns null when no SubmitHandler is registered instead of
 * throwing.
 */
internal class ExploreDataFetcherDelegateSubmitHandlerProvider(
    private val presenter: TableFormPresenter
) : () -> SubmitHandler? {
    override fun invoke(): SubmitHandler? {
        return presenter.getDelegate(SubmitHandler::class.java)
    }
}
