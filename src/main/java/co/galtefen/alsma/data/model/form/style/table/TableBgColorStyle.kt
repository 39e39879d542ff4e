/*
 * Table background colour: IColorable targets pass isSupported, then applyStyle parses value with
 * SynergyColorParser and sets it; as a data class, two styles with equal strings are equal.
 */
package co.galtefen.alsma.data.model.form.style.table

import co.galtefen.alsma.data.model.form.style.SynergyColorParser
import co.galtefen.alsma.data.model.form.style.inversion.IColorable
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper

data class TableBgColorStyle(
    val value: String
) : ITableStyle,
    IStyleApplyHelper<IColorable> {

    override fun isSupported(`object`: Any?): Boolean {
        return `object` is IColorable
    }

    override fun applyStyle(t: IColorable?) {
        t?.setColor(SynergyColorParser.parseColor(value))
    }
}
