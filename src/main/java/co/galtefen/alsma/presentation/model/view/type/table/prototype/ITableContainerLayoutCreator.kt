/*
 * Arranges a container's element views inside a given frame layout.
 */
package co.galtefen.alsma.presentation.model.view.type.table.prototype

import android.widget.FrameLayout

interface ITableContainerLayoutCreator {
    fun create(container: TableElementsContainer, frameLayout: FrameLayout)
}
