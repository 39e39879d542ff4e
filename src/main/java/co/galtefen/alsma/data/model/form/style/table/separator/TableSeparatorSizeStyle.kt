/*
 * Sets separator thickness on an ISizeable by turning a pixel string into an Int.
 */
package co.galtefen.alsma.data.model.form.style.table.separator

import co.galtefen.alsma.data.model.form.style.inversion.ISizeable
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper

class TableSeparatorSizeStyle(private val value: String) : ITableSeparatorStyle,
    IStyleApplyHelper<ISizeable> {

    override fun isSupported(`object`: Any?): Boolean {
        return `object` is ISizeable
    }

    override fun applyStyle(t: ISizeable?) {
        // Every "px" is removed, so "2px" becomes "2" and then 2; any leftover text that is not an
        // integer makes toInt throw NumberFormatException.
        t?.applySize(value.replace("px", "").toInt())
    }
}
