/*
 * Turns a string into a date interval, ignoring letter case, and returns null for any other text.
 */
package co.galtefen.alsma.presentation.adapter.holder.diagram

object SynergyDateIntervalUtils {
    fun fromString(str: String): SynergyDateInterval? = when (str.lowercase()) {
        "week" -> SynergyDateInterval.WEEK
        "day" -> SynergyDateInterval.DAY
        "month" -> SynergyDateInterval.MONTH
        else -> null
    }
}
