/*
 * Label style that holds a color string. apply casts the target to IFontColorable, and applyStyle
 * hands it the Int returned by SynergyColorParser.parseColor.
 */
package co.galtefen.alsma.data.model.form.style.label

import co.galtefen.alsma.data.model.form.style.SynergyColorParser
import co.galtefen.alsma.data.model.form.style.inversion.IFontColorable
import co.galtefen.alsma.data.model.form.style.inversion.ILabelStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IModularStyles
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper

class LabelTextColor(val value: String) : ILabelStyle, IStyleApplyHelper<IFontColorable> {
    override fun applyStyle(t: IFontColorable?) {
        // Parsing happens on each applyStyle call rather than once at construction, and a null
        // target skips both the parse and the call.
        t?.applyStyle(SynergyColorParser.parseColor(value))
    }

    override fun apply(modularStyle: IModularStyles) {
        applyStyle(modularStyle as IFontColorable)
    }

    override fun isSupported(t: Any?): Boolean = t is IFontColorable && t is ILabelStyleable
}
