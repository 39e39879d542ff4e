/*
 * Picks which Toro player in a container may play. Players are ranked by visible area offset, and
 * only the most visible one is returned, and only when NetworkUtil.isWiFi reports true; otherwise
 * the result is empty.
 */
package co.galtefen.alsma.presentation.fragment.chat.video

import android.view.ViewParent
import co.galtefen.alsma.utils.NetworkUtil
import im.ene.toro.PlayerSelector
import im.ene.toro.ToroPlayer
import im.ene.toro.ToroUtil
import im.ene.toro.widget.Container
import java.util.Comparator
import java.util.TreeMap

class CustomPlayerSelector: PlayerSelector {

    // Sorted by visible area offset, largest first
    private val areas = TreeMap<Float, ToroPlayer>(Comparator { o1, o2 -> o2.compareTo(o1) })
    override fun reverse(): PlayerSelector {
        return this
    }

    override fun select(container: Container, items: MutableList<ToroPlayer>): Collection<ToroPlayer> {
        areas.clear()
        val size = items.size
        if (size > 0) {
            items.forEach { player ->
                if (!areas.containsValue(player)) {
                    // Players with equal offsets share one key, so a later player replaces the
                    // earlier one in the map.
                    areas[ToroUtil.visibleAreaOffset(player, container as ViewParent)] = player
                }
            }
        }
        if(areas.size > 0 && NetworkUtil.isWiFi(container.context))
            // The comparator sorts keys in descending order, so firstEntry holds the largest
            // offset.
            return listOf(areas.firstEntry().value)

        return emptyList()
    }
}
