/*
 * Binds the generic strategy contract to chat messages and the chat local data source.
 */
package co.galtefen.alsma.data.data_providers.chat

import co.galtefen.alsma.data.data_providers.datastrategy.Strategy
import co.galtefen.alsma.data.models.chat.SynergyChatMessage

interface ChatMessagesCacheStrategy : Strategy<SynergyChatMessage, ChatLocalDataSource>
