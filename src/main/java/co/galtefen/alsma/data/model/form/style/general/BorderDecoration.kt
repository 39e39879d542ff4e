/*
 * Parses a border spec string into Border entries and hands the decoration to an
 * IBorderDecoration. applyStyle parses lazily: the value is split on commas, each piece is split
 * on colons, and each token is sorted into style, radius, color, offsets, size or position. A
 * piece without a position expands into one Border per Position value. The result is cached in
 * borders, so later calls skip parsing while it is non-null.
 */
package co.galtefen.alsma.data.model.form.style.general

import co.galtefen.alsma.data.model.form.style.IStyle
import co.galtefen.alsma.data.model.form.style.Position
import co.galtefen.alsma.data.model.form.style.SynergyColorParser
import co.galtefen.alsma.data.model.form.style.inversion.IBorderDecoration
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper

open class BorderDecoration(val value: String) : IStyle,
        IStyleApplyHelper<IBorderDecoration> {

    /**
     * Null until applyStyle parses the value; afterwards it holds the expanded borders in the
     * order the pieces appeared.
     */
    var borders: MutableList<Border>? = null

    /**
     * Settings for one side of the border; the setters are internal, so only this module fills the
     * fields.
     */
    class Border {
        var size: Int = 0
            internal set
        var color: Int = 0
            internal set
        var position: Position? = null
            internal set
        var style: String = ""
            internal set
        var radius: Float = 0F
            internal set

        var startOffset: Int = 0
            internal set
        var endOffset: Int = 0
            internal set
    }

    private fun splitAndApplyBorder(borderString: String){
        val border = Border()
        // Example: "2px:dashed:top" yields size 2, style dashed and the Position whose name
        // matches "top" ignoring case, if there is one.
        val parts = borderString.split(":")
        for (part in parts) {
            if (isStyle(part))
                border.style = part
            else if (part.startsWith("r") && !part.startsWith("rbo") && part.endsWith("px")){
                val radiusString = part.replace("r", "").replace("px", "")
                border.radius = radiusString.toFloat()
            } else if (part.startsWith("#"))
                border.color = SynergyColorParser.parseColor(part)
            else if (part.startsWith("lto"))
                border.startOffset = part.replace("lto", "").replace("px", "").toInt()
            else if (part.startsWith("rbo"))
                border.endOffset = part.replace("rbo", "").replace("px", "").toInt()
            else if(part.endsWith("px"))
                border.size = part.replace("px", "").toInt()
            else {
                // Any other token is read as a position name; an unmatched one sets position to
                // null, so a later unknown token clears an earlier match.
                var position: Position? = null
                for (value in Position.values())
                if (value.name.lowercase() == part.lowercase()) {
                    position = value
                    break
                }

                border.position = position
            }
        }
        if (borders == null)
            borders = mutableListOf()
        // Without an explicit position the border is applied to every side
        if (border.position == null){
            // Each copy gets its own Position, so "1px:solid" adds one Border for every Position
            // value.
            for (pos in Position.values()){
                val localBorder = Border()
                localBorder.color = border.color
                localBorder.size = border.size
                localBorder.style = border.style
                localBorder.radius = border.radius
                localBorder.startOffset = border.startOffset
                localBorder.endOffset = border.endOffset
                localBorder.position = pos
                borders?.add(localBorder)
            }
        } else
            borders?.add(border)
    }

    private fun isStyle(text: String): Boolean {
        return (text == "dotted" || text == "dashed" || text == "solid" || text == "double"
                || text == "groove" || text == "ridge" || text == "inset" || text == "outset")
    }

    override fun applyStyle(t: IBorderDecoration?) {
        if (borders == null){
            // Example: "1px:top,2px:bottom" becomes two pieces, each parsed and appended
            // separately.
            if (value.contains(",")){
                val values = value.split(",")
                for (vl in values)
                    splitAndApplyBorder(vl)

            } else
                splitAndApplyBorder(value)
        }

        if (borders == null)
            borders = mutableListOf()

        // The target receives the whole decoration and reads the parsed borders from it.
        t?.applyBorder(this)
    }

    /**
     * Subclasses narrow this further by also requiring a marker interface.
     */
    override fun isSupported(obj: Any?): Boolean {
        return obj is IBorderDecoration
    }

}
