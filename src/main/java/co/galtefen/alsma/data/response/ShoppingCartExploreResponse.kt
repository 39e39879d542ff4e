/*
 * Explore response for a shopping cart, holding SynergyOrderGroup items plus an optional hash of
 * those items read from the JSON.
 */
package co.galtefen.alsma.data.response

import co.galtefen.alsma.data.model.marketplace.cart.SynergyOrderGroup
import co.galtefen.alsma.data.response.base.BaseExploreResponse
import co.galtefen.alsma.data.response.base.BaseListExploreResponse

import com.google.gson.annotations.SerializedName

class ShoppingCartExploreResponse : BaseListExploreResponse<SynergyOrderGroup>() {

    /**
     * Stays null when the response has no items_hash key.
     */
    @SerializedName("items_hash")
    var itemsHash: String? = null

    override fun getType(): Class<out BaseExploreResponse<SynergyOrderGroup>> {
        // javaClass is the runtime class, so subclasses report themselves; the cast is unchecked
        // because of erasure.
        return javaClass as Class<out BaseExploreResponse<SynergyOrderGroup>>
    }

    override fun getSubType(): Class<SynergyOrderGroup> {
        return SynergyOrderGroup::class.java
    }
}
