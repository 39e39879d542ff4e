/*
 * Lays out emojis in rows of six for a RecyclerView. An optional block of recently used rows comes
 * first, followed by one title slot and then the rows of the emotions set. updateEmojis rebuilds
 * the view models and the two row counters. The item count, the view type and the binding index
 * are all derived from those counters, so the title slot has no view model and every later
 * position is shifted by one. Each rebuild also pushes a group title to the listener, and emoji
 * clicks are forwarded to it.
 */
package co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_pager

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.galtefen.alsma.core.App
import co.galtefen.alsma.data.resources.IStringResources
import co.galtefen.alsma.presentation.fragment.composer.bottom_container.BigComposerEmojisGroupTitleViewHolder
import co.galtefen.alsma.presentation.fragment.composer.bottom_container.BigComposerEmojisViewHolder
import co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_models.BigComposerEmojisViewModel
import co.galtefen.alsma.presentation.fragment.composer.emojis.Emoji
import co.galtefen.alsma.presentation.fragment.composer.emojis.EmojiHandler
import co.galtefen.alsma.presentation.resources.SR

class SmilesAdapter(context: Context, private val listener: IChosenActionListener,
                    private var isNotSearch:Boolean=true) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var emojiList: List<out Emoji> = ArrayList()
    private var recentlyUsedEmojis = mutableListOf<Emoji>()

    private val emojisViewModels = mutableListOf<BigComposerEmojisViewModel>()

    /**
     * These count rows, not emojis. Eight recent emojis make two rows, one of 6 and one of 2.
     */
    private var emojiRowsCount = 0
    private var recentlyUsedEmojiRowsCount = 0

    var stringResources: IStringResources?=null

    /**
     * Recents come from the chat data provider and are always shown at construction, whatever
     * isNotSearch is.
     */
    init {
        stringResources = App.getApplication(context)!!.stringResources
        emojiList = EmojiHandler.getResourceIdsForEmojis(context, arrayListOf(*Emoji.getEmojis(Emoji.TYPE_EMOTIONS)))
        recentlyUsedEmojis = App.getApplication(context)!!.appComponent.provideChatDataProvider().recentEmojis
        updateEmojis(emojiList, recentlyUsedEmojis)
    }
    val recentlyEmojiRowsCount: Int get() = recentlyUsedEmojiRowsCount
    val recentlyEmojis get() = recentlyUsedEmojis
    fun refresh() = notifyDataSetChanged()

    /**
     * A duplicate emoji is not added twice, and new ones go at the end. In search mode the recents
     * are passed as null, so the rebuild has no recent rows and no title slot.
     */
    fun addToRecentlySmiles(emoji: Emoji){
        if (!recentlyUsedEmojis.contains(emoji)) recentlyUsedEmojis.add(emoji)
        updateEmojis(emojiList, if(isNotSearch) recentlyUsedEmojis else null)
    }

    /**
     * A null emojis list leaves everything unchanged. Otherwise each list is cut into chunks of
     * six, and the last partial chunk is flushed at the final index. For example, 14 emojis give
     * rows of 6, 6 and 2, so emojiRowsCount becomes 3. Recent rows are added first, so they take
     * the lowest view model indices.
     */
    fun updateEmojis(emojis: List<Emoji>?, recentlyUsedEmoji: List<Emoji>?) {
        if (emojis != null) {
            recentlyUsedEmojiRowsCount = 0
            emojisViewModels.clear()
            emojiRowsCount = 0
            val list = mutableListOf<Emoji>()
            if (recentlyUsedEmoji != null) {
                for (i in recentlyUsedEmoji.indices) {
                    list.add(recentlyUsedEmoji[i])
                    if (list.size % 6 == 0 || i == recentlyUsedEmoji.size - 1) {
                        emojisViewModels.add(BigComposerEmojisViewModel(list.toMutableList()))
                        list.clear()
                        recentlyUsedEmojiRowsCount++
                    }
                }
            }
            list.clear()
            for (i in emojis.indices) {
                list.add(emojis[i])
                if (list.size % 6 == 0 || i == emojis.size - 1) {
                    emojisViewModels.add(BigComposerEmojisViewModel(list.toMutableList()))
                    list.clear()
                    emojiRowsCount++
                }
            }
            updateGroupTitle()
        }
    }


    /**
     * The title reads "recently used" whenever any recent rows exist, and the feature name
     * otherwise.
     */
    private fun updateGroupTitle() {
        listener.updateGroupTitle(stringResources?.getString(if (recentlyUsedEmojiRowsCount > 0)
            SR.smiles_recentlyused
        else
            SR.smiles_featurename).toString())
    }

    /**
     * The title sits right after the recent rows. With 2 recent rows, positions 0 and 1 are
     * recents, 2 is the title, and 3 onward are emotion rows.
     */
    override fun getItemViewType(position: Int): Int {
        return if (recentlyUsedEmojiRowsCount > 0 && position == recentlyUsedEmojiRowsCount)
            TITLE
        else SMILES
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType != TITLE)
            BigComposerEmojisViewHolder.newInstance(parent, object : BigComposerEmojisViewHolder.ItemEventListener {
                override fun onItemClick(emoji: Emoji) {
                    // A refresh follows only outside search mode. The chosen emoji goes to the
                    // listener either way.
                    if(isNotSearch) { refresh() }
                    listener.onChosenEmoji(emoji)
                }
            }) else BigComposerEmojisGroupTitleViewHolder.newInstance(parent)

    }

    /**
     * The total is the emotion rows plus the recent rows, plus one title slot when recents exist.
     * For example, 2 recent rows and 3 emotion rows give 6.
     */
    override fun getItemCount(): Int {
        return emojiRowsCount + recentlyUsedEmojiRowsCount + if (recentlyUsedEmojiRowsCount > 0) 1 else 0
    }

    /**
     * Positions after the title drop by one to skip it. For example, position 3 with 2 recent rows
     * binds emojisViewModels[2], the first emotion row. Title holders are left unbound here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BigComposerEmojisViewHolder) holder.bind(
                emojisViewModels[if (recentlyUsedEmojiRowsCount == 0 || position < recentlyUsedEmojiRowsCount) position else position - 1]
        )
    }


    interface IChosenActionListener {
        fun onChosenEmoji(emoji: Emoji)
        fun updateGroupTitle(title: String)
    }

    /**
     * TITLE is returned only when recent rows exist. Every other position uses SMILES.
     */
    companion object {
        private const val TITLE = 0
        private const val SMILES = 1
    }

}
