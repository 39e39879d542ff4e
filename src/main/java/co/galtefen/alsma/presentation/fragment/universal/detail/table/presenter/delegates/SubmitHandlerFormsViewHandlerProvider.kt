/*
 * Lets the submit handler reach the FormViewHandler while storing only the presenter; the lookup
 * happens by class at each invocation.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.TableFormPresenter

/**
 * Resolves the FormViewHandler delegate on demand; the !! throws when the presenter has none.
 */
internal class SubmitHandlerFormsViewHandlerProvider(private val presenter: TableFormPresenter) : () -> FormViewHandler {

    override fun invoke(): FormViewHandler =
        presenter.getDelegate(FormViewHandler::class.java)!!

}
