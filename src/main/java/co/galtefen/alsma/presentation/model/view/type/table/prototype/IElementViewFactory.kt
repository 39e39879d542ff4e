/*
 * Builds form views for table cells, either from a layout element or from a parameter id.
 */
package co.galtefen.alsma.presentation.model.view.type.table.prototype

import co.galtefen.alsma.presentation.fragment.universal.form.FormView
import co.galtefen.alsma.presentation.model.view.type.table.ITableLayoutElement

interface IElementViewFactory {
    fun createView(element: ITableLayoutElement): FormView

    fun createView(id: String): FormView
}
