/*
 * Holds one measure read from JSON: its id, name, quantity and a from/to range, all as strings.
 */
package co.galtefen.alsma.data.model.marketplace.cart

import com.google.gson.annotations.SerializedName

data class SynergyMeasure(
    @SerializedName("oi_measure_id") val id: String,
    @SerializedName("measure_name") val name: String?,
    val quantity: String?,
    @SerializedName("from_value") val start: String?,
    @SerializedName("to_value") val end: String?
)
