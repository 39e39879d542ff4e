/*
 * Saves every non-empty batch of chat messages for its group, keeping no state between calls.
 */
package co.galtefen.alsma.data.data_providers.chat

import co.galtefen.alsma.data.models.chat.SynergyChatMessage

internal class MessagesDefaultCacheStrategy : ChatMessagesCacheStrategy {

    override fun handle(data: List<SynergyChatMessage>, localData: ChatLocalDataSource) {
        if (data.isNotEmpty()) {
            // The first message's group ID is used for the whole batch, so a batch is expected to
            // hold a single group.
            val groupId = data.first().groupId
            localData.saveMessages(groupId).accept(data)
        }
    }
}
