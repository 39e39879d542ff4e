/*
 * Label form of HAlignStyle. apply casts the target to IGravityStyleable for the inherited
 * applyStyle, and isSupported adds an ILabelStyleable requirement to the parent check.
 */
package co.galtefen.alsma.data.model.form.style.label

import co.galtefen.alsma.data.model.form.style.general.HAlignStyle
import co.galtefen.alsma.data.model.form.style.inversion.IGravityStyleable
import co.galtefen.alsma.data.model.form.style.inversion.ILabelStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IModularStyles

class LabelHAlign : HAlignStyle(), ILabelStyle {
    override fun apply(modularStyle: IModularStyles) {
        applyStyle(modularStyle as IGravityStyleable)
    }

    override fun isSupported(obj: Any?) = super.isSupported(obj) && obj is ILabelStyleable
}
