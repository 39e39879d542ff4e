/*
 * Base class for cart row holders, which bind one view model type and report user actions through
 * callbacks.
 */
package co.galtefen.alsma.presentation.adapter.marketplace

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class ShoppingCartVH<T : ShoppingCartViewModel>
constructor(rootView: View,
            protected val callbacks: MarketplaceViewHolderCallbacks)
    : RecyclerView.ViewHolder(rootView) {

    abstract fun bind(viewModel: T)
}
