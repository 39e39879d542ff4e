/*
 * Sorts stream list entries so that any header comes first and stream items follow by updatedTime,
 * newest first. Example: items updated at 5 and 3 give compareValues 1, which is negated to -1, so
 * the item at 5 sorts first. If updatedTime is null, compareValues ranks it lowest, so after the
 * negation those items end up last.
 */
package co.galtefen.alsma.presentation.adapter.streams

import co.galtefen.alsma.presentation.adapter.streams.data.IStreamsListDataHolder
import co.galtefen.alsma.presentation.adapter.streams.data.NoAuthHeaderData
import co.galtefen.alsma.presentation.adapter.streams.data.StreamItemData
import kotlin.comparisons.compareValues

// Header goes first, then streams ordered by updated time, newest first
internal object SynergyStreamsAdapterNewestFirstComparator: Comparator<IStreamsListDataHolder<*>> {
    override fun compare(holder: IStreamsListDataHolder<*>?, otherHolder: IStreamsListDataHolder<*>?): Int {
        // A header on the left sorts first even when both sides are headers, so comparing two
        // headers gives -1 rather than 0.
        if(holder is NoAuthHeaderData)
            return -1
        // Reached only when the left side is not a header, so a header on the right sorts ahead of
        // it.
        if(otherHolder is NoAuthHeaderData)
            return 1

        // Anything that is neither a header nor a StreamItemData throws ClassCastException here.
        val data = holder as StreamItemData
        val otherData = otherHolder as StreamItemData
        // Negating flips the natural order so later updatedTime values sort first.
        return compareValues(data.data.updatedTime, otherData.data.updatedTime) * -1
    }
}
