/*
 * Same flow as the arrow colour style, applied to the separator: only IColorable targets pass
 * isSupported, and the stored string is parsed by SynergyColorParser before setColor.
 */
package co.galtefen.alsma.data.model.form.style.sideMenu

import co.galtefen.alsma.data.model.form.style.IStyle
import co.galtefen.alsma.data.model.form.style.InheritableByChild
import co.galtefen.alsma.data.model.form.style.SynergyColorParser
import co.galtefen.alsma.data.model.form.style.inversion.IColorable
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper

class SideMenuSeparatorColorStyle(private val value: String) : IStyle,
    IStyleApplyHelper<IColorable>, InheritableByChild {

    override fun isSupported(`object`: Any?): Boolean {
        return `object` is IColorable
    }

    /**
     * A null target means no parse and no call.
     */
    override fun applyStyle(t: IColorable?) {
        t?.setColor(SynergyColorParser.parseColor(value))
    }

}
