/*
 * Lists the two payment statuses, each bound to its JSON string through SerializedName.
 */
package co.galtefen.alsma.data.model.marketplace

import com.google.gson.annotations.SerializedName

enum class PGStatus {
    @SerializedName("payment_status_failed")
    PAYMENT_STATUS_FAILED,
    @SerializedName("payment_status_collected")
    PAYMENT_STATUS_COLLECTED
}
