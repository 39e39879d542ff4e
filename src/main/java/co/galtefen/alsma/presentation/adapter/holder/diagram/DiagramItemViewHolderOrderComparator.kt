/*
 * Sorts keys by a fixed list. indexOf gives each string's rank, so a lookup is linear in the
 * list's length and a string listed twice ranks by its first place. A null string ranks by where
 * null stands in the list, or goes last if null is absent.
 */
package co.galtefen.alsma.presentation.adapter.holder.diagram

import java.util.Comparator

// Orders strings by their position in the given list; strings missing from it go last.
internal class DiagramItemViewHolderOrderComparator<T> internal constructor(private val order: List<String>) : Comparator<String?> {
    /**
     * Unknown strings are never ordered by themselves: for two unknowns this returns 1 in both
     * directions. Example with order [a, b]: compare(b, a) is 1, compare(a, x) is -1.
     */
    override fun compare(left: String?, right: String?): Int {
        val first = order.indexOf(left)
        val second = order.indexOf(right)

        return if (first == -1 && second == -1 || first == -1 && second != -1) {
            1
        } else if (first != -1 && second == -1) {
            -1
        } else {
            first.compareTo(second)
        }
    }

}
