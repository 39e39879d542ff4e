/*
 * Buffers chat messages that arrive over the socket, sorted by sequence id. Whenever the buffer
 * forms an unbroken run of ids, it saves the newest message's sequence id and actual time through
 * the chat data provider's updateLastTimeOnline. onResume reloads the stored last-online record
 * and empties the buffer, so any gap seen before a resume is dropped. Once the buffer reaches 50
 * messages after a successful save, it is trimmed to the newest 5.
 */
package co.galtefen.alsma.presentation.fragment.chat.delegates

import co.galtefen.alsma.data.data_providers.chat.IChatDataProvider
import co.galtefen.alsma.data.models.chat.LastTimeOnline
import co.galtefen.alsma.data.models.chat.SynergyChatMessage
import co.galtefen.alsma.data.socket.SocketMessageType
import co.galtefen.alsma.data.socket.SocketResponse
import co.galtefen.alsma.presentation.adapter.chat.DiscussionBoardAdapter

import java.util.TreeSet

class ChatActualTimeDelegate(val chatDataProvider: IChatDataProvider) {
    private companion object {
        private const val NONE = -1
        private const val MINIMUM_STACK_SIZE = 5
        private const val MINIMUM_OPTIMIZATION_STACK_SIZE = 50
    }

    var adapter: DiscussionBoardAdapter? = null

    /**
     * Throws if a message has no sequenceId. Two messages with the same id compare equal, so the
     * TreeSet keeps only the first one added and drops the duplicate.
     */
    private val comparator = Comparator<SynergyChatMessage> { o1, o2 ->
        val first = o1.sequenceId!!
        val second = o2.sequenceId!!
        when {
            first < second -> -1
            first == second -> 0
            else -> 1
        }
    }

    val messages = TreeSet(comparator)
    private var lastTimeOnlineInfo: LastTimeOnline? = chatDataProvider.lastTimeOnlineInfo

    fun onResume() {
        lastTimeOnlineInfo = chatDataProvider.lastTimeOnlineInfo
        messages.clear()
    }

    fun onSocketMessageReceived(socketMessage: SocketResponse) {
        if (socketMessage.event == SocketMessageType.CHAT_MESSAGE &&
                socketMessage.data is SynergyChatMessage) {
            val item = socketMessage.data as SynergyChatMessage

            messages.add(item)

            // A save needs at least two buffered messages and no gap. For example, with a stored
            // lastSeqId of 10, buffered ids 11 and 12 save 12, while 11 and 13 stop at index 1 and
            // save nothing.
            if (checkForSequenceBreach() == NONE && messages.size > 1) {
                val lastMessage = messages.last()
                saveActualDt(lastMessage)

                if (messages.size >= MINIMUM_OPTIMIZATION_STACK_SIZE) {
                    optimizeStackSize()
                }
            }
        }
    }

    private fun optimizeStackSize() {
        // With 50 buffered messages this collects the 45 lowest ids and keeps the 5 newest.
        // Removal happens after the loop because removing from a TreeSet while iterating over it
        // throws ConcurrentModificationException.
        val elementsToRemove = messages.size - MINIMUM_STACK_SIZE
        val list = ArrayList<SynergyChatMessage>(elementsToRemove)
        var i = 0
        for (m in messages) {
            if (i >= elementsToRemove) {
                break
            }

            list.add(m)

            ++i
        }

        list.forEach { messages.remove(it) }
    }

    private fun saveActualDt(message: SynergyChatMessage) {
        // Writes back the record's other fields unchanged and replaces only the sequence id and
        // the actual time. Nothing is saved when no last-online record was loaded.
        lastTimeOnlineInfo?.let {
            chatDataProvider.updateLastTimeOnline(it, it.lastActualDt, message.sequenceId,
                    lastTimeOnlineInfo?.lastTimeOnline, lastTimeOnlineInfo?.lastTimeOffline,
                    lastTimeOnlineInfo?.lastActualDtForUsers, message.actualDt?.time)
        }
    }

    private fun checkForSequenceBreach(): Int {
        val size = messages.size
        // The check starts from the stored sequence id, or from the first buffered id when none is
        // stored. It returns the index of the first message whose id is more than one above the id
        // before it.
        var lastSeq: Long? = lastTimeOnlineInfo?.lastSeqId
        if (size == 1) {
            return NONE
        }

        for (i in 0 until size) {
            val m = messages.elementAt(i)

            if (lastSeq == null) {
                lastSeq = m.sequenceId
            } else if (m.sequenceId!! - lastSeq > 1) {
                return i
            } else {
                lastSeq = m.sequenceId
            }
        }

        return NONE
    }
}
