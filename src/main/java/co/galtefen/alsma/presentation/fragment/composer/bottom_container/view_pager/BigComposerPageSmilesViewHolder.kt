/*
 * Runs the emoji page of the composer's bottom pager. SmilesAdapter fills a vertical list and
 * reports a picked emoji, which is forwarded to the listener; the delete and search buttons
 * forward their clicks too. The group title above the list is set in two ways: by the adapter's
 * updateGroupTitle callback, and by a scroll listener that switches between the recently used and
 * feature name strings. addToRecentlySmiles lets the caller push an emoji into the adapter's
 * recent rows.
 */
package co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_pager

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.galtefen.alsma.core.App
import co.galtefen.alsma.data.resources.IStringResources
import co.galtefen.alsma.presentation.adapter.holder.base.IBindableHolder
import co.galtefen.alsma.presentation.fragment.composer.emojis.Emoji
import co.galtefen.alsma.presentation.resources.SR
import co.galtefen.databinding.ItemPageBigComposerSmilesBinding

class BigComposerPageSmilesViewHolder(
        val binding: ItemPageBigComposerSmilesBinding,
        private val listener: ItemPageEventListener
) : IBindableHolder<IBigComposerBottomDataContainer>, IBigComposerBottomContainerViewHolder {
    /**
     * Read once at construction; if it is null, the scroll listener blanks the title instead of
     * choosing a string.
     */
    var stringResources: IStringResources? = App.getApplication(binding.root.context).stringResources
    private var smilesAdapter: SmilesAdapter? = null
    /**
     * Assigned at the end of init, after the post that attaches it has been queued.
     */
    private val scrollListener: RecyclerView.OnScrollListener

    interface ItemPageEventListener {
        fun onChosenEmoji(emoji: Emoji)
        fun onDeleteSymbol()
        fun onSearchSmiles()
    }

    fun addToRecentlySmiles(emoji: Emoji) {
        smilesAdapter?.addToRecentlySmiles(emoji)
        // Refresh follows the add so the new emoji shows.
        smilesAdapter?.refresh()
    }

    override fun bind(item: IBigComposerBottomDataContainer?) {}

    init {
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        binding.itemPageBigComposerSmilesRecyclerView.layoutManager = layoutManager
        smilesAdapter = SmilesAdapter(binding.root.context, object : SmilesAdapter.IChosenActionListener {
            override fun onChosenEmoji(emoji: Emoji) {
                listener.onChosenEmoji(emoji)
            }

            override fun updateGroupTitle(title: String) {
                binding.bigComposerSearchEmojiLayoutTitle.setText(title)
            }
        })
        binding.itemPageBigComposerSmilesRecyclerView.adapter = smilesAdapter
        // Posting defers this until after init, when scrollListener below has been assigned;
        // reading the val here directly would come before its assignment.
        binding.itemPageBigComposerSmilesRecyclerView.post { binding.itemPageBigComposerSmilesRecyclerView.addOnScrollListener(scrollListener) }
        binding.setOnDeleteSymbolClickListener { listener.onDeleteSymbol() }
        binding.setOnSearchSmilesClickListener { listener.onSearchSmiles() }
        // Title shows the recently used group while its rows are still at the top of the list
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    // With recentlyEmojiRowsCount 3, first visible positions 0 to 3 give the
                    // recently used title and position 4 gives the feature name. With a count of
                    // 0, the feature name is always shown.
                    binding.bigComposerSearchEmojiLayoutTitle.text = if (stringResources == null) null else if ((smilesAdapter?.recentlyEmojiRowsCount ?: 0) != 0 && firstVisibleItem <= (smilesAdapter?.recentlyEmojiRowsCount ?: 0)) stringResources!!.getString(SR.smiles_recentlyused) else stringResources!!.getString(SR.smiles_featurename)
                }
            }
        }
    }

    companion object {
        fun newInstance(viewGroup: ViewGroup, listener: ItemPageEventListener): BigComposerPageSmilesViewHolder {
            val inflater = LayoutInflater.from(viewGroup.context)
            val binding = ItemPageBigComposerSmilesBinding.inflate(inflater, viewGroup, false)
            return BigComposerPageSmilesViewHolder(binding, listener)
        }
    }
}
