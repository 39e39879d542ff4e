/*
 * Row holder that keeps an ItemFiltersListItemBinding and passes its root view to
 * RecyclerView.ViewHolder.
 */
package co.galtefen.alsma.presentation.adapter.holder.new_filter

import androidx.recyclerview.widget.RecyclerView

import co.galtefen.databinding.ItemFiltersListItemBinding

class FiltersListItemViewHolder(val binding: ItemFiltersListItemBinding): RecyclerView.ViewHolder(binding.root) {

}
