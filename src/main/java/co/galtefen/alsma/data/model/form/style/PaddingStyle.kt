/*
 * Parses the same position and size format that margins use and applies the result as padding on
 * an IPaddingStyleable.
 */
package co.galtefen.alsma.data.model.form.style

import co.galtefen.alsma.data.model.form.style.inversion.IMarginStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IPaddingStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper

import timber.log.Timber

open class PaddingStyle : IStyle, IStyleApplyHelper<IPaddingStyleable> {

    /**
     * Must be set before applyStyle, because reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var value: String

    override fun applyStyle(t: IPaddingStyleable?) {
        var margins: MutableList<Margin> = mutableListOf()

        // Each comma separated entry becomes one Margin, e.g. "right:12px,bottom:6px" gives RIGHT
        // 12 and BOTTOM 6; a non-numeric size makes toInt throw, and a position name that matches
        // no constant makes valueOf throw.
        for (marginString in value.split(",")) {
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
        var top: Int? = null
        var bottom: Int? = null
        var left: Int? = null
        var right: Int? = null

        // A side listed twice keeps its last value, and unlisted sides reach applyPadding as null.
        for (margin in margins) {
            when (margin.position) {
                Position.LEFT -> left = margin.value
                Position.RIGHT -> right = margin.value
                Position.BOTTOM -> bottom = margin.value
                Position.TOP -> top = margin.value
                else -> Timber.i("no margins")
            }
        }
        t?.applyPadding(left, top, right, bottom)
    }

    /**
     * The check is for IPaddingStyleable, the type that applyStyle takes.
     */
    override fun isSupported(obj: Any?): Boolean = obj is IPaddingStyleable
}
