/*
 * Serves download-menu responses from a two-level cache, falling back to the API only when the
 * cache reports NotInDatabaseException. The cache levels are a per-network in-memory store and a
 * database of raw JSON. A network fetch parses the body, writes the raw string to the database,
 * appends the view type's inheritable styles to each menu item, and keeps the parsed response in
 * memory. Both levels are keyed from the request's hashCode and the network id. Cache reads and
 * writes made through the outer class are skipped or reported as misses when view caching is
 * disabled, while clearing always runs.
 */
package co.galtefen.alsma.data.data_providers.downloadViewMenu

import android.annotation.SuppressLint
import android.util.LruCache
import co.galtefen.alsma.data.AlsmApi
import co.galtefen.alsma.data.AlsmSDK
import co.galtefen.alsma.data.database.downloadViewMenu.entity.DownloadViewMenuEntity
import co.galtefen.alsma.data.error.NotInDatabaseException
import co.galtefen.alsma.data.model.form.style.InheritableByChild
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.request.models.DownloadMenuRequest
import co.galtefen.alsma.data.response.DownloadMenuResponse
import okhttp3.ResponseBody
import rx.Observable
import rx.Single
import rx.schedulers.Schedulers
import timber.log.Timber
import java.util.HashMap

class DownloadViewMenuProvider(internal val alsmSdk: AlsmSDK) {
    private val api = ApiProvider(alsmSdk.api)
    private val local = LocalProvider(alsmSdk)
    private val memory = MemoryProvider()

    /**
     * Read once at construction, so a later change to the SDK flag does not affect this provider.
     */
    private val isViewCacheEnabled: Boolean = alsmSdk.isViewCacheEnabled

    /**
     * Memory is tried first, then the database; with caching disabled the NotInDatabaseException
     * error makes callers treat the lookup as a miss.
     */
    fun getFromCache(
        request: DownloadMenuRequest,
        networkId: String?
    ): Single<DownloadMenuResponse> {
        return if (isViewCacheEnabled) {
            val memoryResponse = memory.downloadViewMenu(request, networkId)

            if (memoryResponse != null) {
                Single.just(memoryResponse)
            } else {
                // A database hit here is returned as is and not copied into the memory store.
                local.downloadViewMenu(request, networkId)
            }
        } else {
            Single.error<DownloadMenuResponse>(NotInDatabaseException())
        }
    }

    fun downloadViewMenu(
        request: DownloadMenuRequest,
        viewType: IViewType<*>,
        networkId: String?
    ): Observable<DownloadMenuResponse> {
        // Computed once per call and captured by the network branch below.
        val inheritableStyles = viewType.styles.filter { it is InheritableByChild }
        // The default error means that with caching disabled, onErrorResumeNext goes straight to
        // the network.
        var observableCache: Observable<DownloadMenuResponse> = Observable.error(NotInDatabaseException())

        if (isViewCacheEnabled) {
            observableCache = getFromCache(request, networkId).toObservable()
        }

        // Because of subscribeOn(io), reading the body, parsing and the database write all run on
        // an IO thread; body.string() consumes the body, so it is read once and reused.
        val observableNetwork = api.downloadViewMenu(request)
            .flatMap { body: ResponseBody ->
                val rawResponseString = body.string()

                // The raw body is stored only after it parses, so a response that fails to parse
                // is not written to the database.
                Observable.just(rawResponseString)
                    .compose(withViewMenuParsing())
                    .doOnNext { putDownloadViewMenuToDB(rawResponseString, request, networkId) }
            }
            .flatMap { response: DownloadMenuResponse ->
                if (inheritableStyles.isNotEmpty())
                    // This mutates each item's style list; the database keeps only the raw string,
                    // so a response later read back from it carries just the styles present in the
                    // JSON.
                    response.menuItems.forEach {
                        it.styles.addAll(inheritableStyles)
                    }

                // Stored in memory after the styles are added, so memory hits include them.
                putDownloadViewMenu(response, request, networkId)
                Observable.just(response)
            }
            .subscribeOn(Schedulers.io())

        // Only a cache miss falls back to the network request
        return observableCache
            .onErrorResumeNext { error ->
                if (error is NotInDatabaseException)
                    // Any other error, such as a failure parsing a stored row, is passed on rather
                    // than retried from the network.
                    observableNetwork

                else
                    Observable.error(error)
            }
    }

    fun putDownloadViewMenu(
        downloadMenuResponse: DownloadMenuResponse,
        request: DownloadMenuRequest,
        networkId: String?
    ) {
        if (isViewCacheEnabled)
            memory.putViewMenu(downloadMenuResponse, request, networkId)
    }

    fun putDownloadViewMenuToDB(
        downloadViewMenuResponse: String,
        request: DownloadMenuRequest,
        networkId: String?
    ) {
        if (isViewCacheEnabled)
            local.putViewMenu(downloadViewMenuResponse, request, networkId)
    }

    /**
     * Memory is cleared before this returns; the database is cleared later on an IO thread, and
     * its errors are only logged.
     */
    fun clearAll() {
        memory.clearAll()

        Single.just(local)
            .subscribeOn(Schedulers.io())
            .subscribe({
                it.clearAll()
            }, {
                Timber.e(it)
            })
    }

    /**
     * Each id is cleared from memory at once, and the database rows for all ids are removed in one
     * background pass.
     */
    fun clearForNetworks(networkIds: List<String>) {
        networkIds.forEach {
            memory.clearForNetwork(it)
        }

        Single.just(local)
            .subscribeOn(Schedulers.io())
            .subscribe({ cachedVersion ->
                networkIds.forEach {
                    cachedVersion.clearForNetwork(it)
                }
            }, { Timber.e(it) })
    }

