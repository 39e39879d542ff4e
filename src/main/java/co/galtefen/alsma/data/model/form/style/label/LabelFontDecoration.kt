/*
 * Label style that holds one TextDecoration.Decoration. apply casts the target to IFontDecoration,
 * then applyStyle forwards the stored value and does nothing for a null target.
 */
package co.galtefen.alsma.data.model.form.style.label

import co.galtefen.alsma.data.model.form.style.ad.TextDecoration
import co.galtefen.alsma.data.model.form.style.inversion.IFontDecoration
import co.galtefen.alsma.data.model.form.style.inversion.ILabelStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IModularStyles
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper

class LabelFontDecoration(val value: TextDecoration.Decoration) : ILabelStyle, IStyleApplyHelper<IFontDecoration> {
    override fun applyStyle(t: IFontDecoration?) {
        t?.applyStyle(value)
    }

    override fun apply(modularStyle: IModularStyles) {
        // Throws ClassCastException when the target lacks IFontDecoration; isSupported checks for
        // that interface together with ILabelStyleable.
        applyStyle(modularStyle as IFontDecoration)
    }

    override fun isSupported(t: Any?) = t is IFontDecoration && t is ILabelStyleable
}
