/*
 * Turns a color string into a form that Color.parseColor accepts, using black for null input and
 * for input of the wrong length.
 */
package co.galtefen.alsma.data.model.form.style

import android.graphics.Color

import timber.log.Timber

object SynergyColorParser {
    fun parseColor(color: String?): Int {
        var parsedColor = color ?: "#000000"

        // sometimes the server sends colors without the '#' symbol
        if (color != null && !color.startsWith("#")) {
            Timber.e("Found color without '#'")
            // E.g. "ff0000" becomes "#ff0000", while the word transparent maps to a fully
            // transparent white.
            parsedColor = if (color == "transparent") {
                "#00ffffff"
            } else {
                "#$color"
            }
        }

        // accepted forms: #RRGGBB and #AARRGGBB
        if (parsedColor.length != 7 && parsedColor.length != 9) {
            Timber.e("Found color with too many symbols $parsedColor")
            parsedColor = "#000000"
        }

        // Input of the right length with invalid hex digits still makes Color.parseColor throw
        // IllegalArgumentException.
        return Color.parseColor(parsedColor)
    }
}
