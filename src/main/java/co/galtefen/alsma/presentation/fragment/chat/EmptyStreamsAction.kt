/*
 * No-op Action1 for stream list results; subscribing with it discards every emitted list, null
 * included.
 */
package co.galtefen.alsma.presentation.fragment.chat

import co.galtefen.alsma.data.models.chat.SynergyStream
import rx.functions.Action1

object EmptyStreamsAction : Action1<List<SynergyStream>> {
    override fun call(t: List<SynergyStream>?) {

    }
}
