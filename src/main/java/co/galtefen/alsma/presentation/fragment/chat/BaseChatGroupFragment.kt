/*
 * The subclass supplies the layout, the search bar and the search configuration. onViewCreated
 * builds the stream data provider, the adapter and the search bar, then subscribes two Rx streams
 * that keep the adapter in sync. Chat provider updates and SDK chat group changes both insert,
 * update or remove streams in the adapter. EventBus events for reconnection, contacts and invites
 * arrive only between onStart and onStop. filterText and queryNetworkId must be set before the
 * view is created, because they are handed to the data provider only there.
 */
package co.galtefen.alsma.presentation.fragment.chat

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.galtefen.R
import co.galtefen.alsma.core.App
import co.galtefen.alsma.data.AlsmSDK
import co.galtefen.alsma.data.SessionManager
import co.galtefen.alsma.data.data_providers.chat.IChatDataProvider
import co.galtefen.alsma.data.data_providers.chat.Operation
import co.galtefen.alsma.data.model.change.ChatGroupChange
import co.galtefen.alsma.data.model.filter.ChatNetworkFilterParameter
import co.galtefen.alsma.data.model.filter.IFilterParameter
import co.galtefen.alsma.data.models.chat.SynergyStream
import co.galtefen.alsma.data.models.device.ConnectionChange
import co.galtefen.alsma.presentation.ScreenComponent
import co.galtefen.alsma.presentation.adapter.scroll_listener.ReachEndListListener
import co.galtefen.alsma.presentation.adapter.streams.IStreamsDataProvider
import co.galtefen.alsma.presentation.adapter.streams.SynergyStreamsAdapter
import co.galtefen.alsma.presentation.adapter.streams.data.IStreamDataProviderCallbacks
import co.galtefen.alsma.presentation.adapter.streams.data.StreamDataProvider
import co.galtefen.alsma.presentation.error.ErrorHandler
import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration
import co.galtefen.alsma.presentation.fragment.support.SupportFragment
import co.galtefen.alsma.presentation.fragment.chat.event.ChatAcceptInvite
import co.galtefen.alsma.presentation.fragment.chat.event.ChatInviteEvent
import co.galtefen.alsma.presentation.fragment.chat.event.ContactActionEvent
import co.galtefen.alsma.presentation.resources.SR
import co.galtefen.alsma.presentation.router.IExplorableContainer
import co.galtefen.alsma.presentation.view.Item.ItemActionType
import co.galtefen.alsma.utils.NetworkUtil
import co.galtefen.databinding.LayoutSearchViewLayoutManagerBinding

import com.bumptech.glide.Glide

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

/**
 * A list of chat streams with a search bar: the subclass gives the layout (with a group_list and
 * an empty_label), the search bar and the search settings. Streams saved or removed anywhere in
 * the app reach the list through the chat provider's stream updates.
 */
