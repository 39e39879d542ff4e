/*
 * Contract that lets adapters hand off choosing a row type for each position and building the
 * matching holder.
 */
package co.galtefen.alsma.presentation.adapter.marketplace.sheets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface MarketplaceActionSheetViewHolderFactory<VH : RecyclerView.ViewHolder> {
  fun createViewHolder(parent: ViewGroup, viewType: Int): VH
  fun getViewType(position: Int): Int
}
