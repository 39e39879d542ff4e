/*
 * Gives the submit side access to the ExploreDataFetcherDelegate while holding only the presenter,
 * so the delegate need not exist until the provider is invoked.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.TableFormPresenter

/**
 * Lazily looks up the presenter's ExploreDataFetcherDelegate each time it is invoked; throws if
 * none is registered.
 */
internal class SubmitHandlerDataHandlerProvider(private val presenter: TableFormPresenter) : () -> ExploreDataFetcherDelegate {

    override fun invoke(): ExploreDataFetcherDelegate =
        presenter.getDelegate(ExploreDataFetcherDelegate::class.java)!!

}
