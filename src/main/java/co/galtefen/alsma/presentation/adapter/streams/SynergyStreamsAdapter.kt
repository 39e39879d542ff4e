/*
 * A RecyclerView adapter that shows a list of streams, optionally led by one header row that
 * groups every stream whose status is NOT_AUTH. Data comes in from the load delegate through
 * onData, or from insertOrUpdate. onData merges the header, drops stream items whose ids come
 * again, appends the new items, sorts the list with the newest-first comparator and recomputes
 * hasHeader. It then sends DiffUtil changes, or a full refresh, to the view. mData, hasHeader and
 * _streamsCache are shared state and must be kept consistent after every change. Index helpers
 * shift positions by one while a header is present.
 */
package co.galtefen.alsma.presentation.adapter.streams

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import co.galtefen.alsma.data.models.chat.SynergyStream
import co.galtefen.alsma.presentation.adapter.ILoadDelegateCallback
import co.galtefen.alsma.presentation.adapter.ILoadMore
import co.galtefen.alsma.presentation.adapter.streams.data.IStreamsListDataHolder
import co.galtefen.alsma.presentation.adapter.streams.data.NoAuthHeaderData
import co.galtefen.alsma.presentation.adapter.streams.data.StreamItemData
import co.galtefen.alsma.presentation.adapter.streams.view_holders.SynergyStreamViewHolder
import co.galtefen.alsma.presentation.view.Item.ItemViewType
import co.galtefen.alsma.utils.CollectionsUtil
import com.bumptech.glide.RequestManager
import timber.log.Timber

