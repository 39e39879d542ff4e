/*
 * A full-screen dialog lets the user browse or filter emojis, and hands back the one they pick
 * through a listener when the dialog closes. showSearchSmiles creates the fragment, stores the
 * listener and shows it. onViewCreated builds the list, loads the emoji set and subscribes to
 * trimmed search text from the search bar. A non-empty query replaces the adapter's contents with
 * matches from searchEmojis, and an empty query restores the full list plus recent emojis. Picking
 * an emoji records it and dismisses after a short delay, then onDismiss delivers chosenEmoji and
 * drops the listener.
 */
package co.galtefen.alsma.presentation.fragment.composer.bottom_container

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.galtefen.R
import co.galtefen.alsma.core.App
import co.galtefen.alsma.data.resources.IStringResources
import co.galtefen.alsma.presentation.ScreenComponent
import co.galtefen.alsma.presentation.fragment.base.BaseIndependentDialogFragment
import co.galtefen.alsma.presentation.fragment.base.appearance.WindowBehavior
import co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_pager.SmilesAdapter
import co.galtefen.alsma.presentation.fragment.composer.emojis.Emoji
import co.galtefen.alsma.presentation.fragment.composer.emojis.EmojiHandler
import co.galtefen.alsma.presentation.resources.SR
import co.galtefen.alsma.presentation.view.text.AbsEditText
import co.galtefen.alsma.utils.Keyboard
import co.galtefen.databinding.FragmentBigComposerSearchEmojiBinding
import rx.android.schedulers.AndroidSchedulers

class SearchSmilesDialogFragment : BaseIndependentDialogFragment() {

