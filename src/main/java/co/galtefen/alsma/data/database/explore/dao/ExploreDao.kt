/*
 * Reads, inserts and removes explore entries by request hash, with two bulk clearing methods.
 */
package co.galtefen.alsma.data.database.explore.dao

import co.galtefen.alsma.data.database.explore.entity.ExploreEntity

interface ExploreDao {

    fun explore(requestHash: String): ExploreEntity?

    fun insert(explore: ExploreEntity)

    fun remove(explore: ExploreEntity)

    fun clearAllWithStyle()

    fun clearAllExplores()
}
