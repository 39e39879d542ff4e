/*
 * Title text colour: unlike the other colour styles here it targets IFontColorable, and it passes
 * the parsed colour to that interface's applyStyle rather than to setColor.
 */
package co.galtefen.alsma.data.model.form.style.table.tableTitle

import co.galtefen.alsma.data.model.form.style.SynergyColorParser
import co.galtefen.alsma.data.model.form.style.inversion.IFontColorable
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper

data class TableTitleColor(
    val value: String
) : ITableTitleStyle,
    IStyleApplyHelper<IFontColorable> {

    /**
     * Skipped entirely, parse included, for a null target.
     */
    override fun applyStyle(t: IFontColorable?) {
        t?.applyStyle(SynergyColorParser.parseColor(value))
    }

    override fun isSupported(`object`: Any?): Boolean {
        return `object` is IFontColorable
    }
}
