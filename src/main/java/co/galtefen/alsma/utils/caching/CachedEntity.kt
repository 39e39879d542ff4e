/*
 * Pairs a cached value with the epoch-millisecond time that CacheMap checks for expiry.
 */
package co.galtefen.alsma.utils.caching

class CachedEntity<out T>(val entity: T, val expirationTime: Long)
