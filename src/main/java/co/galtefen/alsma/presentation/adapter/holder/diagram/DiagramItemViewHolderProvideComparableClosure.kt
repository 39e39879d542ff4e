package co.galtefen.alsma.presentation.adapter.holder.diagram

import java.util.Comparator

// Orders strings by their position in the given list; strings missing from it go last.
internal class DiagramItemViewHolderProvideComparableClosure<T> internal constructor(private val order: List<String>) : Comparator<String?> {
    /**
     * Unknown strings are never ordered by themselves: for two unknowns this returns 1 in both
     * directions. Example with order [a, b]: compare(b, a) is 1, compare(a, x) is -1.
     */
    override fun compare(p0: String?, p1: String?): Int {
        val first = order.indexOf(p0)
        val second = order.indexOf(p1)

        return if (first == -1 && second == -1 || first == -1 && second != -1) {
            1
        } else if (first != -1 && second == -1) {
            -1
        } else {
            first.compareTo(second)
        }
    }

}
