/*
 * Shows one row of emoji views and reports the Emoji that is tapped. The init click listener finds
 * the tapped child's index among the root's children by id. It checks that index against the bound
 * view model's emoji list and passes the matching Emoji to the listener. bind swaps in a new view
 * model and flushes it to the views at once.
 */
package co.galtefen.alsma.presentation.fragment.composer.bottom_container

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_models.BigComposerEmojisViewModel
import co.galtefen.alsma.presentation.fragment.composer.emojis.Emoji
import co.galtefen.databinding.ItemBigComposerEmojiBinding

class BigComposerEmojisViewHolder(val binding: ItemBigComposerEmojiBinding,
                                  private val listener: ItemEventListener)
    : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.itemClickListener = object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Index of the clicked child within the row
                val clickedViewId = (binding.root as ViewGroup).children
                        .indexOfFirst { view?.id == it?.id }
                val emojisCount = binding.viewModel?.emojis?.size ?: 0

                // A tap is ignored when no child matches, which gives -1, when no view model is
                // bound (count 0), or when the row has fewer emojis than child slots. For example,
                // with 3 emojis a tap on child 5 does nothing.
                if (clickedViewId >= 0 && emojisCount > clickedViewId) {
                    binding.viewModel?.emojis?.get(clickedViewId)?.let {
                        listener.onItemClick(it)
                    }
                }
            }
        }
    }

    internal fun bind(emojisViewModel: BigComposerEmojisViewModel) {
        binding.viewModel = emojisViewModel
        // Bindings are applied immediately instead of on the next frame, so a recycled row never
        // shows the previous item's emojis while it is laid out.
        binding.executePendingBindings()
    }

    interface ItemEventListener {

        fun onItemClick(emoji: Emoji)
    }

    companion object {

        fun newInstance(viewGroup: ViewGroup,
                        listener: ItemEventListener)
                : BigComposerEmojisViewHolder {

            val inflater = LayoutInflater.from(viewGroup.context)
            val binding: ItemBigComposerEmojiBinding = ItemBigComposerEmojiBinding
                    .inflate(inflater, viewGroup, false)

            return BigComposerEmojisViewHolder(binding, listener)
        }
    }
}
