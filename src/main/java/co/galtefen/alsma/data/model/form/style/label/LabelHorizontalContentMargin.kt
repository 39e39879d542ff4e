/*
 * Label style that holds a horizontal margin string. apply casts the target to
 * ILabelHorizontalMarginStyleable, and applyStyle passes it the parsed number.
 */
package co.galtefen.alsma.data.model.form.style.label

import co.galtefen.alsma.data.model.form.style.inversion.ILabelHorizontalMarginStyleable
import co.galtefen.alsma.data.model.form.style.inversion.ILabelStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IModularStyles
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper

class LabelHorizontalContentMargin(val value: String) : ILabelStyle, IStyleApplyHelper<ILabelHorizontalMarginStyleable> {
    override fun apply(modularStyle: IModularStyles) {
        applyStyle(modularStyle as ILabelHorizontalMarginStyleable)
    }

    override fun applyStyle(t: ILabelHorizontalMarginStyleable?) {
        // Removes "px" and parses the rest, so "8px" gives 8 and "-4px" gives -4. Any other text
        // throws NumberFormatException, and a null target does nothing.
        t?.applyHorizontalMarginStyle(value.replace("px", "").toInt())
    }

    override fun isSupported(t: Any?): Boolean = t is ILabelHorizontalMarginStyleable && t is ILabelStyleable

}
