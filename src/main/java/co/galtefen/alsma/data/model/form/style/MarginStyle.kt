/*
 * Parses a comma separated list of position and size entries and applies the result as margins on
 * an IMarginStyleable.
 */
package co.galtefen.alsma.data.model.form.style

import co.galtefen.alsma.data.model.form.style.inversion.IMarginStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper

import timber.log.Timber

open class MarginStyle() : IStyle, IStyleApplyHelper<IMarginStyleable> {
    /**
     * Reading it before it is set throws UninitializedPropertyAccessException, so it must be
     * filled before applyStyle runs.
     */
    private lateinit var value: String
    override fun applyStyle(t: IMarginStyleable?) {
        var margins: MutableList<Margin> = mutableListOf()

        // The string is parsed again on every call, e.g. "left:4px,top:8px" yields LEFT with value
        // 4 and TOP with value 8.
        for(marginString in value.split(",")) {
            var margin = Margin()

            for (s in marginString.split(":")) {

                if (s.endsWith("px")) {
                    margin.value = s.replace("px", "").toInt()
                } else {
                    margin.position = Position.valueOf(s.uppercase())
                }
            }
            margins.add(margin)
        }

        var top:Int? = null
        var bottom:Int? = null
        var left:Int? = null
        var right:Int? = null

        // A side listed twice keeps its last value, and sides never listed are passed to
        // applyMargins as null.
        for(margin in margins){
            when(margin.position){
                Position.LEFT -> left = margin.value
                Position.RIGHT -> right = margin.value
                Position.BOTTOM -> bottom = margin.value
                Position.TOP -> top = margin.value
                else -> Timber.i("no margins")
            }
        }

        t?.applyMargins(left, top, right, bottom)
    }

    override fun isSupported(obj: Any?): Boolean {
        return obj is IMarginStyleable
    }


}
