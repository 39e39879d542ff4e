/*
 * Holds response text keyed by an Int hash, with a nullable network id.
 */
package co.galtefen.alsma.data.database.downloadViewMenu.entity

data class DownloadViewMenuEntity(
        val requestHash: Int,
        val networkId: String?,
        val responseString: String?
)
