/*
 * Pairs a request hash string with a current network id.
 */
package co.galtefen.alsma.data.database.downloadViewMenu

data class DownloadViewMenuDBRequest(
        val apiRequestHash: String,
        val currentNetworkId: String
)
