/*
 * Lets the table form view binder reach the FormViewHandler while storing only the presenter, so a
 * handler registered or replaced after construction is still returned.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.TableFormPresenter

/**
 * Supplies the presenter's FormViewHandler delegate on each call, looking it up again rather than
 * caching it.
 */
internal class TableFormViewBinderViewHandlerProvider(private val presenter: TableFormPresenter) : Function0<FormViewHandler> {
    override fun invoke(): FormViewHandler {
        // Throws if no FormViewHandler delegate is registered.
        return presenter.getDelegate(FormViewHandler::class.java)!!
    }
}
