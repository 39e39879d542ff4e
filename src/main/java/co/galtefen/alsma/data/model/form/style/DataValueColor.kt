/*
 * Parses comma-separated "key:color" pairs into a map from key to color int, built once on the
 * first read of valueColorMap.
 */
package co.galtefen.alsma.data.model.form.style

class DataValueColor(private val value: String) : IStyle {
    private var map: MutableMap<String, Int>? = null
    val valueColorMap: Map<String, Int>
        get() {
            if (this.map == null) {
                this.map = mutableMapOf()
                if (value.contains(",")) {
                    value.split(",").forEach {
                        val pair = parse(it)
                        map?.put(pair.first, pair.second)
                    }
                } else {
                    val pair = parse(value)
                    map?.put(pair.first, pair.second)
                }
            }

            return this.map!!
        }

    /**
     * "a:b" maps "a" to parseColor("b"); an entry without a colon throws on list[1], and a
     * repeated key keeps the last color.
     */
    private fun parse(string: String): Pair<String, Int> {
        val list = string.split(":")
        return Pair(list[0], SynergyColorParser.parseColor(list[1]))
    }
}
