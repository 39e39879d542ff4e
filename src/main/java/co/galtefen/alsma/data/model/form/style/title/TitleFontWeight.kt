/*
 * Reuses the FontWeight style for titles and labels, and accepts only targets that FontWeight
 * accepts and that also implement ILabelStyleable.
 */
package co.galtefen.alsma.data.model.form.style.title

import co.galtefen.alsma.data.model.form.style.ad.FontWeight
import co.galtefen.alsma.data.model.form.style.inversion.IFontWeightStyleable
import co.galtefen.alsma.data.model.form.style.inversion.ILabelStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IModularStyles
import co.galtefen.alsma.data.model.form.style.label.ILabelStyle

class TitleFontWeight : FontWeight(), ITitleStyle, ILabelStyle {
    override fun apply(modularStyle: IModularStyles) {
        // This cast throws ClassCastException when the modular style is not IFontWeightStyleable.
        applyStyle(modularStyle as IFontWeightStyleable)
    }

    override fun isSupported(obj: Any?): Boolean {
        return super.isSupported(obj) && obj is ILabelStyleable
    }
}
