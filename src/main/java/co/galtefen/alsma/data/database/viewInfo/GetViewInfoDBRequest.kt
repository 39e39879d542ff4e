package co.galtefen.alsma.data.database.viewInfo

/**
 * Lookup key for a cached view info answer; the two fields pair an API request hash with the
 * network to search in.
 */
data class GetViewInfoDBRequest(
    /**
     * Хэш запроса к апи
     */
    val apiRequestHash: String,
    /**
     * Id сети, в которой ищем ответ
     */
    val currentNetworkId: String
)
