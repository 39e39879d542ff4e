/*
 * Carries a form background color as text and sets it on an IColorable. applyStyle parses the
 * string with SynergyColorParser and hands the result to setColor, and applyFormStyle makes no
 * change.
 */
package co.galtefen.alsma.data.model.form.style.form

import co.galtefen.alsma.data.model.form.style.SynergyColorParser
import co.galtefen.alsma.data.model.form.style.inversion.IColorable
import co.galtefen.alsma.data.model.form.style.inversion.IModularStyles
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper

class FormBackgroundColor(val value: String) : IFormStyle, IStyleApplyHelper<IColorable> {
    override fun applyFormStyle(style: IModularStyles) {}

    override fun applyStyle(t: IColorable?) {
        // With a null target the safe call skips the parse altogether, so the string is only read
        // when there is something to color.
        t?.setColor(SynergyColorParser.parseColor(value))
    }
    override fun isSupported(obj: Any?): Boolean = obj is IColorable
}