    companion object {

        const val TAG = "Big_composer_search_smiles"

        fun showSearchSmiles(fm: FragmentManager,
                             listener: ISearchSmilesResult) {
            val fragment = SearchSmilesDialogFragment()
            // The listener is set on the new instance before show, so it is in place by the time
            // onDismiss reports the result.
            fragment.resultListener = listener
            fragment.show(fm, TAG)
        }

    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            (recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                val topFirstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                // The header reads "recently used" only while recent rows exist and the first
                // visible row is within them; otherwise it shows the feature name.
                binding!!.bigComposerSearchSmilesLayoutTitle.text = stringResources?.getString(
                        if ((smilesAdapter?.recentlyEmojiRowsCount ?: 0) != 0) {
                            // With recentlyEmojiRowsCount 3, first visible positions 0 to 3 keep
                            // the recently used title, and position 4 switches to the feature
                            // name.
                            if (topFirstVisibleItem <= (smilesAdapter?.recentlyEmojiRowsCount ?: 0)) {
                                SR.smiles_recentlyused
                            } else {
                                SR.smiles_featurename
                            }
                        } else {
                            SR.smiles_featurename
                        }
                )
            }
        }
    }

    internal var chosenEmoji : Emoji? = null
    internal var smilesAdapter: SmilesAdapter? = null
    internal var binding: FragmentBigComposerSearchEmojiBinding? = null
    internal var resultListener : ISearchSmilesResult? = null
    internal var emojiList: List<Emoji>? = null

    var stringResources: IStringResources? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back press follows the same path as picking an emoji: the cursor is hidden and dismissal
        // waits 100 ms, so onDismiss still runs and sends chosenEmoji, which is null here unless
        // one was picked.
        return object : Dialog(context!!, R.style.SideMenuStyle) {
            override fun onBackPressed() {
                binding!!.bigComposerSearchSmilesSearchBar.findViewById<AbsEditText>(R.id.search)!!.setCursorVisible(false)
                Handler().postDelayed(Runnable { dismiss() }, 100L)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The root is not attached to the container; the dialog fragment places the returned view
        // itself.
        binding = FragmentBigComposerSearchEmojiBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        stringResources =  App.getApplication(binding!!.root.context).stringResources
        binding!!.bigComposerSearchSmilesRecyclerView.layoutManager = LinearLayoutManager(binding!!.root.context, LinearLayoutManager.VERTICAL, false)
        smilesAdapter = SmilesAdapter (
                binding!!.root.context,
                object : SmilesAdapter.IChosenActionListener {
                    override fun onChosenEmoji(emoji: Emoji) {
                        chosenEmoji = emoji
                        binding!!.bigComposerSearchSmilesSearchBar.findViewById<AbsEditText>(R.id.search)!!.setCursorVisible(false)
                        Handler().postDelayed(Runnable { dismiss() }, 100L)
                    }

                    override fun updateGroupTitle(title: String) {
                        binding!!.bigComposerSearchSmilesLayoutTitle.text = title
                    }
                }, false)
        binding!!.bigComposerSearchSmilesRecyclerView.adapter = smilesAdapter
        binding!!.bigComposerSearchSmilesSearchBar.showAddButton = false
        // This full list is both the source that searchEmojis filters and the list restored when
        // the query is cleared.
        emojiList = EmojiHandler.getResourceIdsForEmojis(binding!!.root.context, Emoji.getEmojis(1).toList())
        // The scroll listener and keyboard are deferred to a later main-thread pass, after the
        // list view is attached.
        binding!!.bigComposerSearchSmilesRecyclerView.post {
            binding!!.bigComposerSearchSmilesRecyclerView.addOnScrollListener(scrollListener)
            Keyboard.show(activity, binding!!.bigComposerSearchSmilesSearchBar.findViewById<AbsEditText>(R.id.search))
        }
        val searchSmiles = binding!!.bigComposerSearchSmilesSearchBar
                .searchEvents()
                .map(SearchTextTrimmer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ query ->
                    query?.let {
                        if (it.isNotEmpty()) {
                            val searchedSmiles = searchEmojis(query)
                            binding!!.isEmptyResults = searchedSmiles.isEmpty()
                            // Passing null for the recent emojis leaves the recent section out
                            // while filtered results are shown.
                            smilesAdapter?.updateEmojis(searchedSmiles, null)
                        } else {
                            binding!!.isEmptyResults = false
                            // Clearing the query brings back the full list together with whatever
                            // recent emojis the adapter already holds.
                            smilesAdapter?.updateEmojis(emojiList, smilesAdapter?.recentlyEmojis)
                        }
                        smilesAdapter?.refresh()
                        // After each query the header is reset by the adapter's recent row count,
                        // since the scroll listener only updates it on scroll.
                        binding!!.bigComposerSearchSmilesLayoutTitle.text = stringResources?.getString(
                                if ((smilesAdapter?.recentlyEmojiRowsCount ?: 0) == 0) {
                                    SR.smiles_featurename
                                } else {
                                    SR.smiles_recentlyused
                                })
                    }
                }, SearchSmilesDialogFragmentSearchErrorLogger)
        addSubscription(searchSmiles)
        binding!!.backClickListener = SearchSmilesDialogFragmentBackClickListener(this)
    }

    /**
     * Matches case-insensitively on substrings of each of an emoji's values, keeping emojiList
     * order. An emoji with two matching values, such as "cat" and "cat face" for the query "cat",
     * is added once. Returns an empty list when emojiList is null.
     */
    fun searchEmojis(text: String): List<Emoji> {
        val result = mutableListOf<Emoji>()
        emojiList?.let {
            for (emoji in it) {
                emoji.getValues().forEach {
                    if (it.contains(text, ignoreCase = true) && !result.contains(emoji)) {
                        result.add(emoji)
                    }
                }
            }
        }

        return result
    }

    /**
     * Resizing lets the open keyboard shrink the window instead of covering the list.
     */
    override fun onSetupWindowBehavior(): WindowBehavior = WindowBehavior.Builder()
            .adjustSoftInput(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).build()

    override fun onSetupWithComponent(screenComponent: ScreenComponent) {
        // No dependencies to inject.
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Null is sent when the dialog closes without a choice. Clearing the listener after the
        // call stops a later dismiss from reporting again.
        resultListener?.onSendResult(chosenEmoji)
        resultListener = null
        super.onDismiss(dialog)
    }

    interface ISearchSmilesResult {
        fun onSendResult(emoji: Emoji?)
    }
}
