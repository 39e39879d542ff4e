/*
 * Disabled fade style for radio buttons. It holds a color string that is parsed into an int and
 * set on a colorable radio target.
 */
package co.galtefen.alsma.data.model.form.style.radio

import co.galtefen.alsma.data.model.form.style.IStyle
import co.galtefen.alsma.data.model.form.style.SynergyColorParser
import co.galtefen.alsma.data.model.form.style.inversion.IColorable
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper
import co.galtefen.alsma.data.model.form.style.inversion.RadioStyleable

class RadioButtonsDisabledFadeStyle() : IStyle, IStyleApplyHelper<IColorable> {

    private lateinit var value: String

    /**
     * Parsed only on the first read and cached afterwards; an unset value makes that read throw.
     */
    val color: Int by lazy {
        SynergyColorParser.parseColor(value)
    }

    override fun applyStyle(t: IColorable?) {
        t?.setColor(color)
    }

    /**
     * Rejects colorable objects that are not also RadioStyleable.
     */
    override fun isSupported(obj: Any?): Boolean = (obj is IColorable) && (obj is RadioStyleable)

}
