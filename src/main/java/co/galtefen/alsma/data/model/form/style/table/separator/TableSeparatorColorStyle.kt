/*
 * Separator colour for tables: accepts IColorable targets, parses value through SynergyColorParser
 * in applyStyle and calls setColor with the result.
 */
package co.galtefen.alsma.data.model.form.style.table.separator

import co.galtefen.alsma.data.model.form.style.SynergyColorParser
import co.galtefen.alsma.data.model.form.style.inversion.IColorable
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper

data class TableSeparatorColorStyle(
    val value: String
) : ITableSeparatorStyle,
    IStyleApplyHelper<IColorable> {

    override fun isSupported(`object`: Any?): Boolean {
        return `object` is IColorable
    }

    /**
     * Nothing is parsed when the target is null.
     */
    override fun applyStyle(t: IColorable?) {
        t?.setColor(SynergyColorParser.parseColor(value))
    }
}
