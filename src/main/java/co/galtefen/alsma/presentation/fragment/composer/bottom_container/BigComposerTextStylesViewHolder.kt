/*
 * Shows one text style option and tells the listener which one was tapped. On click it passes the
 * holder's current adapter position and the bound view model's typeMode, which is null when no
 * view model is bound. bind assigns the view model and flushes it to the views at once.
 */
package co.galtefen.alsma.presentation.fragment.composer.bottom_container

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.galtefen.alsma.presentation.fragment.composer.BigComposerEditModeType
import co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_models.BigComposerTextStyleViewModel
import co.galtefen.databinding.ItemBigComposerTextStylesBinding

class BigComposerTextStylesViewHolder(val binding: ItemBigComposerTextStylesBinding,
                                      private val listener: ItemEventListener)
    : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.itemClickListener = object : View.OnClickListener {
            override fun onClick(view: View?) {
                // adapterPosition is read when the tap happens, so it reflects any changes to the
                // list since bind. It is RecyclerView.NO_POSITION (-1) when the holder is no
                // longer attached to an adapter position.
                listener.onItemClick(this@BigComposerTextStylesViewHolder.adapterPosition, binding.viewModel?.typeMode)
            }
        }
    }

    internal fun bind(textStyleViewModels: BigComposerTextStyleViewModel) {
        binding.viewModel = textStyleViewModels
        binding.executePendingBindings()
    }

    interface ItemEventListener {

        fun onItemClick(chosenItemPosition: Int, typeMode: BigComposerEditModeType?)
    }

    companion object {

        fun newInstance(viewGroup: ViewGroup,
                        listener: ItemEventListener)
                : BigComposerTextStylesViewHolder {

            // The layout is inflated with the parent but not attached to it, so RecyclerView can
            // attach the item view itself.
            val inflater = LayoutInflater.from(viewGroup.context)
            val binding: ItemBigComposerTextStylesBinding = ItemBigComposerTextStylesBinding
                    .inflate(inflater, viewGroup, false)

            return BigComposerTextStylesViewHolder(binding, listener)
        }
    }
}
