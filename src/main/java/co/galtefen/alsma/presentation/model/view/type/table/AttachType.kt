/*
 * Describes a table element's attachment: none, one element, or several behind a barrier.
 */
package co.galtefen.alsma.presentation.model.view.type.table

sealed class AttachType {
    class None : AttachType()
    class Direct(val element: ITableLayoutElement) : AttachType()
    class Barrier(val elements: List<ITableLayoutElement>) : AttachType()
}
