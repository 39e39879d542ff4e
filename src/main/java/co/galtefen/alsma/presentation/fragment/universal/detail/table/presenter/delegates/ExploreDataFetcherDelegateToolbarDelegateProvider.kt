/*
 * Supplies the ToolbarDelegate through a function type while holding only the presenter, so the
 * delegate need not exist when this provider is built, only when it is invoked.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.TableFormPresenter

/**
 * Fetches the ToolbarDelegate from the presenter each time; a missing delegate throws rather than
 * returning null.
 */
internal class ExploreDataFetcherDelegateToolbarDelegateProvider(
    private val presenter: TableFormPresenter
) : () -> ToolbarDelegate {
    override fun invoke(): ToolbarDelegate {
        return presenter.getDelegate(ToolbarDelegate::class.java)!!
    }
}
