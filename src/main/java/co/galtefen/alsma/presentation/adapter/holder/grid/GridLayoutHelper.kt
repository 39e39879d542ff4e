/*
 * Declares one operation that lays out a grid ad idea onto a grid item view holder.
 */
package co.galtefen.alsma.presentation.adapter.holder.grid

import co.galtefen.alsma.data.model.ad.GridAdIdea
import co.galtefen.alsma.presentation.adapter.holder.GridItemAdViewHolder

interface GridLayoutHelper {
    fun layoutGrid(parent: GridAdIdea, itemHolder: GridItemAdViewHolder)
}
