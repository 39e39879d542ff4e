/*
 * Parses comma-separated data source entries into DataSourceParams pairs of id and color, cached
 * after the first read of sources. An "id:color" entry takes its color from SynergyColorParser; a
 * bare id defaults to black.
 */
package co.galtefen.alsma.data.model.form.style

import android.graphics.Color

class DiagramDataSourceStyle(private val value: String): IStyle {
    private var dataSourceList: MutableList<DataSourceParams>? = null
    val sources: List<DataSourceParams>
    get() {
        if (dataSourceList == null) {
            dataSourceList = mutableListOf()
            if (value.contains(",")) {
                value.split(",").forEach {
                    if (it.contains(":")) {
                        // Text after a second colon is ignored, so "s1:c:x" uses "c" as the color.
                        val list = it.split(":")
                        // Arguments are positional: color first, then id.
                        dataSourceList?.add(DataSourceParams(
                                SynergyColorParser.parseColor(list[1]),
                                list[0]
                        ))
                    } else {
                        dataSourceList?.add(DataSourceParams(color = Color.BLACK, id = it))
                    }
                }
            } else {
                if (value.contains(":")) {
                    val list = value.split(":")
                    dataSourceList?.add(DataSourceParams(
                            SynergyColorParser.parseColor(list[1]),
                            list[0]
                    ))
                } else {
                    dataSourceList?.add(DataSourceParams(color = Color.BLACK, id = value))
                }
            }
        }

        return dataSourceList!!
    }

    /**
     * The color is an int in the same form as Color.BLACK.
     */
    data class DataSourceParams(val color: Int, val id: String)
}
