/*
 * Resolves view info by view id or symbolic name through a per-network memory cache, then a
 * database table of raw JSON responses, then the API. A database miss surfaces as
 * NotInDatabaseException, which switches the lookup to the API call. An API result is parsed,
 * stored raw in the database, then put in memory together with a symbolic-name-to-id mapping. The
 * memory cache and database are used only when the SDK's view cache flag is set, but the
 * symbolic-name mapping is filled either way. The clear methods empty memory at once and run
 * database deletes on the io scheduler, logging any failure.
 */
package co.galtefen.alsma.data.data_providers.viewInfo

import android.util.LruCache

import co.galtefen.alsma.data.AlsmApi
import co.galtefen.alsma.data.AlsmSDK
import co.galtefen.alsma.data.database.viewInfo.entity.ViewInfoEntity
import co.galtefen.alsma.data.error.NotInDatabaseException
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.response.ViewInfoResponse

import okhttp3.ResponseBody

import rx.Observable
import rx.Single
import rx.schedulers.Schedulers

import timber.log.Timber

class GetViewInfoProvider(internal val alsmSdk: AlsmSDK){
    private val api = ApiProvider(alsmSdk.api)
    private val local = LocalProvider(alsmSdk)
    private val memory = MemoryProvider()
    private val viewSymbolicToIdMapper = hashMapOf<String, String>()

    private val isViewCacheEnabled = alsmSdk.isViewCacheEnabled

    fun getViewInfo(viewId: String?, viewSn: String?, networkId: String?): Single<out IViewType<*>>{
        // With a symbolic name the id comes only from the mapping filled by putViewInfo, so an
        // unseen name gives null and goes straight to the API, even if viewId was also passed.
        val usedViewId = if (viewSn != null) viewSymbolicToIdMapper[viewSn] else viewId

        // Built up front and returned either directly or as the fallback when the local lookup
        // fails with NotInDatabaseException.
        val apiAction = api.getViewInfo(viewId, viewSn)
                .flatMap { Single.just(it.string()) }
                .compose(deserializeAndPutToLocalDB(networkId))
                .flatMap {
                    // Runs after the transformer has written the raw body to the database, so
                    // memory is filled only after the database write.
                    putViewInfo(it, networkId)
                    Single.just(it)
                }
                .subscribeOn(Schedulers.io())

        if (usedViewId == null){
            return apiAction
        }

        // With caching off, the local step is an immediate miss, which the onErrorResumeNext below
        // turns into the API call.
        val localAction = if (isViewCacheEnabled){
            val memoryViewInfo = memory.getViewInfo(usedViewId, networkId)
            if (memoryViewInfo != null){
                // A memory hit skips both the database and the API.
                return Single.just(memoryViewInfo)
            } else{
                local.getViewInfo(usedViewId, networkId)
            }
        } else{
            Single.error<IViewType<*>>(NotInDatabaseException())
        }


        // Only a miss falls through to the API; other errors propagate unchanged. A database hit
        // is not copied into memory, so repeated calls keep reading the database.
        return localAction.onErrorResumeNext { error ->
            when (error) {
                is NotInDatabaseException -> apiAction
                else -> Single.error(error)
            }
        }
    }

