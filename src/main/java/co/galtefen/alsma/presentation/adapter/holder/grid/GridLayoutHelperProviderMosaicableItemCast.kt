/*
 * Adapts ad ideas to mosaic items by a cast, as a function object that can be passed wherever a
 * function is expected.
 */
package co.galtefen.alsma.presentation.adapter.holder.grid

import co.galtefen.alsma.data.model.IMosaicableItem
import co.galtefen.alsma.data.model.ad.IAdIdea

internal object GridLayoutHelperProviderMosaicableItemCast : (IAdIdea?) -> IMosaicableItem {
    /**
     * Unchecked cast: a null idea or one not implementing IMosaicableItem throws here.
     */
    override fun invoke(idea: IAdIdea?): IMosaicableItem = idea as IMosaicableItem
}
