/*
 * zIndex parses the stored string on each read, and a null value stays null.
 */
package co.galtefen.alsma.data.model.form.style.ad

class ZIndexStyle : IAdStyle {

    private var value: String? = null

    private var zIndexValue: Int? = null

    val zIndex: Int?
        get() = value?.toInt()
}
