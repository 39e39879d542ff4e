/*
 * Hands a maximum line count parsed from its value to a MaxLinesStyleable; a null or non-numeric
 * value is passed on as null.
 */
package co.galtefen.alsma.data.model.form.style

import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper
import co.galtefen.alsma.data.model.form.style.inversion.MaxLinesStyleable

class MaxLinesStyle(val value: String?): IStyle, IStyleApplyHelper<MaxLinesStyleable> {
    override fun applyStyle(t: MaxLinesStyleable?) {
        t?.applyMaxLinesStyle(value?.toIntOrNull())
    }
    override fun isSupported(obj: Any?): Boolean {
        return obj is MaxLinesStyleable
    }
}
