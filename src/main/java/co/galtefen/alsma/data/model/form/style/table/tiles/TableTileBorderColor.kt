/*
 * Tile border colour: only IColorable targets are accepted; applyStyle parses value with
 * SynergyColorParser and passes it to setColor, and data-class equality compares just that string.
 */
package co.galtefen.alsma.data.model.form.style.table.tiles

import co.galtefen.alsma.data.model.form.style.SynergyColorParser
import co.galtefen.alsma.data.model.form.style.inversion.IColorable
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper

data class TableTileBorderColor(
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
