/*
 * Describes a payment option parsed by Gson and exposes its image through the shared image
 * interface, with its amounts read from the plain "amount" key.
 */
package co.galtefen.alsma.data.model.marketplace.cart

import co.galtefen.alsma.data.model.IImaginable
import co.galtefen.alsma.data.model.ImageType

import com.google.gson.annotations.SerializedName

data class SynergyPaymentOption(@SerializedName("payment_option_id") val id: String?,
                                @SerializedName("payment_method_id") val methodId: String?,
                                @SerializedName("payment_option_name") val name: String?,
                                @SerializedName("payment_option_img_url") val imageRelativeUrl: String?,
                                val amount: List<SynergyPaymentAmount>?) : IImaginable {
    /**
     * The relative URL is handed over unchanged, to match ImageType.AS_IS, and no image id is
     * offered.
     */
    override fun getImageUrl(): String? = imageRelativeUrl
    override fun getImageType(): ImageType = ImageType.AS_IS
    override fun getImageId(): String? = null
}
