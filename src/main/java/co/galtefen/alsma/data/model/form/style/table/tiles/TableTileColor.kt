/*
 * Tile fill colour with the same flow as the border colour: a type check for IColorable, then
 * value is parsed and handed to setColor; a null target is ignored.
 */
package co.galtefen.alsma.data.model.form.style.table.tiles

import co.galtefen.alsma.data.model.form.style.SynergyColorParser
import co.galtefen.alsma.data.model.form.style.inversion.IColorable
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper

data class TableTileColor(
    val value: String
) : ITableTileStyle,
    IStyleApplyHelper<IColorable> {

    override fun applyStyle(t: IColorable?) {
        t?.setColor(SynergyColorParser.parseColor(value))
    }

    override fun isSupported(`object`: Any?): Boolean {
        return `object` is IColorable
    }

}