open class SynergyStreamsAdapter(dataProvider: IStreamsDataProvider,
                                 protected val mCallbacks: IStreamsListCallbacks,
                                 private val mRequestManager: RequestManager)

    : RecyclerView.Adapter<SynergyStreamViewHolder<IStreamsListDataHolder<*>>>(),
      ILoadDelegateCallback<List<IStreamsListDataHolder<*>>>,
      ILoadMore,
      SynergyStreamViewHolder.IStreamInteractionListener,
      SynergyStreamViewHolder.IStreamHeaderInteractionListener {

    /**
     * Receives clicks turned from adapter positions into stream objects, plus a notice at the end
     * of every onData pass.
     */
    interface IStreamsListCallbacks {
        fun onStreamSelected(synergyStream: SynergyStream)
        fun onHeaderSelected(synergyStreams: List<SynergyStream>)
        fun onStreamLongClick(synergyStream: SynergyStream)
        fun onDataUpdated()
    }

    /**
     * Built through the overridable provideLoadDelegate, so a subclass can supply a different
     * delegate.
     */
    private val mLoadDelegate = provideLoadDelegate(dataProvider)
    /**
     * Should use getStreams() for access to data of list.
     */
    protected var mData: MutableList<IStreamsListDataHolder<*>>? = mutableListOf()

    val isEmpty: Boolean get() = itemCount == 0

    protected var _streamsCache: List<SynergyStream>? = null
    /**
     * Filtered lazily from mData, skipping the header. Paths that add or remove holders reset
     * _streamsCache to null so it is rebuilt on the next read.
     */
    val streams: List<SynergyStream>
        get() {
            if (_streamsCache == null) {
                _streamsCache = mData!!.filterIsInstance<StreamItemData>().map { it.data }
            }
            return _streamsCache!!
        }

    private var hasHeader = false

    /**
     * Counts stream rows by leaving out the header row; for example, a header plus 3 streams gives
     * 4 items and a streamsCount of 3.
     */
    private val streamsCount: Int get() {
        return if (CollectionsUtil.isEmpty(mData)) {
            0
        } else if (hasHeader()) {
            mData!!.size - 1
        } else {
            mData!!.size
        }
    }

    /**
     * Counts the streams grouped inside the header, not rows; the cast relies on the header
     * sitting at index 0.
     */
    private val headerCount: Int
        get() = if (hasHeader()) {
                    (mData!![0] as NoAuthHeaderData).data.size
                } else {
                    0
                }

    internal open fun provideLoadDelegate(dataProvider: IStreamsDataProvider): StreamsLoadDelegate {
        return StreamsLoadDelegate(this, dataProvider)
    }

    /**
     * loadMore passes false and forceLoad/reloadAll pass true as the delegate's loadData flag.
     */
    override fun loadMore() = mLoadDelegate.loadData(false)
    fun cancelSearch() = mLoadDelegate.cancel()
    fun forceLoad() = mLoadDelegate.loadData(true)
    fun loadNotAuth() = mLoadDelegate.loadNotAuthStreams()

    fun reloadAll() = mLoadDelegate.loadData(true)

    fun clear() {
        mData?.clear()
        _streamsCache = null
        hasHeader = false
        notifyDataSetChanged()
    }

    /**
     * The first page is requested as soon as the adapter is attached, so callers need no separate
     * initial load.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        loadMore()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SynergyStreamViewHolder<IStreamsListDataHolder<*>> {
        // viewType is an ItemViewType ordinal produced by getItemViewType, so it is mapped back
        // through values().
        return if (ItemViewType.values()[viewType] == ItemViewType.GROUP_HEADER_ITEM) {
            SynergyStreamViewHolder.newNewSynergyStreamsContainer(parent.context, this)
        } else {
            SynergyStreamViewHolder.newDefaultSynergyStream(parent.context, this)
        }
    }

    override fun onBindViewHolder(holder: SynergyStreamViewHolder<IStreamsListDataHolder<*>>, position: Int) {
        holder.bind(getItemAt(position), mRequestManager)
    }

    private fun getItemAt(position: Int): IStreamsListDataHolder<*> {
        return mData!![position]
    }

    /**
     * Only position 0 can be the header row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && hasHeader()) {
            ItemViewType.GROUP_HEADER_ITEM.ordinal
        } else {
            ItemViewType.CHAT_GROUP_ITEM.ordinal
        }
    }

    override fun getItemCount(): Int = mData!!.size

    fun addItem(synergyStream: SynergyStream) {
        insertOrUpdate(listOf(synergyStream))
    }

    override fun onData(synergyStreams: List<IStreamsListDataHolder<*>>, isFirstLoad: Boolean) {
        onData(synergyStreams, isFirstLoad, forceUpdate = false)
    }

    protected open fun onData(synergyStreams: List<IStreamsListDataHolder<*>>,
                              isFirstLoad: Boolean,
                              forceUpdate: Boolean) {

        // Snapshot taken before any change so DiffUtil can compare the old and new lists.
        val oldData = mData!!.toMutableList()

        // A first load discards everything, header included, so the header is rebuilt from the
        // incoming data alone.
        if (isFirstLoad) {
            mData?.clear()
            hasHeader = false
        }

        // Only the first incoming header is used. It is merged into an existing header, keeping
        // that header's unreadCount, or inserted at index 0 with an unreadCount of 0.
        val newNoAuthHeaderData = synergyStreams.firstOrNull { it is NoAuthHeaderData } as NoAuthHeaderData?
        if (newNoAuthHeaderData != null) {
            if (hasHeader()) {
                val mDataHeaderData = (mData!![0] as NoAuthHeaderData)
                val newData = mDataHeaderData.merge(newNoAuthHeaderData.data)
                mData?.set(0, NoAuthHeaderData(newData.toMutableList(), mDataHeaderData.unreadCount))
            } else {
                mData!!.add(0, NoAuthHeaderData(newNoAuthHeaderData.data.toMutableList(), 0))
            }
        }

        _streamsCache = null

        val newStreamsData = synergyStreams.filterIsInstance<StreamItemData>()

        // Drop old stream items that come again; refresh matching headers in place
        for (i in mData!!.size -1 downTo 0) {
            val oldHolder = mData!![i]

            for (position in synergyStreams.indices) {
                val newHolder = synergyStreams[position]

                if(newHolder is StreamItemData && oldHolder is StreamItemData) {
                    if(newHolder.id == oldHolder.id) {
                        // The inner scan stops once the old item is removed. Walking i downward
                        // keeps the unvisited lower indices valid after each removal.
                        mData!!.removeAt(i)
                        break
                    }
                }else if (newHolder is NoAuthHeaderData && oldHolder is NoAuthHeaderData) {
                    if(newHolder.id == oldHolder.id) {
                        oldHolder.update(newHolder.data)
                    }
                }
            }
        }


        // Replaced items are appended as fresh holders, and the full sort then places them by the
        // comparator.
        mData!!.addAll(newStreamsData)
        mData = mData!!.sortedWith(SynergyStreamsAdapterNewestFirstComparator).toMutableList()

        // hasHeader is derived from content, so it reflects whether a header survived the merge.
        hasHeader = mData!!.any { it is NoAuthHeaderData }

        // forceUpdate skips diffing and redraws every row.
        if (forceUpdate) {
            notifyDataSetChanged()
        } else {
            updateData(oldData, mData!!)
        }

        mCallbacks.onDataUpdated()
    }

    /**
     * Looks in the stream items and inside the header's list. At the first holder holding the id
     * it runs action, if one is given, and refreshes that row: the header row for a grouped
     * stream. It returns true then, or false if no holder matches.
     */
    fun update(synergyStreamId: String, action: ((SynergyStream) -> Unit)?): Boolean {
        mData!!.forEachIndexed { index, streamsListDataHolder ->
            val streamFromHolder = when (streamsListDataHolder) {
                is StreamItemData -> streamsListDataHolder.data.takeIf { it.id == synergyStreamId }
                is NoAuthHeaderData -> streamsListDataHolder.data.firstOrNull { it.id == synergyStreamId }
                else -> null
            }

            streamFromHolder?.let {
                action?.invoke(it)
                notifyItemChanged(index)
                return true
            }
        }

        return false
    }

    open fun insertOrUpdate(streams: List<SynergyStream>) {
        val synergyStreams = ArrayList<IStreamsListDataHolder<*>>(streams.size)

        // For example, 2 NOT_AUTH streams and 3 others become one header holding 2 streams plus 3
        // stream items, merged as a non-first load.
        val (noAuthStreams, authStreams) = streams.partition { it.notAuthStatus == SynergyStream.NotAuthStatus.NOT_AUTH}

        if(noAuthStreams.any()) {
            synergyStreams.add(NoAuthHeaderData(noAuthStreams.toMutableList(), 0))
        }

        for (synergyStream in authStreams) {
            synergyStreams.add(StreamItemData(synergyStream))
        }

        onData(synergyStreams, isFirstLoad = false, forceUpdate = false)
    }

    /**
     * Streams are matched by idLong. Header entries are filtered, and the header row is dropped
     * once it has no entries left.
     */
    fun removeStreams(streams: List<SynergyStream>) {
        if (mData == null) return

        val oldData = mData!!.toMutableList()

        // Iterates the snapshot's indices downward so that removing mData[i] does not shift rows
        // not yet visited.
        for (i in oldData.indices.reversed()) {
            val holder = mData!![i]
            if(holder is StreamItemData) {
                if (streams.any { holder.data.idLong == it.idLong}) {
                    mData!!.removeAt(i)
                }
            }
            if (holder is NoAuthHeaderData) {
                val itemsTemp = holder.data.toMutableList()
                for(j in itemsTemp.indices.reversed()) {
                    for(newStream in streams) {
                        if (itemsTemp[j].idLong == newStream.idLong) {
                            itemsTemp.removeAt(j)
                            break
                        }
                    }
                }
                if(itemsTemp.isEmpty()) {
                    mData!!.removeAt(i)
                    hasHeader = false
                }else {
                    mData!![i] = NoAuthHeaderData(itemsTemp, holder.unreadCount)
                    hasHeader = true
                }
            }
        }

        _streamsCache = null
        updateData(oldData, mData!!)
    }

    override fun onStreamClick(position: Int) {
        // position is an adapter position that includes the header, and the cast expects a stream
        // row there.
        mCallbacks.onStreamSelected(getDataItem(position).data as SynergyStream)
    }

    override fun onStreamLongClick(position: Int) {
        mCallbacks.onStreamLongClick(getDataItem(position).data as SynergyStream)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onHeaderClick() {
        // The header's data is its list of grouped streams, passed on whole.
        mCallbacks.onHeaderSelected(getDataItem(0).data as List<SynergyStream>)
    }



    private fun getDataItem(pos: Int): IStreamsListDataHolder<*> {
        return mData!![pos]
    }

    /**
     * Positions here count stream items only; with a header the index is shifted forward by one to
     * skip it, e.g. position 0 maps to mData[1].
     */
    fun getItem(position: Int): SynergyStream {
        // For example, with a header present, position 0 reads mData[1].
        return (mData!![if (hasHeader()) position + 1 else position].data) as SynergyStream
    }


    /**
     * index counts stream items only; with a header, index 2 removes mData[3] and notifies adapter
     * position 3.
     */
    fun removeStreamItemAt(index: Int) {
        var index = index
        if (hasHeader()) index += 1
        mData!!.removeAt(index)
        _streamsCache = null
        notifyItemRemoved(index)
        hasHeader = mData!!.any { it is NoAuthHeaderData }

    }

    fun updateStreamItemAt(index: Int, synergyStream: SynergyStream) {
        var index = index
        if (hasHeader()) index += 1
        // After the shift, index must name a stream item for this cast to hold. The holder is
        // updated in place and the row refreshed.
        val holders = getDataItem(index) as StreamItemData
        holders.update(synergyStream)

        mData!![index] = holders
        notifyItemChanged(index)
        hasHeader = mData!!.any { it is NoAuthHeaderData }
    }

    /**
     * Applies the same header shift as removeStreamItemAt before notifying.
     */
    fun notifyStreamItemChanged(index: Int) {
        var position = index
        if (hasHeader()) position += 1
        notifyItemChanged(position)
    }

    override fun onError(e: Throwable) {
        Timber.e(e)
    }

    /**
     * Open so subclasses can change header detection, which every header-dependent path reads.
     */
    protected open fun hasHeader(): Boolean = hasHeader

    /**
     * Computes the diff on the calling thread with StreamsCallback and dispatches the resulting
     * inserts, removes and moves to this adapter.
     */
    protected fun updateData(oldData: List<IStreamsListDataHolder<*>>,
                             newData: List<IStreamsListDataHolder<*>>) {
        val callback = StreamsCallback(oldData, newData)
        val result = DiffUtil.calculateDiff(callback)
        result.dispatchUpdatesTo(this)
    }
}
