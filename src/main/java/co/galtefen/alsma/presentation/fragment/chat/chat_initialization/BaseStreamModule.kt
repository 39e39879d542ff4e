package co.galtefen.alsma.presentation.fragment.chat.chat_initialization

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.galtefen.alsma.data.models.chat.SynergyStream
import co.galtefen.alsma.data.models.chat.view.StreamViewState
import co.galtefen.alsma.presentation.adapter.chat.DiscussionBoardAdapter
import co.galtefen.alsma.presentation.adapter.chat.DiscussionBoardAdapterWrapper
import co.galtefen.alsma.presentation.adapter.chat.IDiscussionBoardAdapterDataProvider
import co.galtefen.alsma.presentation.adapter.chat.scroll_listener.DataHoleScrollListener
import co.galtefen.alsma.utils.HtmlParser.HtmlParser
import co.galtefen.alsma.utils.HtmlParser.IHtmlParser

import com.bumptech.glide.RequestManager

/**
 * Installs a feed's adapter, wrapped, into the view's RecyclerView with the decorations and scroll
 * listeners its subclass provides, newest messages at the bottom. With a lift, the lift views show
 * how many unread messages lie above and below what is on screen, and a tap scrolls to them.
 */
abstract class BaseStreamModule(protected val bluePrint: StreamBluePrint) : IStreamModule {

    private var recyclerView: RecyclerView? = null
    private var wrapper: DiscussionBoardAdapterWrapper? = null
    private var dataProvider: IDiscussionBoardAdapterDataProvider? = null
    private val decorations = mutableListOf<RecyclerView.ItemDecoration>()
    private val scrollListeners = mutableListOf<RecyclerView.OnScrollListener>()

    /**
     * Creation time of the message to bring back to the top once it is loaded.
     */
    private var pendingTopMessage: String? = null

    abstract fun provideAdapter(listener: DiscussionBoardAdapter.IMessagesEvents,
                                dataProvider: IDiscussionBoardAdapterDataProvider,
                                requestManager: RequestManager,
                                bluePrint: StreamBluePrint,
                                htmlParser: IHtmlParser): DiscussionBoardAdapter

    open fun provideItemDecorators(context: Context,
                                   decorations: MutableList<RecyclerView.ItemDecoration>) {
    }

    open fun provideScrollListeners(adapter: DiscussionBoardAdapter,
                                    listeners: MutableList<RecyclerView.OnScrollListener>) {
    }

    open fun hasLift() = false

    override fun installRecyclerView(view: IStreamView,
                                     listener: DiscussionBoardAdapter.IMessagesEvents,
                                     dataProvider: IDiscussionBoardAdapterDataProvider,
                                     requestManager: RequestManager) {
        val list = view.recyclerView
        val adapter = provideAdapter(listener, dataProvider, requestManager, bluePrint, HtmlParser())
        val adapterWrapper = DiscussionBoardAdapterWrapper(adapter)
        recyclerView = list
        wrapper = adapterWrapper
        this.dataProvider = dataProvider

        list.layoutManager = LinearLayoutManager(list.context).apply { stackFromEnd = true }

        provideItemDecorators(list.context, decorations)
        decorations.forEach { list.addItemDecoration(it) }

        provideScrollListeners(adapter, scrollListeners)
        scrollListeners.add(DataHoleScrollListener(adapter))
        if (showsLift(view)) {
            scrollListeners.add(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    updateLift(view)
                }
            })
            view.topLiftView?.root?.setOnClickListener { scrollToUnread(true) }
            view.bottomLiftView?.root?.setOnClickListener { scrollToUnread(false) }
        }
        scrollListeners.forEach { list.addOnScrollListener(it) }

        adapter.setOnDataLoadedListener {
            scrollToPendingMessage()
            if (showsLift(view)) {
                updateLift(view)
            }
        }
        hideLift(view)

        list.adapter = adapterWrapper
    }

    override fun clearAll(view: IStreamView) {
        val list = recyclerView ?: return
        decorations.forEach { list.removeItemDecoration(it) }
        decorations.clear()
        scrollListeners.forEach { list.removeOnScrollListener(it) }
        scrollListeners.clear()
        wrapper?.discussionBoardAdapter?.setOnDataLoadedListener(null)
        list.adapter = null
        hideLift(view)
        recyclerView = null
        wrapper = null
        dataProvider = null
        pendingTopMessage = null
    }

    override fun restoreState(state: StreamViewState?, view: IStreamView) {
        if (state == null || state.topFullyVisibleMessageId == null || state.streamFeedType != currentFeedType()) {
            return
        }
        pendingTopMessage = state.topFullyVisibleMessageId
        scrollToPendingMessage()
    }

    override fun saveState(): StreamViewState {
        val streamId = dataProvider?.synergyStream?.idLong ?: bluePrint.streamId?.toLongOrNull() ?: 0L
        val state = StreamViewState(streamId, currentFeedType())
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
        val adapter = wrapper?.discussionBoardAdapter
        if (layoutManager != null && adapter != null) {
            val position = layoutManager.findFirstCompletelyVisibleItemPosition()
            if (position >= 0 && position < adapter.itemCount) {
                state.setAdapterTopFullyVisiblePosition(adapter.getMessageAt(position).convertedDateCreationInMillis.toString())
            }
        }
        return state
    }

    private fun currentFeedType(): SynergyStream.StreamFeedType =
        dataProvider?.synergyStream?.streamFeedType ?: bluePrint.type ?: SynergyStream.StreamFeedType.CHAT

    private fun scrollToPendingMessage() {
        val target = pendingTopMessage ?: return
        val adapter = wrapper?.discussionBoardAdapter ?: return
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        val index = adapter.messages.indexOfFirst { it.convertedDateCreationInMillis.toString() == target }
        if (index >= 0) {
            layoutManager.scrollToPositionWithOffset(wrapper!!.realViewPosition(index), 0)
            pendingTopMessage = null
        }
    }

    private fun showsLift(view: IStreamView) = hasLift() && !bluePrint.isWidget &&
            view.topLiftView != null && view.bottomLiftView != null

    private fun hideLift(view: IStreamView) {
        view.topLiftView?.root?.visibility = View.GONE
        view.bottomLiftView?.root?.visibility = View.GONE
    }

    private fun updateLift(view: IStreamView) {
        val adapter = wrapper?.discussionBoardAdapter ?: return
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        val messages = adapter.messages
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        val unreadAbove = if (first == RecyclerView.NO_POSITION) 0 else messages.take(first).count { !it.isRead }
        val unreadBelow = if (last == RecyclerView.NO_POSITION) 0 else messages.drop(last + 1).count { !it.isRead }
        view.topLiftView?.let {
            it.unreadText = unreadAbove.toString()
            it.root.visibility = if (unreadAbove > 0) View.VISIBLE else View.GONE
        }
        view.bottomLiftView?.let {
            it.unreadText = unreadBelow.toString()
            it.root.visibility = if (unreadBelow > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Up: the oldest unread message above the screen; down: the newest message.
     */
    private fun scrollToUnread(top: Boolean) {
        val adapter = wrapper?.discussionBoardAdapter ?: return
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        val messages = adapter.messages
        val index = if (top) messages.indexOfFirst { !it.isRead } else messages.size - 1
        if (index >= 0) {
            layoutManager.scrollToPositionWithOffset(wrapper!!.realViewPosition(index), 0)
        }
    }
}
