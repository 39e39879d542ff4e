/*
 * Holds a color string; each applyStyle call parses it with SynergyColorParser and passes the
 * result to the IColorable target's setColor, and a null target does nothing.
 */
package co.galtefen.alsma.data.model.form.style.action.button

import co.galtefen.alsma.data.model.form.style.SynergyColorParser
import co.galtefen.alsma.data.model.form.style.inversion.IColorable
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper

class ActionButtonBgColor: ActionButtonStyle, IStyleApplyHelper<IColorable> {

    lateinit var value: String
        private set

    override fun applyStyle(t: IColorable?) {
        t?.setColor(SynergyColorParser.parseColor(value))
    }

    override fun isSupported(obj: Any?): Boolean = obj is IColorable

}
