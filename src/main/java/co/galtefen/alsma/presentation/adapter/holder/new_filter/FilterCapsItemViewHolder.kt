/*
 * Wraps an ItemFilterBinding as a RecyclerView row and offers bind, which takes the
 * StructuredListItem for that row.
 */
package co.galtefen.alsma.presentation.adapter.holder.new_filter

import androidx.recyclerview.widget.RecyclerView

import co.galtefen.alsma.data.model.StructuredListItem
import co.galtefen.databinding.ItemFilterBinding

class FilterCapsItemViewHolder(val binding: ItemFilterBinding) : RecyclerView.ViewHolder(binding.root) {



    fun bind(item: StructuredListItem) {

    }

}
