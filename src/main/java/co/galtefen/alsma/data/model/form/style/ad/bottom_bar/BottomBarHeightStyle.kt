/*
 * value() strips "px" and parses the rest, so "48px" gives 48.
 */
package co.galtefen.alsma.data.model.form.style.ad.bottom_bar

class BottomBarHeightStyle(
        private val value: String?
) : IBottomBarStyle {

    fun value(): Int? = value?.replace("px", "")?.toInt()
}
