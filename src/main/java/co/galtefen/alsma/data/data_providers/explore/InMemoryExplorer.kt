/*
 * Holds explore responses in a process-memory map keyed by the request's hash code, each paired
 * with an expiration time fixed at save. While the SDK reports a connection, reading an entry past
 * that time evicts it and returns null so the caller fetches again; offline, stored entries are
 * returned whatever their age.
 */
package co.galtefen.alsma.data.data_providers.explore

import co.galtefen.alsma.data.AlsmSDK
import co.galtefen.alsma.data.request.models.ExploreRequest
import co.galtefen.alsma.data.response.base.BaseExploreResponse
import co.galtefen.alsma.utils.caching.CacheMap
import co.galtefen.alsma.utils.caching.CachedEntity

internal class InMemoryExplorer<T : BaseExploreResponse<*>>(private val alsmSDK: AlsmSDK) {

    private val exploreCache = CacheMap<T>()

    fun saveExplore(exploreRequest: ExploreRequest, response: T){
        val currentTimeMillis = System.currentTimeMillis()
        // lifeTime is in seconds, so 60 gives 60000 ms and the entry expires one minute after this
        // call.
        val lifeTimeMillis = exploreRequest.lifeTime * 1000L
        // A zero lifetime is stored as expiration time 0
        val expirationTime = if (lifeTimeMillis != 0L) currentTimeMillis + lifeTimeMillis else 0L
        exploreCache.put(exploreRequest.hashCode().toString(), CachedEntity(response, expirationTime))
    }

    fun explore(exploreRequest: ExploreRequest): T? {
        // Requests with equal hash codes share one slot, matching the key built in saveExplore.
        val cacheKey = exploreRequest.hashCode().toString()
        val cachedValue = exploreCache[cacheKey]
        val isConnected = alsmSDK.isConnected()
        if (isConnected && System.currentTimeMillis() > (cachedValue?.expirationTime ?: 0L)) {
            cachedValue?.let {
                exploreCache.remove(cacheKey)
            }
            return null
        }
        return cachedValue?.entity
    }

    // Removes every entry that was saved with a lifetime
    fun clearAllWithStyle() {
        exploreCache.entries.removeAll { it.value.expirationTime != 0L }
    }

    fun clearAll() {
        exploreCache.clear()
    }
}
