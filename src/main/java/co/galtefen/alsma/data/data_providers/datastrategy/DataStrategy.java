package co.galtefen.alsma.data.data_providers.datastrategy;

/**
 * Tells a data provider where to read from: network, local cache or both.
 */
public enum DataStrategy
{
	NETWORK_ONLY,
	CACHE_ONLY,
	/**
	 * Request data from cache, if it isn't stored, request it from network
	 */
	CACHE_WITH_NETWORK_FALLBACK,
	/**
	 * Request data from cache, then request it from network
	 */
	CACHE_THEN_NETWORK
}
