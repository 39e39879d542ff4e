/*
 * Parses a pixel text size and hands the whole number to any IFontSizeable target.
 */
package co.galtefen.alsma.data.model.form.style.text

import co.galtefen.alsma.data.model.form.style.IStyle
import co.galtefen.alsma.data.model.form.style.inversion.IFontSizeable
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper

data class TextSizeStyle(val value: String) : IStyle,IStyleApplyHelper<IFontSizeable>
{
    override fun isSupported(obj: Any?): Boolean = obj is IFontSizeable

    override fun applyStyle(t: IFontSizeable?) {
        // For example, "14px" becomes 14; any other non-digit text left after removing "px" makes
        // toInt throw NumberFormatException.
        t?.applyFontSize(value.replace("px", "").toInt())
    }
}
