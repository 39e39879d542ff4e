/*
 * Socket payload naming a view and an item to update; it has no remote id or short text, so both
 * overrides return null.
 */
package co.galtefen.alsma.data.models.device

import co.galtefen.alsma.data.socket.SocketData

import com.google.gson.annotations.SerializedName

internal data class UpdateViewData(
        @SerializedName("view_id", alternate = ["viewId"])
        val viewId: String?,
        @SerializedName("item_id", alternate = ["itemId"])
        val itemId: String?
) : SocketData {
    override fun getRemoteId(): String? = null

    override fun toStringShort(): String? = null
}
