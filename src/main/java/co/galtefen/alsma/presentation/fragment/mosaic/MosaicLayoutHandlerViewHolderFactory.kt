/*
 * Chooses and creates view holders for mosaic tiles. getViewType sorts an item into links, banner
 * or structured list and returns an int. provideViewHolder turns that int back into a holder, so
 * the two methods must stay a pair. Links tiles use two local ids, which are also passed to
 * MosaicLinksViewHolder. The other kinds use the ids reported by their holder classes.
 */
package co.galtefen.alsma.presentation.fragment.mosaic

import android.view.ViewGroup

import co.galtefen.alsma.data.model.BannerItem
import co.galtefen.alsma.data.model.LinksItem
import co.galtefen.alsma.data.model.StructuredListItem
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder
import co.galtefen.alsma.presentation.adapter.holder.base.IViewHolderFactory
import co.galtefen.alsma.presentation.adapter.holder.mosaic.BannerViewHolder
import co.galtefen.alsma.presentation.adapter.holder.mosaic.MosaicHorizontalViewHolder
import co.galtefen.alsma.presentation.adapter.holder.mosaic.MosaicLinksViewHolder
import co.galtefen.alsma.presentation.adapter.holder.mosaic.MosaicSimpleViewHolder
import co.galtefen.alsma.presentation.adapter.holder.mosaic.MosaicVerticalViewHolder

class MosaicLayoutHandlerViewHolderFactory internal constructor() : IViewHolderFactory<BaseViewHolder<out Any>, Any> {

    /**
     * Raw view type ids for links tiles; provideViewHolder compares these before the links
     * branches, so they must not equal any id returned by the holder classes' getViewType().
     */
    private val LINKS_VERTICAL = 1
    /**
     * Also handed to MosaicLinksViewHolder as its layout mode, so changing the value changes what
     * the holder receives.
     */
    private val LINKS_HORIZONTAL = 2;

    /**
     * Any model other than LinksItem, BannerItem or StructuredListItem throws
     * IllegalArgumentException with its class name, so the adapter may hold only these three
     * kinds.
     */
    override fun getViewType(item: Any): Int {
        return if (item is LinksItem) {
            // Wider than tall picks the horizontal layout; a square tile (equal columns and rows)
            // falls to vertical.
            if (item.occupiedColumns > item.occupiedRows) {
                LINKS_HORIZONTAL
            } else {
                LINKS_VERTICAL
            }
        } else if (item is BannerItem) {
            BannerViewHolder.getViewType()
        } else if (item is StructuredListItem) {

            // For example, vertical 70 and horizontal 30: 70 is not above the limit, and 30 is not
            // greater than 70, so the vertical holder is chosen.
            val verticalProportion: Int = item.getVerticalProportion()
            val horizontalProportion = item.getHorizontalProportion()

            // A vertical proportion above 70 wins over the orientation check, e.g. vertical 80 and
            // horizontal 90 still gives the simple holder.
            if (verticalProportion > 70)
                return MosaicSimpleViewHolder.getViewType()

            // Ties go to vertical, e.g. 50 and 50.
            if (horizontalProportion > verticalProportion)
                MosaicHorizontalViewHolder.getViewType()
            else
                MosaicVerticalViewHolder.getViewType()

        } else
            throw IllegalArgumentException("Unknown model " + item.javaClass.name)
    }

    /**
     * Returns null for any view type not produced by getViewType, so the ids here and there must
     * stay in step.
     */
    override fun provideViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<out Any>? {
        // The ids are checked in this order, so if two holder classes reported the same id, the
        // earlier branch would win.
        return if (viewType == BannerViewHolder.getViewType()) {
            BannerViewHolder.newInstance(parent)
        } else if (viewType == MosaicVerticalViewHolder.getViewType()) {
            MosaicVerticalViewHolder.newInstance(parent)
        } else if (viewType == MosaicHorizontalViewHolder.getViewType()) {
            MosaicHorizontalViewHolder.newInstance(parent)
        } else if (viewType == MosaicSimpleViewHolder.getViewType()) {
            MosaicSimpleViewHolder.newInstance(parent)
        } else if (viewType == LINKS_HORIZONTAL) {
            // The view type is passed on as well, so the links holder gets the same id that
            // getViewType chose.
            MosaicLinksViewHolder.newInstance(parent, LINKS_HORIZONTAL)
        } else if (viewType == LINKS_VERTICAL) {
            MosaicLinksViewHolder.newInstance(parent, LINKS_VERTICAL)
        } else
            null
    }
}
