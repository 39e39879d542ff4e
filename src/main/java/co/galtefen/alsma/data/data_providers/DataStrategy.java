package co.galtefen.alsma.data.data_providers;

/**
 * How a data provider picks between cache and network.
 */
public enum DataStrategy {
    /**
     * Get data only from the network
     */
    NETWORK_ONLY,
    /**
     * Get data only from the cache
     */
    CACHE_ONLY,
    /**
     * Get data from cache, falling back to network when cache data is absent
     */
    CACHE_WITH_NETWORK_FALLBACK,
    /**
     * Get data from cache if present and then pull fresh data from network
     */
    CACHE_THEN_NETWORK
}
