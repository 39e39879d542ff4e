/*
 * Supplies BaseStreamModule with the parts of a flat message list: a FlatFeedChatAdapter, a
 * spacing decoration and a scroll listener that reacts when the list reaches its top. The base
 * class calls these hooks and passes in the lists to fill, so this class only adds to them.
 * needReInit tells the caller when a new feed type calls for a different module.
 */
package co.galtefen.alsma.presentation.fragment.chat.chat_initialization

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import co.galtefen.alsma.data.models.chat.SynergyStream
import co.galtefen.alsma.presentation.adapter.ILoadMore
import co.galtefen.alsma.presentation.adapter.chat.DiscussionBoardAdapter
import co.galtefen.alsma.presentation.adapter.chat.IDiscussionBoardAdapterDataProvider
import co.galtefen.alsma.presentation.adapter.chat.flat_feed.FlatFeedChatAdapter
import co.galtefen.alsma.presentation.adapter.chat.flat_feed.FlatFeedItemSpaceDecoration
import co.galtefen.alsma.presentation.adapter.scroll_listener.ReachTopListListener
import co.galtefen.alsma.utils.HtmlParser.IHtmlParser

import com.bumptech.glide.RequestManager

/**
 * Stream module for plain chats and the flat feed: message bubbles in the blueprint's bubble
 * colour.
 */
class FlatFeedStreamModule(bluePrint: StreamBluePrint) : BaseStreamModule(bluePrint) {
    override fun provideAdapter(listener: DiscussionBoardAdapter.IMessagesEvents,
                                dataProvider: IDiscussionBoardAdapterDataProvider,
                                requestManager: RequestManager,
                                bluePrint: StreamBluePrint,
                                htmlParser: IHtmlParser): DiscussionBoardAdapter {
        // The blueprint's bubble colour, an Optional, and its no-reply flag are passed to the
        // adapter unchanged.
        return FlatFeedChatAdapter(dataProvider, htmlParser, listener, requestManager, bluePrint.bubbleColor, bluePrint.isNoReply)
    }

    override fun provideItemDecorators(context: Context,
                                       decorations: MutableList<RecyclerView.ItemDecoration>) {
        decorations.add(FlatFeedItemSpaceDecoration(context))
    }

    override fun provideScrollListeners(adapter: DiscussionBoardAdapter,
                                        listeners: MutableList<RecyclerView.OnScrollListener>) {
        // The cast requires the adapter to implement ILoadMore; an adapter that does not would
        // throw ClassCastException at this point.
        listeners.add(ReachTopListListener(adapter as ILoadMore))
    }

    /**
     * Both CHAT and FLAT_FEED keep this module. For example, STRUCTURED returns true, so the
     * caller must build another module.
     */
    override fun needReInit(feedType: SynergyStream.StreamFeedType) =
        feedType != SynergyStream.StreamFeedType.CHAT && feedType != SynergyStream.StreamFeedType.FLAT_FEED
}
