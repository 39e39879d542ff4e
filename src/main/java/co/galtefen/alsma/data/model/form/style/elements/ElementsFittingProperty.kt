/*
 * Wraps a FittingProperty enum value and forwards it to the apply method of a
 * FittingPropertyStyleable target when that target is non-null.
 */
package co.galtefen.alsma.data.model.form.style.elements

import co.galtefen.alsma.data.model.form.style.inversion.FittingPropertyStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper

import com.google.gson.annotations.SerializedName

class ElementsFittingProperty : ElementsStyle, IStyleApplyHelper<FittingPropertyStyleable> {
    /**
     * The setter is private, so the value must be filled from outside the class, and reading it
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var value: FittingProperty
        private set

    override fun applyStyle(t: FittingPropertyStyleable?) {
        t?.apply(value)
    }

    override fun isSupported(obj: Any?) = obj is FittingPropertyStyleable

    enum class FittingProperty {
        @SerializedName("statistic")
        STATISTIC,
        @SerializedName("label")
        LABEL,
        @SerializedName("equal")
        EQUAL,
        @SerializedName("priority")
        PRIORITY,
        /**
         * NONE has no SerializedName, so Gson matches it only by its constant name.
         */
        NONE
    }
}
