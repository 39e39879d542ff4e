/*
 * Two-level comparator: a nonzero base result is returned unchanged, so the view's
 * durationComparator is consulted only when the base order ties, and it is fetched from the view
 * on each tie.
 */
package co.galtefen.alsma.presentation.view

import co.galtefen.alsma.data.model.StructuredListItem

import java.util.Comparator

class DayAgendaViewThenByDurationComparator<T>(private val baseComparator: Comparator<T>, private val dayAgendaView: DayAgendaView) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val result = baseComparator.compare(a, b)
        // Ties from the base order fall back to durationComparator; items must be
        // StructuredListItem.
        return if (result == 0) dayAgendaView.durationComparator.compare(a as StructuredListItem, b as StructuredListItem) else result
    }
}
