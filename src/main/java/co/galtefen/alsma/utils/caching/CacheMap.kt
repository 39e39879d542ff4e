/*
 * A string-keyed map whose get drops an entry and returns null once the current time reaches its
 * expiration time. Setting isInvalidatable to false keeps expired entries readable.
 */
package co.galtefen.alsma.utils.caching

import java.util.HashMap

class CacheMap<T> : HashMap<String, CachedEntity<T>>() {

    var isInvalidatable: Boolean = true

    override fun get(key: String): CachedEntity<T>? {
        val container = super.get(key)

        return if (container == null) {
            null
        } else {
            if (isInvalidatable && System.currentTimeMillis() >= container.expirationTime) {
                remove(key)
                null
            } else {
                container
            }
        }
    }

}