abstract class BaseChatGroupFragment : SupportFragment<IExplorableContainer>(),
    SynergyStreamsAdapter.IStreamsListCallbacks,
    IStreamDataProviderCallbacks {

    /**
     * Both come from the screen component in onSetupWithComponent. When the chat provider is null,
     * no stream updates are subscribed.
     */
    var chatDataProvider: IChatDataProvider? = null
    var errorHandler: ErrorHandler? = null

    /**
     * Both are created in onViewCreated, which runs before onStart registers for events, so the
     * event handlers can use them.
     */
    lateinit var dataProvider: IStreamsDataProvider
    lateinit var streamsAdapter: SynergyStreamsAdapter

    /**
     * This manager outlives each view: onDetach runs in onDestroyView, and initView runs again for
     * the next view.
     */
    val searchViewLayoutManager = ChatSearchLayoutManager()

    /**
     * The network filters shown above the list, in the order of the filter views.
     */
    var loadedNetworkFilters: List<IFilterParameter> = emptyList()
    /**
     * Both are passed to the data provider when the view is created.
     */
    var filterText: String? = null
    var queryNetworkId: String? = null
    /**
     * A pending delayed search, unsubscribed and cleared in onDestroyView.
     */
    var searchDelaySubscription: Subscription? = null

    private var emptyLabel: View? = null

    abstract fun provideSearchBar(): LayoutSearchViewLayoutManagerBinding

    abstract fun provideSearchViewConfiguration(): SearchViewConfiguration

    /**
     * Refreshes the list after a contact or an invite changed.
     */
    abstract fun update()

    /**
     * The default provider gets the chat provider and error handler, which stay null until
     * onSetupWithComponent has run.
     */
    open fun provideStreamDataProvider(): IStreamsDataProvider {
        return StreamDataProvider(chatDataProvider, errorHandler, this)
    }

    /**
     * Reads dataProvider, so it must run after provideStreamDataProvider, as it does in
     * onViewCreated.
     */
    open fun provideAdapter(): SynergyStreamsAdapter {
        return SynergyStreamsAdapter(dataProvider, this, Glide.with(this))
    }

    override fun onSetupWithComponent(screenComponent: ScreenComponent) {
        super.onSetupWithComponent(screenComponent)
        chatDataProvider = screenComponent.provideChatDataProvider()
        errorHandler = screenComponent.errorHandler
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The provider is created first because the adapter built below reads it.
        dataProvider = provideStreamDataProvider()
        dataProvider.setFilterText(filterText)
        dataProvider.setQueryNetworkId(queryNetworkId)
        streamsAdapter = provideAdapter()

        emptyLabel = view.findViewById(R.id.empty_label)
        // Throws if the subclass layout has no group_list.
        val list = view.findViewById<RecyclerView>(R.id.group_list)!!
        list.layoutManager = LinearLayoutManager(view.context)
        // Tells the adapter when scrolling reaches the end of the list.
        list.addOnScrollListener(ReachEndListListener(streamsAdapter))
        list.adapter = streamsAdapter

        val configuration = provideSearchViewConfiguration()
        configuration.eventsListener = ChatGroupSearchListener(this)
        searchViewLayoutManager.initView(configuration, provideSearchBar())
        // When no filter's valueId equals queryNetworkId, no filter is made current here.
        if (configuration.isHasPredefinedFilters) {
            loadedNetworkFilters = networkFilters()
            searchViewLayoutManager.setPredefinedFilters(loadedNetworkFilters)
            loadedNetworkFilters.firstOrNull { it.valueId == queryNetworkId }
                ?.let { searchViewLayoutManager.setCurrentFilterParameter(it) }
        }
        searchViewLayoutManager.onAttached()

        // Updates come as an operation with a list of streams. Empty batches are dropped, and any
        // operation other than ADD_UPDATE removes the streams.
        chatDataProvider?.let { provider ->
            addSubscription(provider.streamUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(StreamsNotEmptyFilter)
                .subscribe({ pair ->
                    if (pair.first == Operation.ADD_UPDATE) {
                        streamsAdapter.insertOrUpdate(pair.second)
                    } else {
                        streamsAdapter.removeStreams(pair.second)
                    }
                }, { StreamErrorLogger(it) }))
        }

        // On the SDK-wide change channel only ChatGroupChange passes. Each change becomes a
        // one-item list for the adapter.
        addSubscription(AlsmSDK.getInstance().dataChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it is ChatGroupChange }
            .map { it as ChatGroupChange }
            .subscribe({ change ->
                if (change.isDelete) {
                    streamsAdapter.removeStreams(listOf(change.group))
                } else {
                    streamsAdapter.insertOrUpdate(listOf(change.group))
                }
            }, ChangesChannelErrorLogger))
    }

    /**
     * "All streams" and the network the user is in.
     */
    private fun networkFilters(): List<IFilterParameter> {
        // The first entry is always "All streams", built with a null network id. The second is the
        // current network, or the default one when none is current, so the result has two entries
        // when a network is known and one otherwise.
        val filters = mutableListOf<IFilterParameter>(
            ChatNetworkFilterParameter(null, App.getString(requireContext(), SR.all_streams).toString()))
        val network = SessionManager.getCurrentNetwork() ?: SessionManager.getDefaultNetwork()
        if (network != null) {
            filters.add(ChatNetworkFilterParameter(network.networkId, network.networkName))
        }
        return filters
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so events sent while the fragment is stopped are missed
        // and not replayed.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        // The search bar is detached and any pending search cancelled before the view is torn
        // down.
        searchViewLayoutManager.onDetach()
        searchDelaySubscription?.unsubscribe()
        searchDelaySubscription = null
        super.onDestroyView()
    }

    /**
     * After the network comes back the streams changed since the newest one shown are fetched;
     * they reach the list through the stream updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onInternetConnectionChanged(connectionChange: ConnectionChange) {
        // Skips when still offline or when the adapter has not been built yet.
        if (!NetworkUtil.isConnected(context) || !this::streamsAdapter.isInitialized) {
            return
        }
        // The newest updatedTime among the shown streams, or null for an empty list, which is
        // passed on as is.
        val newest = streamsAdapter.streams.maxOfOrNull { it.updatedTime }
        // EmptyStreamsAction takes the results without using them here, and errors are only
        // logged.
        addSubscription(dataProvider.provideDiffSinceTime(newest)
            .subscribe(EmptyStreamsAction, { ThrowableLogger(it) }))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContactAction(event: ContactActionEvent) {
        update()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAcceptInvite(event: ChatAcceptInvite) {
        update()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInvite(event: ChatInviteEvent) {
        // The invited stream is added or refreshed directly, without reloading the list.
        streamsAdapter.insertOrUpdate(listOf(event.data))
    }

    /**
     * Does nothing by default; subclasses override it to handle item actions.
     */
    open fun onAction(position: Int, itemActionType: ItemActionType, tag: Any) {
    }

    fun showChatGroupScreen(stream: SynergyStream) {
        // Does nothing without a router or an explorable router.
        router?.explorableRouter?.showChatGroupScreen(stream, null)
    }

    override fun onStreamSelected(synergyStream: SynergyStream) {
        showChatGroupScreen(synergyStream)
    }

    override fun onHeaderSelected(synergyStreams: List<SynergyStream>) {
        // The selected streams are not passed on to the new contacts screen.
        router?.explorableRouter?.showScreen(NewContactsChatFragment())
    }

    override fun onStreamLongClick(synergyStream: SynergyStream) {
        // The position is the stream's index in the adapter, or -1 if the stream is no longer
        // there.
        onAction(streamsAdapter.streams.indexOf(synergyStream), ItemActionType.ON_ITEM_LONG_CLICK, synergyStream)
    }

    override fun onDataUpdated() {
        cancelProgress()
        // The empty label shows only when the adapter has no streams after an update.
        emptyLabel?.visibility = if (streamsAdapter.isEmpty) View.VISIBLE else View.GONE
    }

    override fun onStartDataLoad() {
        // Progress shows only when the list is empty, so refreshing a list that already has items
        // stays quiet.
        if (streamsAdapter.isEmpty) {
            showProgress()
        }
    }

    override fun onDataLoaded() {
        cancelProgress()
    }

    override fun onNewContacts() {
    }
}
