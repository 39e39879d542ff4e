/*
 * Wraps a nullable string that getViewSN returns unchanged.
 */
package co.galtefen.alsma.data.model.form.style

class QRButtonStyle(private val value: String?) : IStyle {

    fun getViewSN() : String?{
        return value
    }
}