    /**
     * Memory is cleared before this returns, but database rows are deleted later on io, so a
     * lookup right after may still find them in the database.
     */
    fun clearForNetworks(networkIds: List<String>){
        networkIds.forEach {
            memory.clearForNetwork(it)
        }
        // Single.just(local) only carries the work onto Schedulers.io; failures from the DAO go to
        // Timber instead of the caller.
        Single.just(local)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    networkIds.forEach { networkId ->
                        local.clearForNetwork(networkId)
                    }
                }, {
                    Timber.e(it)
                })
    }

    fun putViewInfo(viewType: IViewType<*>, networkId: String?){
        val symbolicName = viewType.viewSymbolicName
        val id = viewType.id
        // A later view with the same symbolic name overwrites the stored id.
        viewSymbolicToIdMapper.put(symbolicName, id)
        if (isViewCacheEnabled){
            memory.putViewInfo(viewType, networkId)
        }
    }

    /**
     * The raw JSON string is stored, not the parsed entity; LocalProvider parses it again on each
     * read.
     */
    fun putViewInfoToDb(rawResponse: String, viewId: String, networkId: String?){
        if (isViewCacheEnabled){
            local.putViewInfo(rawResponse, viewId, networkId)
        }
    }

    fun clearForNetwork(networkId: String?){
        memory.clearForNetwork(networkId)
        Single.just(local)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    local.clearForNetwork(networkId)
                }, {
                    Timber.e(it)
                })
    }

    fun clearAll(){
        memory.clearAll()
        Single.just(local)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    local.clearAll()
                }, {
                    Timber.e(it)
                })
    }

    /**
     * Any exception from parsing or the database write becomes an error Single rather than being
     * thrown out of flatMap.
     */
    private fun deserializeAndPutToLocalDB(networkId: String?): Single.Transformer<String, IViewType<*>>{
        return Single.Transformer{
            it.flatMap { responseBodyBulk ->
                try {
                    val viewInfoEntity = alsmSdk.fromJson(responseBodyBulk, ViewInfoResponse::class.java)
                            .viewInfoEntity
                    val viewId = viewInfoEntity.viewId
                    putViewInfoToDb(responseBodyBulk, viewId, networkId)
                    Single.just<IViewType<*>>(viewInfoEntity)
                } catch (exc: Exception){
                    Single.error<IViewType<*>>(exc)
                }
            }
        }
    }

    private fun withViewInfoParsing(): Observable.Transformer<String, IViewType<*>> =
            GetViewInfoProviderViewInfoParsingTransformer(this)

    private class ApiProvider(private val alsmApi: AlsmApi){
        fun getViewInfo(
                viewId: String?,
                viewSn: String?
        ): Single<ResponseBody> {
            // The id wins when both are given; with neither, the result is an error Single.
            return when {
                viewId != null -> alsmApi.getViewInfoByIdSingle(viewId)
                viewSn != null -> alsmApi.getViewTypeBySymbolicName(viewSn)
                else -> Single.error(Throwable("View id and View SN are null"))
            }
        }
    }

    internal class LocalProvider(private val alsmSDK: AlsmSDK){
        private val getViewInfoDao = alsmSDK.synergyDatabase.viewInfoDao()

        // Entries are keyed by the sum of the view id and network id hashes
        fun getViewInfo(viewId: String, networkId: String?): Single<IViewType<*>>{
            return Single.just(getViewInfoDao)
                    .flatMap { Single.just(it.getViewInfo(viewId.hashCode() + networkId.hashCode())) }
                    .flatMap {
                        // A missing row becomes NotInDatabaseException so that getViewInfo falls
                        // back to the API.
                        if (it == null){
                            Single.error<IViewType<*>>(NotInDatabaseException())
                        } else{
                            Single.just<IViewType<*>>(
                                    alsmSDK.fromJson(it.responseString, ViewInfoResponse::class.java)
                                            .viewInfoEntity
                            )
                        }
                    }
                    .subscribeOn(Schedulers.io())
        }

        /**
         * The key must match the one getViewInfo reads; a null networkId hashes to 0, so viewId
         * "a" with a null network gets key 97.
         */
        fun putViewInfo(rawResponse: String, viewId: String, networkId: String?){
            val viewInfoEntity = ViewInfoEntity(
                    viewId.hashCode() + networkId.hashCode(),
                    networkId,
                    rawResponse
            )
            getViewInfoDao.insert(viewInfoEntity)
        }

        fun clearForNetwork(networkId: String?){
            getViewInfoDao.deleteFoNetwork(networkId)
        }

        fun clearAll(){
            getViewInfoDao.deleteAll()
        }
    }

    private class MemoryProvider{
        /**
         * Keyed by network id, null included; each network's cache is created on first access.
         */
        private val networkCaches = HashMap<String?, MemoryNetworkCache>()

        fun getViewInfo(viewId: String, networkId: String?): IViewType<*>?{
            return getCacheForNetwork(networkId).getViewInfo(viewId)
        }

        fun putViewInfo(viewType: IViewType<*>, networkId: String?){
            getCacheForNetwork(networkId).putViewInfo(viewType)
        }

        fun clearForNetwork(networkId: String?){
            // getCacheForNetwork creates a cache if none exists, which is then removed right away.
            getCacheForNetwork(networkId).clear()
            networkCaches.remove(networkId)
        }

        fun clearAll(){
            networkCaches.values.forEach { it.clear() }
            networkCaches.clear()
        }

        private fun getCacheForNetwork(networkId: String?): MemoryNetworkCache{
            return networkCaches[networkId] ?: MemoryNetworkCache().also {
                networkCaches[networkId] = it
            }
        }

        private class MemoryNetworkCache{
            /**
             * Holds at most 30 entries; getViewInfo checks the unbounded viewTypeMap before this
             * cache.
             */
            private val lruCache = LruCache<String, IViewType<*>>(30)
            private val viewTypeMap = HashMap<String, IViewType<*>>()

            fun getViewInfo(viewId: String): IViewType<*>?{
                return viewTypeMap[viewId] ?: lruCache[viewId]
            }

            /**
             * Both structures are keyed by the view id, the same key getViewInfo looks up.
             */
            fun putViewInfo(viewType: IViewType<*>){
                viewTypeMap.put(viewType.id, viewType)
                lruCache.put(viewType.id, viewType)
            }

            fun clear(){
                viewTypeMap.clear()
                lruCache.evictAll()
            }
        }
    }
}
