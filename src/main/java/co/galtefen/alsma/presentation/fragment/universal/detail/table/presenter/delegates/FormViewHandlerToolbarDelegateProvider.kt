/*
 * Supplies the ToolbarDelegate to the form view handler by asking the presenter on each
 * invocation, so whatever delegate is registered at that moment is returned.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.TableFormPresenter

internal class FormViewHandlerToolbarDelegateProvider(private val presenter: TableFormPresenter) : () -> ToolbarDelegate {
    /**
     * Throws if no ToolbarDelegate is registered, since the lookup result is forced non-null.
     */
    override fun invoke(): ToolbarDelegate { return presenter.getDelegate<ToolbarDelegate>(ToolbarDelegate::class.java)!! }
}
