/*
 * Clears a group's stored messages once, on the first non-empty batch, and never saves anything;
 * reset lets the next non-empty batch clear again.
 */
package co.galtefen.alsma.data.data_providers.chat

import co.galtefen.alsma.data.models.chat.SynergyChatMessage

internal class MessagesNoCacheStrategy : ChatMessagesCacheStrategy {

    private var isHandled: Boolean = false

    override fun handle(data: List<SynergyChatMessage>, localData: ChatLocalDataSource) {
        // Empty batches leave isHandled false, so clearing waits for the first batch that has
        // messages.
        if (data.isNotEmpty() && !isHandled) {
            val groupId = data.first().groupId
            localData.deleteMessagesForStream(groupId, false)
            isHandled = true
        }
    }

    /**
     * Method for resetting [MessagesNoCacheStrategy] instance.
     * */
    fun reset() {
        isHandled = false
    }
}
