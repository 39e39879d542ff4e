/*
 * Label style that holds a pixel size string. apply casts the target to IFontSizeable, and
 * applyStyle passes it the parsed number.
 */
package co.galtefen.alsma.data.model.form.style.label

import co.galtefen.alsma.data.model.form.style.inversion.IFontSizeable
import co.galtefen.alsma.data.model.form.style.inversion.ILabelStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IModularStyles
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper

class LabelFontSize(val value: String) : ILabelStyle, IStyleApplyHelper<IFontSizeable> {
    override fun applyStyle(t: IFontSizeable?) {
        // Strips every "px" and then parses, so "14px" becomes 14, while a non-integer remainder
        // such as "14.5" throws NumberFormatException.
        t?.applyFontSize(value.replace("px", "").toInt())
    }

    override fun apply(modularStyle: IModularStyles) {
        applyStyle(modularStyle as IFontSizeable)
    }

    override fun isSupported(t: Any?) = t is IFontSizeable && t is ILabelStyleable
}
