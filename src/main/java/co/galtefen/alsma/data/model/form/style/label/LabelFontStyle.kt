/*
 * Label style that carries one FontStyle.Style. apply casts the target to IFontStyleable, and
 * applyStyle forwards the stored value.
 */
package co.galtefen.alsma.data.model.form.style.label

import co.galtefen.alsma.data.model.form.style.ad.FontStyle
import co.galtefen.alsma.data.model.form.style.inversion.IFontStyleable
import co.galtefen.alsma.data.model.form.style.inversion.ILabelStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IModularStyles
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper

class LabelFontStyle(val value: FontStyle.Style) : ILabelStyle, IStyleApplyHelper<IFontStyleable> {
    override fun apply(modularStyle: IModularStyles) {
        applyStyle(modularStyle as IFontStyleable)
    }

    override fun applyStyle(t: IFontStyleable?) {
        // A null target is skipped silently.
        t?.applyStyle(value)
    }

    /**
     * Both interfaces are required, so a font target that is not a label is rejected.
     */
    override fun isSupported(t: Any?) = t is IFontStyleable && t is ILabelStyleable
}
