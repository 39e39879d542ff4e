/*
 * Stores and reads view-menu entities by an Int request hash, and deletes them for one network id
 * or all at once.
 */
package co.galtefen.alsma.data.database.downloadViewMenu.dao

import co.galtefen.alsma.data.database.downloadViewMenu.entity.DownloadViewMenuEntity

interface DownloadViewMenuDao {

    fun insert(downloadViewMenuEntity: DownloadViewMenuEntity)

    fun deleteFoNetwork(networkId: String?)

    fun deleteAll()

    fun getViewMenu(requestHash: Int): DownloadViewMenuEntity?
}
