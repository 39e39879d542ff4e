/*
 * Turns a comma-separated color string into a list of ints with SynergyColorParser, parsed once on
 * the first read of colors.
 */
package co.galtefen.alsma.data.model.form.style

class ChartColorRangeStyle(private val value: String): IStyle {
    private var _colors: MutableList<Int>? = null
    val colors: List<Int>
    get() {
        if (_colors == null) {
            _colors = mutableListOf()
            // Text without a comma becomes a single color; "a,b" gives two colors in that order.
            if (value.contains(",")) {
                value.split(",").forEach { _colors?.add(SynergyColorParser.parseColor(it)) }
            } else {
                _colors?.add(SynergyColorParser.parseColor(value))
            }
        }

        return _colors!!
    }
}
