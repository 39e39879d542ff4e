/*
 * Lists three date intervals; Gson reads the lowercase, capitalized or uppercase JSON spelling
 * into the matching constant.
 */
package co.galtefen.alsma.presentation.adapter.holder.diagram

import com.google.gson.annotations.SerializedName

enum class SynergyDateInterval {
    @SerializedName(value = "week", alternate = ["Week", "WEEK"]) WEEK,
    @SerializedName(value = "day", alternate = ["Day", "DAY"]) DAY,
    @SerializedName(value = "month", alternate = ["Month", "MONTH"]) MONTH
}
