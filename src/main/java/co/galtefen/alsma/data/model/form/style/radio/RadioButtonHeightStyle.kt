/*
 * Radio button height style that turns a pixel string into an integer and passes it as a size to a
 * target that is both sizeable and RadioStyleable.
 */
package co.galtefen.alsma.data.model.form.style.radio

import co.galtefen.alsma.data.model.form.style.IStyle
import co.galtefen.alsma.data.model.form.style.inversion.ISizeable
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper
import co.galtefen.alsma.data.model.form.style.inversion.RadioStyleable

class RadioButtonHeightStyle() : IStyle, IStyleApplyHelper<ISizeable> {

    private lateinit var value: String

    /**
     * Strips "px" and then parses, so "48px" gives 48. The result is computed once, on first read,
     * and the read throws if value was never set.
     */
    val pixels: Int by lazy {
        value.replace("px", "").toInt()
    }

    override fun applyStyle(t: ISizeable?) {
        t?.applySize(pixels)
    }

    override fun isSupported(obj: Any?): Boolean = (obj is ISizeable) && (obj is RadioStyleable)

}
