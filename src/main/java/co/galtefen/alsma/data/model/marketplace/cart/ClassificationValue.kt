/*
 * Holds one classification entry read from JSON, pairing a classification's name, id and symbolic
 * name with a chosen value, its id, symbolic names and a prep id.
 */
package co.galtefen.alsma.data.model.marketplace.cart

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so a JSON key that is absent leaves its property null.
 */
data class ClassificationValue(

    @SerializedName("cls_name") val name: String?,
    @SerializedName("cls_id") val id: String?,
    @SerializedName("value") val value: String?,
    @SerializedName("value_id") val valueId: String?,
    @SerializedName("prep_id") val prepId: String?,
    @SerializedName("value_sn") val valueSymbolicName: String?,
    @SerializedName("symbolic_name") val symbolicName: String?,
    @SerializedName("cls_sn") val classificationSymbolicName: String?


)
