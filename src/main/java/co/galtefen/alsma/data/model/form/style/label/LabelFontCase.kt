/*
 * Label form of CaseStyle. apply casts the target to IFontCaseStyleable and hands it to the
 * inherited applyStyle, and isSupported keeps the parent check but also requires ILabelStyleable.
 */
package co.galtefen.alsma.data.model.form.style.label

import co.galtefen.alsma.data.model.form.style.inversion.IFontCaseStyleable
import co.galtefen.alsma.data.model.form.style.inversion.ILabelStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IModularStyles
import co.galtefen.alsma.data.model.form.style.text.CaseStyle

class LabelFontCase : CaseStyle(), ILabelStyle {
    override fun apply(modularStyle: IModularStyles) {
        applyStyle(modularStyle as IFontCaseStyleable)
    }

    override fun isSupported(obj: Any?) = super.isSupported(obj) && obj is ILabelStyleable
}
