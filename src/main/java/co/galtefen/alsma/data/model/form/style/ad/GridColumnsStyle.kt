/*
 * colCount parses the stored string on each read, and non-numeric text throws
 * NumberFormatException.
 */
package co.galtefen.alsma.data.model.form.style.ad

class GridColumnsStyle : IAdStyle {
    private var value: String? = null

    private var colCountValue: Int? = null

    val colCount: Int?
        get() = value?.toInt()
}
