/*
 * Replaces a group's stored messages with the first non-empty batch by deleting and then saving;
 * later batches are ignored until reset is called.
 */
package co.galtefen.alsma.data.data_providers.chat

import co.galtefen.alsma.data.models.chat.SynergyChatMessage

internal class MessagesSnapshotCacheStrategy : ChatMessagesCacheStrategy {

    private var isHandled: Boolean = false

    override fun handle(data: List<SynergyChatMessage>, localData: ChatLocalDataSource) {
        if (data.isNotEmpty() && !isHandled) {
            val groupId = data.first().groupId
            // Deleting before saving leaves only this batch stored, so the cache holds a single
            // snapshot.
            localData.deleteMessagesForStream(groupId, false)
            localData.saveMessages(groupId).accept(data)

            isHandled = true
        }
    }

    /**
     * Method for resetting [MessagesSnapshotCacheStrategy] instance.
     * */
    fun reset() {
        isHandled = false
    }
}
