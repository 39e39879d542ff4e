/*
 * Builds a list of names from comma-separated "name:rank" entries, sorted by rank and cached after
 * the first read.
 */
package co.galtefen.alsma.data.model.form.style

class DataValueOrderStyle(private val value: String?) : IStyle {
    private var _orderedList: MutableList<String>? = null

    val orderedList: List<String>
    get() {
        // A null or empty value gives a fresh empty list on every read and caches nothing.
        if (value == null || value.isEmpty()) return listOf()
        if (_orderedList == null) {
            _orderedList = mutableListOf()
            if (value.contains(",")) {
                // Ranks compare as strings, so "a:2,b:10" puts b first; each entry here needs a
                // colon.
                value.split(",")
                        .map(::splitSingleValue)
                        .sortedBy { it.second }
                        .forEach {
                            _orderedList?.add(it.first)
                        }
            } else if (value.contains(":")){
                _orderedList?.add(splitSingleValue(value).first)
            } else {
                // A single entry without a colon becomes the only name.
                _orderedList?.add(value)
            }
        }

        return _orderedList!!
    }

    private fun splitSingleValue(value: String): Pair<String, String> {
        val list = value.split(":")
        return Pair(list[0], list[1])
    }
}
