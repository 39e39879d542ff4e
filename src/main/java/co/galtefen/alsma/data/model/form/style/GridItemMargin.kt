/*
 * Holds a comma separated margin string and parses it on first read into a list of Margin entries,
 * one per comma separated entry, keeping that list for later reads.
 */
package co.galtefen.alsma.data.model.form.style

class GridItemMargin(private val value: String) : IStyle {

    private var innerMargins: MutableList<Margin>? = null

    // Parsed lazily from the value on first access
    val margins : List<Margin>?
        get() {
        if(innerMargins == null){
            innerMargins = mutableListOf()
            for(marginString in value.split(",")) {
                var margin = Margin()

                for (s in marginString.split(":")) {

                    // A part ending in px sets the size and any other part names the position,
                    // e.g. "top:8px" gives position TOP with value 8.
                    if (s.endsWith("px")) {
                        margin.value = s.replace("px", "").toInt()
                    } else {
                        margin.position = Position.valueOf(s.uppercase())
                    }
                }
                innerMargins?.add(margin)
            }
        }
            return innerMargins
        }
}
