/*
 * Converts streams for the not-authorised list. Streams whose notAuthStatus is NORMAL are dropped,
 * and each remaining one is wrapped in StreamItemData and appended to the given holder list in
 * place.
 */
package co.galtefen.alsma.presentation.adapter.streams

import co.galtefen.alsma.data.models.chat.SynergyStream
import co.galtefen.alsma.presentation.adapter.streams.data.IStreamsListDataHolder
import co.galtefen.alsma.presentation.adapter.streams.data.StreamItemData

internal class NotAuthStreamListTransformer : StreamListDataTransformer() {

  override fun transform(
    synergyStreams: List<SynergyStream>,
    iStreamsListDataHolders: MutableList<IStreamsListDataHolder<Any>>
  ) {

    synergyStreams.filter {
      it.notAuthStatus != SynergyStream.NotAuthStatus.NORMAL
    }.map {
      StreamItemData(it)
    }.forEach {
      iStreamsListDataHolders.add(it as IStreamsListDataHolder<Any>)
    }
  }
}
