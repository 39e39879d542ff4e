/*
 * Adapts an explore data source of order groups into the adapter's paged data interface for the
 * shopping cart.
 */
package co.galtefen.alsma.data.provider.shoppingCart

import co.galtefen.alsma.data.model.marketplace.cart.SynergyOrderGroup
import co.galtefen.alsma.data.response.ShoppingCartExploreResponse
import co.galtefen.alsma.presentation.adapter.IAdapterDataProvider
import co.galtefen.alsma.presentation.provider.IExploreDataProvider

import rx.Observable

internal class ShoppingCartDataProvider(private val exploreDataProvider: IExploreDataProvider<SynergyOrderGroup>
) : IAdapterDataProvider<ShoppingCartExploreResponse> {

    override fun getDataProvider(page: Int): Observable<ShoppingCartExploreResponse> {
        // Each page requests 50 entries, and each emitted result is cast to the cart response
        // type.
        return exploreDataProvider.getData(50, page).map { it as ShoppingCartExploreResponse }
    }

}
