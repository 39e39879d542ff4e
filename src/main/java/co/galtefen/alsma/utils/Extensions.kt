/*
 * Turns an SR resource key into display text through App.getString. The lookup is offered both as
 * extension functions on SR and as plain functions taking the key first, and the String forms are
 * the text forms passed through toString.
 */
package co.galtefen.alsma.utils

import android.content.Context
import co.galtefen.alsma.core.App
import co.galtefen.alsma.presentation.resources.SR

object Extensions {
    /**
     * The distinct JVM names keep these extensions from clashing with the plain asText and
     * asString functions below, which compile to the same JVM signature.
     */
    @JvmName("asTextOf")
    fun SR.asText(context: Context): CharSequence {
        return App.getString(context, this)
    }

    @JvmName("asStringOf")
    fun SR.asString(context: Context): String {
        return asText(context).toString()
    }

    // The same lookups called as plain functions, Extensions.asString(SR.x, context).
    fun asText(key: SR, context: Context): CharSequence = key.asText(context)

    fun asString(key: SR, context: Context): String = key.asString(context)
}
