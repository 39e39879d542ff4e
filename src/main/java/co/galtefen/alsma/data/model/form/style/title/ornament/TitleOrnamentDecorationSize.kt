/*
 * Stores an ornament size as text and builds an Android Size from it each time it is read.
 */
package co.galtefen.alsma.data.model.form.style.title.ornament

import android.util.Size

import co.galtefen.alsma.data.model.form.style.title.ITitleStyle

class TitleOrnamentDecorationSize(val value: String): ITitleStyle, IOrnamentStyle {

    val size: Size
        get() {
            // For example, "24x16" gives width 24 and height 16; input without an "x" throws
            // IndexOutOfBoundsException.
            val width = Integer.parseInt(value.split("x")[0])
            val height = Integer.parseInt(value.split("x")[1])
            return Size(width, height)
        }

}
