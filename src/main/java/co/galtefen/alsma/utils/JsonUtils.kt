/*
 * Reports whether a string parses as JSON through AlsmSDK's fromJson into a generic object; any
 * exception thrown counts as invalid.
 */
package co.galtefen.alsma.utils

import co.galtefen.alsma.data.AlsmSDK

object JsonUtils {
    fun isValidJson(string: String): Boolean {
        return try {
            AlsmSDK.getInstance().fromJson(string, Any::class.java)
            true
        } catch (e: Exception) {
            false
        }
    }
}
