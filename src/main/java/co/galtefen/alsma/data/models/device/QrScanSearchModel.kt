/*
 * Gson-mapped result of a QR scan search, holding the matched view, any matched items and the
 * searched value.
 */
package co.galtefen.alsma.data.models.device

import com.google.gson.annotations.SerializedName

internal data class QrScanSearchModel(
        @SerializedName("view_info")
        val viewInfo: SimpleIdModel?,
        @SerializedName("items")
        val items: List<SimpleIdModel>? = emptyList(),
        @SerializedName("search_value")
        val searchValue: String?
)
