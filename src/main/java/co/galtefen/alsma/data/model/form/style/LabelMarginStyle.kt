/*
 * Margin style limited to labels, since support needs both the inherited IMarginStyleable check
 * and ILabelStyleable.
 */
package co.galtefen.alsma.data.model.form.style

import co.galtefen.alsma.data.model.form.style.inversion.ILabelStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IMarginStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IModularStyles
import co.galtefen.alsma.data.model.form.style.label.ILabelStyle

class LabelMarginStyle() : MarginStyle(), ILabelStyle {


    override fun isSupported(obj: Any?): Boolean {
        return super.isSupported(obj) && obj is ILabelStyleable

    }

    /**
     * The cast to IMarginStyleable is unchecked, so a failed isSupported check means this call
     * throws.
     */
    override fun apply(modularStyle: IModularStyles) {
        applyStyle(modularStyle as IMarginStyleable)
    }
}
