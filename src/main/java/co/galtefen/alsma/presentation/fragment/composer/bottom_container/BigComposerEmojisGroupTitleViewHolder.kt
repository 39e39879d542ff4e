/*
 * Holds the inflated binding for an emoji group title row and nothing else: there is no click
 * handling and no bind method, so callers fill the layout through the public binding.
 */
package co.galtefen.alsma.presentation.fragment.composer.bottom_container

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.galtefen.databinding.ItemBigComposerEmojiGroupTitleBinding

class BigComposerEmojisGroupTitleViewHolder(val binding: ItemBigComposerEmojiGroupTitleBinding)
    : RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun newInstance(viewGroup: ViewGroup)
                : BigComposerEmojisGroupTitleViewHolder {

            // The layout is inflated with the parent but not attached to it, because RecyclerView
            // attaches item views itself.
            val inflater = LayoutInflater.from(viewGroup.context)
            val binding: ItemBigComposerEmojiGroupTitleBinding = ItemBigComposerEmojiGroupTitleBinding
                    .inflate(inflater, viewGroup, false)

            return BigComposerEmojisGroupTitleViewHolder(binding)
        }
    }
}
