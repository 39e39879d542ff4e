/*
 * Orders table layout elements and works out how each element relates to the ones above it, using
 * only their startRow, startSpan, occupiedRows and isFlexible. shouldAttachToPreviousElement turns
 * the elements whose rows end where the given element starts into an AttachType: none, one element
 * attached directly, or several through a barrier. Horizontal overlap is not checked, since every
 * pair is reported as in range.
 */
package co.galtefen.alsma.presentation.model.view.type.table.prototype

import co.galtefen.alsma.presentation.model.view.type.table.AttachType
import co.galtefen.alsma.presentation.model.view.type.table.ITableLayoutElement

import kotlin.comparisons.compareBy

object TableLayoutElementsHelper {
    /**
     * Orders by starting span, then by starting row within a span; sortedWith is stable, so full
     * ties keep their input order.
     */
    fun sortTableLayoutElements(tableLayoutElementsList: List<ITableLayoutElement>):
            List<ITableLayoutElement> {
        return tableLayoutElementsList.sortedWith(
            compareBy(
                { it.startSpan() },
                { it.startRow() }
            )
        )
    }

    /**
     * The same ordering with row as the primary key, which gives reading order row by row.
     */
    fun sortTableLayoutElementsByRowsFirst(tableLayoutElementsList: List<ITableLayoutElement>): List<ITableLayoutElement> {
        return tableLayoutElementsList.sortedWith(
            compareBy(
                { it.startRow() },
                { it.startSpan() }
            )
        )
    }

    //check if previous row of elements is flexible
    fun isPreviousElementFlexible(element: ITableLayoutElement,
                                  elements: List<ITableLayoutElement>): Boolean {
        // An empty previous row yields false rather than the vacuous true that all() would give.
        val previousRowElements =
            getPreviousRowOfElements(element, elements)
        return previousRowElements.isNotEmpty() &&
                previousRowElements.all { it.isFlexible }
    }

    fun shouldAttachToPreviousElement(element: ITableLayoutElement,
                                      elements: List<ITableLayoutElement>): AttachType {
        // Because isInHorizontalRange always returns true, this filter keeps every candidate.
        val overElements = getDirectTopElements(element, elements)
            .filter { overElement ->
                isInHorizontalRange(element = element,
                    otherElement = overElement)
            }

        // Example: two elements ending right above the element give a Barrier over both; a single
        // one gives Direct.
        return when {
            overElements.isEmpty() -> AttachType.None()
            overElements.size == 1 -> AttachType.Direct(overElements[0])
            else -> AttachType.Barrier(overElements)
        }
    }

    /**
     * @return list of [ITableLayoutElement]
     * which have [element] as a direct child
     */
    fun getDirectTopElements(element: ITableLayoutElement,
                             elements: List<ITableLayoutElement>):
            List<ITableLayoutElement> {
        // An element qualifies when its last row lies just above element's start; startRow 1 with
        // occupiedRows 2 sits over an element starting at row 3.
        return elements.filter {
            it.startRow() + it.occupiedRows == element.startRow()
        }
    }

    fun getPreviousRowOfElements(element: ITableLayoutElement,
                                 elements: List<ITableLayoutElement>):
            List<ITableLayoutElement> {
        // Keeps elements that start one row earlier and do not reach past element's start; for an
        // element at row 4, a row-3 element with occupiedRows 1 is kept and one with occupiedRows
        // 2 is dropped.
        return elements
            .filter { it.startRow() == element.startRow() - 1 }
            .filter { it.startRow() + it.occupiedRows <= element.startRow() }
    }

    // every element is treated as being in range
    fun isInHorizontalRange(element: ITableLayoutElement,
                            otherElement: ITableLayoutElement) = true
}
