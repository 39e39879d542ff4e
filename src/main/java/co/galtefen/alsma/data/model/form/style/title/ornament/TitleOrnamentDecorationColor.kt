/*
 * Holds the color text for a title ornament and sets the parsed color on any IColorable target.
 */
package co.galtefen.alsma.data.model.form.style.title.ornament

import co.galtefen.alsma.data.model.form.style.SynergyColorParser
import co.galtefen.alsma.data.model.form.style.inversion.IColorable
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper
import co.galtefen.alsma.data.model.form.style.title.ITitleStyle

class TitleOrnamentDecorationColor(val value: String)
    : ITitleStyle,
      IStyleApplyHelper<IColorable>,
      IOrnamentStyle {

    override fun applyStyle(t: IColorable?) {
        // The color is parsed only when the target is non-null, and it is parsed again on every
        // call.
        t?.setColor(SynergyColorParser.parseColor(value))
    }

    override fun isSupported(obj: Any?): Boolean {
        return obj is IColorable
    }
}
