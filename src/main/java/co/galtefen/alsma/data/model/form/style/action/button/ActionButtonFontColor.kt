/*
 * Holds a color string; each applyStyle call parses it with SynergyColorParser and passes the
 * result to the IFontColorable target's applyStyle, and a null target is skipped without parsing.
 */
package co.galtefen.alsma.data.model.form.style.action.button

import co.galtefen.alsma.data.model.form.style.SynergyColorParser
import co.galtefen.alsma.data.model.form.style.inversion.IFontColorable
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper

class ActionButtonFontColor: ActionButtonStyle, IStyleApplyHelper<IFontColorable> {

    lateinit var value: String
        private set

    override fun applyStyle(t: IFontColorable?) {
        t?.applyStyle(SynergyColorParser.parseColor(value))
    }

    override fun isSupported(obj: Any?): Boolean = obj is IFontColorable

}
