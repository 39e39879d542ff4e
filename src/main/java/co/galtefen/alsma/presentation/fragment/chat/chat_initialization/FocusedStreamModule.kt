/*
 * Sets up the chat list for the focused stream feed by overriding the hooks of BaseStreamModule.
 * It supplies a FocusedChatAdapter built with the blueprint's no-reply flag, a single
 * FocusedMessageItemDecorator, and a ReachTopListListener that asks the adapter for more items
 * when the list reaches its top.
 */
package co.galtefen.alsma.presentation.fragment.chat.chat_initialization

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import co.galtefen.alsma.data.models.chat.SynergyStream
import co.galtefen.alsma.presentation.adapter.ILoadMore
import co.galtefen.alsma.presentation.adapter.chat.DiscussionBoardAdapter
import co.galtefen.alsma.presentation.adapter.chat.IDiscussionBoardAdapterDataProvider
import co.galtefen.alsma.presentation.adapter.chat.focused.FocusedChatAdapter
import co.galtefen.alsma.presentation.adapter.chat.focused.FocusedMessageItemDecorator
import co.galtefen.alsma.presentation.adapter.scroll_listener.ReachTopListListener
import co.galtefen.alsma.utils.HtmlParser.IHtmlParser

import com.bumptech.glide.RequestManager

class FocusedStreamModule(bluePrint: StreamBluePrint) : BaseStreamModule(bluePrint) {
    override fun provideAdapter(listener: DiscussionBoardAdapter.IMessagesEvents,
                                dataProvider: IDiscussionBoardAdapterDataProvider,
                                requestManager: RequestManager,
                                bluePrint: StreamBluePrint,
                                htmlParser: IHtmlParser): DiscussionBoardAdapter {
        return FocusedChatAdapter(listener,
                dataProvider,
                requestManager,
                htmlParser,
                bluePrint.isNoReply)
    }

    override fun provideItemDecorators(context: Context,
                                       decorations: MutableList<RecyclerView.ItemDecoration>) {
        decorations.add(FocusedMessageItemDecorator(context))
    }

    override fun provideScrollListeners(adapter: DiscussionBoardAdapter,
                                        listeners: MutableList<RecyclerView.OnScrollListener>) {
        // The cast requires the adapter passed in to implement ILoadMore. The adapter is expected
        // to be the FocusedChatAdapter from provideAdapter; any other type throws
        // ClassCastException here.
        listeners.add(ReachTopListListener(adapter as ILoadMore))
    }

    /**
     * Returns false only for FOCUSED. Staying on the focused feed keeps this module, while any
     * other feed type asks for the chat to be set up again.
     */
    override fun needReInit(feedType: SynergyStream.StreamFeedType) = feedType != SynergyStream.StreamFeedType.FOCUSED

    override fun hasLift() = true
}
