/*
 * Acts as a function that fetches the presenter's FieldOptionsDelegate on every call, throwing if
 * none is registered.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.TableFormPresenter

internal class ExploreDataFetcherDelegateFieldOptionsDelegateProvider(
    private val presenter: TableFormPresenter
) : () -> FieldOptionsDelegate {
    override fun invoke(): FieldOptionsDelegate {
        return presenter.getDelegate(FieldOptionsDelegate::class.java)!!
    }
}
