/*
 * Room access to cached view info responses: rows are saved and found by request hash, and cleared
 * for one network or all at once.
 */
package co.galtefen.alsma.data.database.viewInfo.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import co.galtefen.alsma.data.database.viewInfo.entity.ViewInfoEntity

@Dao
interface ViewInfoDao {

    /**
     * A second insert with the same requestHash overwrites the earlier row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ViewInfoEntity)

    @Query("SELECT * FROM view_info_table WHERE requestHash = :requestHash LIMIT 1")
    fun getViewInfo(requestHash: Int): ViewInfoEntity?

    @Query("DELETE FROM view_info_table WHERE networkId = :networkId")
    fun deleteFoNetwork(networkId: String?)

    @Query("DELETE FROM view_info_table")
    fun deleteAll()
}
