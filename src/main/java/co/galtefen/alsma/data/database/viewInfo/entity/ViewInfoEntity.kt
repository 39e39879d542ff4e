package co.galtefen.alsma.data.database.viewInfo.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Строка с ответом на запрос view info
 * @param requestHash хэш запроса, по которому мы будем искать ответ
 * @param networkId id сети к которой относился запрос
 */
@Entity(tableName = "view_info_table")
data class ViewInfoEntity constructor(
    @PrimaryKey(autoGenerate = false)
    val requestHash: Int,
    val networkId: String?,
    val responseString: String
)
