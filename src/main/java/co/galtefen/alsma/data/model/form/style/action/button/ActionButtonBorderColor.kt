/*
 * Builds a BorderDecoration from a color string and hands it to an IBorderDecoration target.
 */
package co.galtefen.alsma.data.model.form.style.action.button

import co.galtefen.alsma.data.model.form.style.general.BorderDecoration
import co.galtefen.alsma.data.model.form.style.inversion.IBorderDecoration
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper

class ActionButtonBorderColor: ActionButtonStyle, IStyleApplyHelper<IBorderDecoration> {

    lateinit var value: String
        private set

    private var decoration: BorderDecoration? = null

    override fun applyStyle(t: IBorderDecoration?) {
        // The decoration is built on the first call only and reused after that. For example, value
        // "#ff0000" gives the spec "r5px:#ff0000:1px:all", and "transparent" is replaced by a hex
        // string.
        if (decoration == null)
            decoration = BorderDecoration("r5px:" + (if (value == "transparent") "#00ffffff" else value) + ":1px:all").apply { applyStyle(null) }

        t?.applyBorder(decoration!!)
    }

    override fun isSupported(obj: Any?): Boolean = obj is IBorderDecoration

}
