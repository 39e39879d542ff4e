/*
 * Shows a list of StructuredListItem rows. Each row is inflated from ItemFilterBinding and filled
 * through FilterCapsItemViewHolder.bind at its position.
 */
package co.galtefen.alsma.presentation.adapter.holder.new_filter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.galtefen.alsma.data.model.StructuredListItem
import co.galtefen.databinding.ItemFilterBinding

/**
 * getItemCount and onBindViewHolder read this list directly, so after it is replaced the new rows
 * appear only once the adapter is notified.
 */
class FilterCapsItemsAdapter(var filters: List<StructuredListItem>): RecyclerView.Adapter<FilterCapsItemViewHolder>() {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterCapsItemViewHolder {

        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = ItemFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterCapsItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return filters.size
    }

    override fun onBindViewHolder(holder: FilterCapsItemViewHolder, position: Int) {

        holder.bind(filters[position])
    }
}
