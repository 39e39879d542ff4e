/*
 * Reads a fade size such as "24px" as the integer 24.
 */
package co.galtefen.alsma.data.model.form.style

class ContentCroppingBottomFadeStyle(private val value: String): IStyle {

    val size: Int
        get() {
            return value.replace("px", "").toInt()
        }
}
