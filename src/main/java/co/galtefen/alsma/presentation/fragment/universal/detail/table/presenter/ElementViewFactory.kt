/*
 * Implements IElementViewFactory for table layouts, offering a FormView either for a table layout
 * element or for a string id, and keeps the FormViewProvider it is constructed with.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter

import co.galtefen.alsma.presentation.fragment.universal.detail.FormViewProvider
import co.galtefen.alsma.presentation.fragment.universal.form.FormView
import co.galtefen.alsma.presentation.model.view.type.table.ITableLayoutElement
import co.galtefen.alsma.presentation.model.view.type.table.prototype.IElementViewFactory

class ElementViewFactory(private val formViewProvider: FormViewProvider) : IElementViewFactory {

    override fun createView(element: ITableLayoutElement): FormView {
        TODO()
    }

    override fun createView(id: String): FormView {
        TODO("not implemented")
    }
}
