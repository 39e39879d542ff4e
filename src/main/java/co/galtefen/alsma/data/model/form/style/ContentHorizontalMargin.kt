/*
 * Applies a horizontal margin in pixels, read from text such as "16px", to targets that implement
 * IHorizontalMarginStyleable.
 */
package co.galtefen.alsma.data.model.form.style

import co.galtefen.alsma.data.model.form.style.inversion.IHorizontalMarginStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper

class ContentHorizontalMargin(private val rawValue: String): IStyle, IStyleApplyHelper<IHorizontalMarginStyleable> {
    /**
     * Parsed on every read; a non-integer after removing "px" throws.
     */
    val value: Int
        get() = rawValue.replace("px", "").toInt()

    override fun applyStyle(t: IHorizontalMarginStyleable?) {
        t?.applyHorizontalMarginStyle(value)
    }

    override fun isSupported(obj: Any?): Boolean =
            obj is IHorizontalMarginStyleable
}
