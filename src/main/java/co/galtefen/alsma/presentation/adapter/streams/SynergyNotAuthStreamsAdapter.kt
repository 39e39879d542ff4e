/*
 * Streams adapter for the not-authorised list, without a header, that loads through
 * NotAuthStreamListTransformer. onData merges incoming holders into mData and keeps only NOT_AUTH
 * streams. It orders them newest first with one entry per id, then passes the old and new lists to
 * updateData and notifies the callbacks.
 */
package co.galtefen.alsma.presentation.adapter.streams

import co.galtefen.alsma.data.models.chat.SynergyStream
import co.galtefen.alsma.presentation.adapter.streams.data.IStreamsListDataHolder
import co.galtefen.alsma.presentation.adapter.streams.data.StreamItemData

import com.bumptech.glide.RequestManager

class SynergyNotAuthStreamsAdapter(
  dataProvider: IStreamsDataProvider,
  callback: SynergyStreamsAdapter.IStreamsListCallbacks,
  requestManager: RequestManager
) : SynergyStreamsAdapter(
  dataProvider,
  callback,
  requestManager
) {

  override fun provideLoadDelegate(dataProvider: IStreamsDataProvider): StreamsLoadDelegate {
    return StreamsLoadDelegate(this,
      dataProvider, NotAuthStreamListTransformer() as StreamListDataTransformer
    )
  }

  override fun hasHeader() = false

  override fun onData(
    synergyStreams: List<IStreamsListDataHolder<*>>,
    isFirstLoad: Boolean,
    forceUpdate: Boolean
  ) {
    // Snapshot taken before any mutation so updateData can compare the old contents with the new
    // ones.
    val oldData = ArrayList(mData!!)

    if (isFirstLoad)
      mData?.clear()

    val newData = ArrayList<IStreamsListDataHolder<*>>()

    synergyStreams.forEach {
      if (it is StreamItemData)
        newData.add(it)
    }

    // existing items with the same stream id are replaced by the incoming ones
    mData?.removeAll { exist ->
      newData.any { new ->
        ((new as StreamItemData).data.idLong == (exist as StreamItemData).data.idLong) }
    }

    mData?.addAll(synergyStreams)

    // Drops every item whose status is not NOT_AUTH, including the ones just added.
    mData?.removeAll{
      ((it as StreamItemData).data.notAuthStatus != SynergyStream.NotAuthStatus.NOT_AUTH)
    }

    // newest first, one entry per id
    mData = mData
      ?.sortedWith(kotlin.Comparator { holder1, holder2 ->
        (-1) * (holder1 as StreamItemData).data.updatedTime.compareTo((holder2 as StreamItemData).data.updatedTime)
      })
      ?.distinctBy { it.getId() }
      ?.toMutableList()

    // Resets _streamsCache now that mData has changed.
    _streamsCache = null
    updateData(oldData, mData!!)

    mCallbacks.onDataUpdated()
  }

  override fun insertOrUpdate(streams: List<SynergyStream>) {
    // Treated as a merge rather than a first load, so current items stay unless replaced by id or
    // filtered out.
    onData(streams.map { StreamItemData(it) }, false, false)
  }
}
