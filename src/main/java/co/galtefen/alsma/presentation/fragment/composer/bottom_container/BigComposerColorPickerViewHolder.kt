/*
 * Shows one row of color swatches in a RecyclerView and reports the color the user taps. The click
 * listener set in init finds which child of the row root was tapped by matching view ids, reads
 * the color at that index from the bound view model and passes it to the listener. The first child
 * of the row at adapter position 0 is drawn as a "no color" item by bind, and taps on it are
 * ignored. bind also gives only that first row a top margin.
 */
package co.galtefen.alsma.presentation.fragment.composer.bottom_container

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import co.galtefen.R
import co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_models.BigComposerColorPickerViewModel
import co.galtefen.databinding.ItemBigComposerColorPickerBinding

class BigComposerColorPickerViewHolder(val binding: ItemBigComposerColorPickerBinding,
                                       private val listener: ItemEventListener)
    : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.itemClickListener = object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Index of the clicked child within the row
                val clickedViewId: Int? = (binding.root as ViewGroup).children
                        .indexOfFirst { view?.id == it?.id }

                binding.viewModel?.colors?.get(clickedViewId ?: -1)?.let {
                    // Taps go through unless they are on child 0 of row 0. For example, position 0
                    // and child 2 sends colors[2], while position 0 and child 0 sends nothing.
                    if (adapterPosition != 0 || clickedViewId != 0) {
                        listener.onItemClick(it)
                    }
                }
            }
        }
    }

    internal fun bind(colorViewModel: BigComposerColorPickerViewModel) {
        binding.viewModel = colorViewModel
        (binding.root.layoutParams as ViewGroup.MarginLayoutParams).topMargin = if (adapterPosition == 0)
            itemView.context.resources
                    .getDimensionPixelSize(R.dimen.big_composer_color_picker_margin_top) else 0

        // Bindings are flushed before the drawable is replaced, so a pending binding update cannot
        // overwrite the "no color" image afterwards.
        binding.executePendingBindings()

        if (adapterPosition == 0)
            binding.bigComposerColorPickerItem0.setImageResource(R.drawable.bg_big_composer_no_color_item)
    }

    interface ItemEventListener {

        fun onItemClick(color: Int)
    }

    companion object {

        fun newInstance(viewGroup: ViewGroup,
                        listener: ItemEventListener)
                : BigComposerColorPickerViewHolder {

            val inflater = LayoutInflater.from(viewGroup.context)
            val binding: ItemBigComposerColorPickerBinding = ItemBigComposerColorPickerBinding
                    .inflate(inflater, viewGroup, false)

            return BigComposerColorPickerViewHolder(binding, listener)
        }
    }
}
