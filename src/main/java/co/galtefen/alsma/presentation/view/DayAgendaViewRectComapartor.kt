/*
 * Orders RectA values by handing their schedule fields to a comparator held by the DayAgendaView,
 * which is fetched from the view on every compare.
 */
package co.galtefen.alsma.presentation.view

import java.util.Comparator

internal class DayAgendaViewRectComapartor<T>(private val dayAgendaView: DayAgendaView) : Comparator<DayAgendaView.RectA> {
    override fun compare(rect1: DayAgendaView.RectA, rect2: DayAgendaView.RectA): Int {
        // Rects are ordered by their schedules using the view's resultingComparator.
        return dayAgendaView.resultingComparator.compare(rect1.schedule, rect2.schedule)
    }

}
