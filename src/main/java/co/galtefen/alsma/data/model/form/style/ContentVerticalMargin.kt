/*
 * Applies a vertical margin in pixels, read from text such as "8px", to IVerticalMarginStyleable
 * targets; a null target is skipped.
 */
package co.galtefen.alsma.data.model.form.style

import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper
import co.galtefen.alsma.data.model.form.style.inversion.IVerticalMarginStyleable

class ContentVerticalMargin(private val rawValue: String) :
        IStyle,
        IStyleApplyHelper<IVerticalMarginStyleable> {

    override fun applyStyle(t: IVerticalMarginStyleable?) {
        t?.applyVerticalMarginStyle(value)
    }

    override fun isSupported(obj: Any?): Boolean {
        return obj is IVerticalMarginStyleable
    }

    /**
     * Parsed again on every read; "8px" gives 8, and a non-integer remainder throws.
     */
    val value: Int
        get() {
            return rawValue.replace("px", "").toInt()
        }
}
