/*
 * Supplies the Android view for one table layout element, given an optional parent.
 */
package co.galtefen.alsma.presentation.model.view.type.table.prototype

import android.view.View
import android.view.ViewGroup

import co.galtefen.alsma.presentation.model.view.type.table.ITableLayoutElement

interface IElementViewProvider {
    fun provideElementView(element: ITableLayoutElement, parent: ViewGroup?): View?
}
