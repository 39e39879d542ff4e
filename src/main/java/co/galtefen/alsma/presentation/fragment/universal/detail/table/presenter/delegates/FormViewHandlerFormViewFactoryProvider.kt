/*
 * Builds a new FormViewFactory from the presenter's formViewProvider on every invocation, so no
 * factory is shared between calls and a replaced provider is picked up.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.TableFormPresenter

internal class FormViewHandlerFormViewFactoryProvider(private val presenter: TableFormPresenter) : () -> FormViewFactory {
    override fun invoke(): FormViewFactory { return FormViewFactory(presenter.formViewProvider) }
}
