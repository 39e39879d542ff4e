/*
 * Casting adapter from Comparator<RectA> to Comparator<T>; its order is exactly that of the
 * wrapped comparator.
 */
package co.galtefen.alsma.presentation.view

import java.util.Comparator

internal class DayAgendaViewCastToRectComparator3<T>(private val comparator: Comparator<DayAgendaView.RectA>) : Comparator<T> {
    /**
     * Unchecked cast; both arguments must be RectA or this throws.
     */
    override fun compare(a: T, b: T): Int {
        return comparator.compare(a as DayAgendaView.RectA, b as DayAgendaView.RectA)
    }

}
