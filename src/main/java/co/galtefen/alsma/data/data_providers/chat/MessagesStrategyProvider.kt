/*
 * Picks a message cache strategy from a stream's cache type, reusing one lazily created instance
 * per strategy. It remembers the last stream ID and cache type so the NONE and SNAPSHOT strategies
 * are reset only when either changes. Repeated calls for the same stream return a strategy that
 * may already be handled and then does nothing.
 */
package co.galtefen.alsma.data.data_providers.chat

import co.galtefen.alsma.data.models.chat.SynergyStream

class MessagesStrategyProvider {

    private val noCacheStrategy by lazy {
        MessagesNoCacheStrategy()
    }
    private val snapshotStrategy by lazy {
        MessagesSnapshotCacheStrategy()
    }
    private val defaultStrategy by lazy {
        MessagesDefaultCacheStrategy()
    }
    /**
     * Both fields are overwritten on every call, so a null stream stores null and forces a reset
     * next time.
     */
    private var lastStreamId: Long? = null
    private var lastStreamCacheType: SynergyStream.CacheType? = null

    fun provideStrategy(stream: SynergyStream?): ChatMessagesCacheStrategy {
        val strategy = when(stream?.cacheType) {
            SynergyStream.CacheType.NONE -> {
                // Example: stream 5 then stream 5 keeps the handled flag; stream 5 then stream 6
                // resets it.
                if (lastStreamId == null ||
                    lastStreamId != stream.idLong ||
                    lastStreamCacheType != stream.cacheType) {
                    noCacheStrategy.reset()
                }
                noCacheStrategy
            }

            SynergyStream.CacheType.SNAPSHOT -> {
                if (lastStreamId == null ||
                    lastStreamId != stream.idLong ||
                    lastStreamCacheType != stream.cacheType) {
                    snapshotStrategy.reset()
                }
                snapshotStrategy
            }

            else -> defaultStrategy
        }
        lastStreamId = stream?.idLong
        lastStreamCacheType = stream?.cacheType
        return strategy
    }
}
