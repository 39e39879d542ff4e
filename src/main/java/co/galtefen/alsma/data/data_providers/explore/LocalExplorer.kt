/*
 * Persists explore responses in the SDK database as JSON strings, keyed by the request's hash code
 * with an expiration timestamp. The typed save serializes with the given Type and hands the string
 * to the raw save, and reads deserialize into the requested class. Only while the SDK is connected
 * are expired rows deleted and reported as missing; offline, stale rows are still returned.
 */
package co.galtefen.alsma.data.data_providers.explore

import co.galtefen.alsma.data.AlsmSDK
import co.galtefen.alsma.data.database.explore.dao.ExploreDao
import co.galtefen.alsma.data.database.explore.entity.ExploreEntity
import co.galtefen.alsma.data.request.models.ExploreRequest
import co.galtefen.alsma.data.response.base.BaseExploreResponse
import java.lang.reflect.Type

internal class LocalExplorer(private val alsmSDK: AlsmSDK) {

    private val exploreDao: ExploreDao

    init {
        exploreDao = alsmSDK.synergyDatabase.exploreDao()
    }

    internal fun saveExplore(request: ExploreRequest, explore: BaseExploreResponse<*>, type: Type)
    {
        val rawExplore = alsmSDK.toJson(explore, type)
        saveExplore(request, rawExplore)
    }


    internal fun saveExplore(request: ExploreRequest, rawExplore: String) {
        val currentTimeMillis = System.currentTimeMillis()
        // lifeTime is in seconds, so a value of 30 stores an expiration of now plus 30000 ms.
        val lifeTimeMillis = request.lifeTime * 1000L
        // A zero lifetime is stored as expiration time 0
        val expirationTime = if (lifeTimeMillis != 0L) currentTimeMillis + lifeTimeMillis else 0L
        val explore = ExploreEntity(request.hashCode().toString(), rawExplore, expirationTime)
        exploreDao.insert(explore)
    }

    internal fun <T: BaseExploreResponse<*>> explore(exploreRequest: ExploreRequest, clazz: Class<T>): T? {
        val explore = exploreDao.explore(exploreRequest.hashCode().toString())
        // Expiry here is inclusive (<=), while the in-memory cache uses a strict > comparison.
        if (explore != null && explore.expirationTime <= System.currentTimeMillis()) {
            if (alsmSDK.isConnected()) {
                exploreDao.remove(explore)
                return null
            }
        }
        return explore?.let { alsmSDK.fromJson(it.exploreString, clazz) }
    }

    fun clearAllWithStyle() {
        exploreDao.clearAllWithStyle()
    }

    fun clearAll() {
        exploreDao.clearAllExplores()
    }
}
