/*
 * Turns search bar events into reloads of the streams adapter held by the fragment. Typed text is
 * trimmed and stored on the fragment and the data provider. A reload then runs 350 ms later on the
 * main thread. Each new search unsubscribes the pending delay, so a burst of keystrokes ends in a
 * single reload. Picking a predefined filter sets the network id, shows progress, then clears and
 * reloads the adapter at once.
 */
package co.galtefen.alsma.presentation.fragment.chat

import android.text.TextUtils
import co.galtefen.alsma.data.model.filter.ChatNetworkFilterParameter
import java.util.concurrent.TimeUnit
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import timber.log.Timber

class ChatGroupSearchListener(private val fragment: BaseChatGroupFragment) : ChatSearchEventsListener() {

    override fun onSearch(text: String?) {
        // Blank input becomes null, which clears the filter. For example, "  " trims to "" and is
        // stored as null, while " ab " is stored as "ab".
        fragment.filterText = if (TextUtils.isEmpty(text?.trim())) null else text?.trim()
        fragment.dataProvider.setFilterText(fragment.filterText)
        // Cancels the reload still waiting from the previous keystroke, so an older delay cannot
        // fire after a newer one.
        fragment.searchDelaySubscription?.unsubscribe()
        val single = Single.just(fragment.filterText).delay(350, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
        fragment.searchDelaySubscription = single.subscribe(SearchReloadAction(), { Timber.e(it) })
    }

    override fun onSearchClick(search: String?) {
        onSearch(search)
    }

    override fun onSearchPredefinedItemClick(position: Int) {
        // The cast throws if the loaded filter at this position is not a
        // ChatNetworkFilterParameter.
        val parameter = fragment.loadedNetworkFilters[position] as ChatNetworkFilterParameter

        fragment.searchViewLayoutManager.setCurrentFilterParameter(parameter)

        fragment.queryNetworkId = parameter.valueId
        fragment.dataProvider.setQueryNetworkId(fragment.queryNetworkId)

        fragment.showProgress()

        fragment.streamsAdapter.clear()
        fragment.streamsAdapter.reloadAll()
    }


    override fun cancelPreviousSearch() {
        fragment.streamsAdapter.cancelSearch()
    }

    inner class SearchReloadAction : Action1<String?> {
        /**
         * The emitted text is ignored; the filter was already handed to the data provider in
         * onSearch before the delay started.
         */
        override fun call(s: String?) {
            fragment.streamsAdapter.reloadAll()
        }
    }
}
