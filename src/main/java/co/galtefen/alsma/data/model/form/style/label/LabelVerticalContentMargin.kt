/*
 * Label style that holds a vertical margin string. apply casts the target to
 * ILabelVerticalMarginStyleable, and applyStyle passes it the parsed number.
 */
package co.galtefen.alsma.data.model.form.style.label

import co.galtefen.alsma.data.model.form.style.inversion.ILabelStyleable
import co.galtefen.alsma.data.model.form.style.inversion.ILabelVerticalMarginStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IModularStyles
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper

class LabelVerticalContentMargin(val value: String) : ILabelStyle, IStyleApplyHelper<ILabelVerticalMarginStyleable> {
    override fun applyStyle(t: ILabelVerticalMarginStyleable?) {
        // Removes "px" and parses the rest, so "12px" gives 12. Text such as "1.5px" throws
        // NumberFormatException, and a null target is skipped.
        t?.applyVerticalMarginStyle(value.replace("px", "").toInt())
    }

    override fun isSupported(t: Any?): Boolean = t is ILabelVerticalMarginStyleable && t is ILabelStyleable

    override fun apply(modularStyle: IModularStyles) {
        applyStyle(modularStyle as ILabelVerticalMarginStyleable)
    }
}
