/*
 * Carries a form border color as text and sets it on an IColorable. applyStyle parses the string
 * with SynergyColorParser on each call and passes the result to setColor, and applyFormStyle makes
 * no change.
 */
package co.galtefen.alsma.data.model.form.style.form

import co.galtefen.alsma.data.model.form.style.SynergyColorParser
import co.galtefen.alsma.data.model.form.style.inversion.IColorable
import co.galtefen.alsma.data.model.form.style.inversion.IModularStyles
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper

class FormBorderColor(val value: String) : IFormStyle, IStyleApplyHelper<IColorable> {
    override fun applyFormStyle(style: IModularStyles) {}

    override fun applyStyle(t: IColorable?) {
        t?.setColor(SynergyColorParser.parseColor(value))
    }
    /**
     * Accepts any IColorable, so this style and FormBackgroundColor report support for exactly the
     * same targets.
     */
    override fun isSupported(obj: Any?): Boolean = obj is IColorable
}
