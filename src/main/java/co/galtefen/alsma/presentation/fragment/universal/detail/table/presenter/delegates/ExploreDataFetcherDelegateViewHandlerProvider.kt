/*
 * Supplies the FormViewHandler through a function type while holding only the presenter, so the
 * handler need not exist until the provider is invoked.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.TableFormPresenter

/**
 * Fetches the FormViewHandler from the presenter each time; a missing delegate throws rather than
 * returning null.
 */
internal class ExploreDataFetcherDelegateViewHandlerProvider(
    private val presenter: TableFormPresenter
) : () -> FormViewHandler {
    override fun invoke(): FormViewHandler {
        return presenter.getDelegate(FormViewHandler::class.java)!!
    }
}
