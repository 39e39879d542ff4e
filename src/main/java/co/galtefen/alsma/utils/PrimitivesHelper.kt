/*
 * Parses a nullable string to a Long, giving null for null input or for text that is not a valid
 * Long.
 */
package co.galtefen.alsma.utils

object PrimitivesHelper {
    fun toLongOrNull(string: String?) = string?.toLongOrNull()
}
