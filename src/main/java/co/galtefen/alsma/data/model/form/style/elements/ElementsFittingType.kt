/*
 * Wraps a FittingType enum value and passes it to the apply method of a FittingTypeStyleable
 * target, skipping null targets.
 */
package co.galtefen.alsma.data.model.form.style.elements

import co.galtefen.alsma.data.model.form.style.inversion.FittingTypeStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper

import com.google.gson.annotations.SerializedName

class ElementsFittingType : ElementsStyle, IStyleApplyHelper<FittingTypeStyleable> {
    lateinit var value: FittingType
        private set

    override fun applyStyle(t: FittingTypeStyleable?) {
        t?.apply(value)
    }

    override fun isSupported(obj: Any?) = obj is FittingTypeStyleable

    enum class FittingType {
        @SerializedName("fill")
        FILL,
        @SerializedName("cut")
        CUT,
        @SerializedName("integer")
        INTEGER,
        /**
         * Without SerializedName, Gson maps this constant only from the exact text "NONE".
         */
        NONE
    }
}
