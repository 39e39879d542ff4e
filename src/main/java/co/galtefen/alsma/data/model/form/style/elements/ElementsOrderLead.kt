/*
 * Wraps a Lead enum value and forwards it to the apply method of an OrderLeadStyleable target;
 * isSupported lets callers check the target type first.
 */
package co.galtefen.alsma.data.model.form.style.elements

import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper
import co.galtefen.alsma.data.model.form.style.inversion.OrderLeadStyleable

import com.google.gson.annotations.SerializedName

class ElementsOrderLead : ElementsStyle, IStyleApplyHelper<OrderLeadStyleable> {

    /**
     * The setter is private, so the value is filled from outside the class, and reading it before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var value: Lead
        private set

    override fun applyStyle(t: OrderLeadStyleable?) {
        t?.apply(value)
    }

    override fun isSupported(obj: Any?): Boolean = obj is OrderLeadStyleable

    enum class Lead {
        @SerializedName("horizontal")
        HORIZONTAL,
        @SerializedName("vertical")
        VERTICAL,
        @SerializedName("layers")
        LAYERS,
        @SerializedName("linebreak")
        LINEBREAK,
        NONE
    }
}
