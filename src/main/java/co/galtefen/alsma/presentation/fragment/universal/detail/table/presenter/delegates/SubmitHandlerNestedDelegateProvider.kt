/*
 * Lets the submit handler reach the NestedChildrenDelegate while storing only the presenter, so
 * the delegate may be registered after this provider is built.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.TableFormPresenter

/**
 * Fetches the NestedChildrenDelegate at call time rather than construction; throws if it is
 * absent.
 */
internal class SubmitHandlerNestedDelegateProvider(private val presenter: TableFormPresenter) : () -> NestedChildrenDelegate {

    override fun invoke(): NestedChildrenDelegate =
        presenter.getDelegate(NestedChildrenDelegate::class.java)!!

}
