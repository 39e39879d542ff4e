/*
 * Carries a side-menu arrow colour string; isSupported accepts only IColorable targets, and
 * applyStyle parses the string through SynergyColorParser and hands the result to setColor.
 */
package co.galtefen.alsma.data.model.form.style.sideMenu

import co.galtefen.alsma.data.model.form.style.IStyle
import co.galtefen.alsma.data.model.form.style.InheritableByChild
import co.galtefen.alsma.data.model.form.style.SynergyColorParser
import co.galtefen.alsma.data.model.form.style.inversion.IColorable
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper

class SideMenuArrowColorStyle(private val value: String) : IStyle,
    IStyleApplyHelper<IColorable>, InheritableByChild {

    override fun isSupported(`object`: Any?): Boolean {
        return `object` is IColorable
    }

    /**
     * With a null target the safe call skips the parse as well as setColor.
     */
    override fun applyStyle(t: IColorable?) {
        t?.setColor(SynergyColorParser.parseColor(value))
    }
}