    fun clearForNetwork(networkId: String?) {
        memory.clearForNetwork(networkId)

        Single.just(local)
            .subscribeOn(Schedulers.io())
            .subscribe({
                it.clearForNetwork(networkId)
            }, {
                Timber.e(it)
            })
    }

    private fun withViewMenuParsingSingle(): Single.Transformer<ResponseBody, DownloadMenuResponse> =
        DownloadViewMenuProviderMenuParsingTransformer(this)

    private fun withViewMenuParsing() =
        Observable.Transformer<String, DownloadMenuResponse> { parseResponseObservable ->
            parseResponseObservable.flatMap { rawJson ->
                try {
                    // A parse exception becomes an error emission, so the doOnNext that writes to
                    // the database is never reached.
                    Observable.just(alsmSdk.fromJson(rawJson, DownloadMenuResponse::class.java))
                } catch (e: Exception) {
                    Observable.error(e)
                }
            }
        }

    private class ApiProvider(private val alsmApi: AlsmApi) {
        fun downloadViewMenu(downloadMenuRequest: DownloadMenuRequest): Observable<ResponseBody> {
            return alsmApi.downloadViewMenu(downloadMenuRequest)
        }
    }

    private class MemoryProvider {
        /**
         * One NetworkMemoryCache per network id, including null, created on first use.
         */
        private val memoryCacheByNetwork: MutableMap<String?, NetworkMemoryCache> = HashMap()

        @Synchronized
        fun downloadViewMenu(
            downloadMenuRequest: DownloadMenuRequest,
            networkId: String?
        ): DownloadMenuResponse? {
            // The key is only the request hash; networks are kept apart by the outer map, so the
            // same request on two networks lands in two different caches.
            return getMemoryCacheForNetwork(networkId)
                .get(downloadMenuRequest.hashCode().toString())
        }

        @Synchronized
        fun clearAll() {
            memoryCacheByNetwork.values.forEach {
                it.clear()
            }

            memoryCacheByNetwork.clear()
        }

        @Synchronized
        fun clearForNetwork(networkId: String?) {
            // For an unknown id this creates an empty cache, which the next line removes again, so
            // no entry is left behind.
            getMemoryCacheForNetwork(networkId).clear()

            memoryCacheByNetwork.remove(networkId)
        }

        @Synchronized
        fun putViewMenu(
            downloadViewMenuResponse: DownloadMenuResponse,
            downloadMenuRequest: DownloadMenuRequest,
            networkId: String?
        ) {
            getMemoryCacheForNetwork(networkId)
                .put(downloadViewMenuResponse, downloadMenuRequest.hashCode().toString())
        }

        /**
         * Not synchronized itself, but it is only called from the synchronized methods above,
         * which hold the lock.
         */
        private fun getMemoryCacheForNetwork(networkId: String?): NetworkMemoryCache {
            var networkMemoryCache = memoryCacheByNetwork[networkId]

            if (networkMemoryCache == null) {
                networkMemoryCache = NetworkMemoryCache()
                memoryCacheByNetwork[networkId] = networkMemoryCache
            }

            return networkMemoryCache
        }

        private class NetworkMemoryCache {
            /**
             * Holds 10 entries. put writes both structures and get checks the map first, so the
             * map answers for every key put since the last clear.
             */
            private val lruCache = LruCache<String, DownloadMenuResponse>(10)
            private val menuItemsMap = HashMap<String, DownloadMenuResponse>()

            operator fun get(key: String): DownloadMenuResponse? {
                val  menuItem = menuItemsMap[key]

                return menuItem ?: lruCache.get(key)
            }

            fun put(value: DownloadMenuResponse, key: String) {
                menuItemsMap[key] = value
                lruCache.put(key, value)
            }

            fun clear() {
                menuItemsMap.clear()
                lruCache.evictAll()
            }
        }
    }

    /**
     * Except for downloadViewMenu, these methods call the DAO on the caller's thread; the outer
     * class calls them from IO-scheduled chains.
     */
    class LocalProvider(private val alsmSdk: AlsmSDK) {
        private val downloadViewMenuDao = alsmSdk.synergyDatabase.downloadViewMenuDao()

        @SuppressLint("CheckResult")
        fun downloadViewMenu(
            downloadMenuRequest: DownloadMenuRequest,
            networkId: String?
        ): Single<DownloadMenuResponse> = Single
            .just(downloadViewMenuDao)
            .flatMap { Single.just(it.getViewMenu(downloadMenuRequest.hashCode() + (networkId?.hashCode() ?: 0))) }
            .flatMap { downloadViewMenuEntity ->
                if (downloadViewMenuEntity == null)
                    // A missing row becomes NotInDatabaseException, which the outer class treats
                    // as a cache miss.
                    Single.error(NotInDatabaseException())
                else
                    Single.just(
                        alsmSdk.fromJson(
                            downloadViewMenuEntity.responseString,
                            DownloadMenuResponse::class.java
                        )
                    )
            }
            .subscribeOn(Schedulers.io())

        fun putViewMenu(
            rawResponse: String,
            downloadMenuRequest: DownloadMenuRequest,
            networkId: String?
        ) {
            // Uses the same key formula as the read above so the row is found later, and stores
            // the network id separately for per-network deletion.
            downloadViewMenuDao.insert(
                DownloadViewMenuEntity(
                    downloadMenuRequest.hashCode() + (networkId?.hashCode() ?: 0),
                    networkId,
                    rawResponse
                )
            )
        }

        fun clearAll() {
            downloadViewMenuDao.deleteAll()
        }

        fun clearForNetwork(networkId: String?) {
            downloadViewMenuDao.deleteFoNetwork(networkId)
        }
    }
}
