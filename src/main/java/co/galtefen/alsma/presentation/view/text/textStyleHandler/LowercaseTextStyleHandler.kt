/*
 * Text style step toggled by turnOn and turnOff and run through apply. Its only state is one flag,
 * which starts off. It does no work after the text is applied.
 */
package co.galtefen.alsma.presentation.view.text.textStyleHandler

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import co.galtefen.alsma.presentation.view.text.AbsTextView
import java.util.Locale

/**
 * Shows the text in lower case while turned on, keeping its spans; turned off it passes the text
 * through unchanged.
 */
class LowercaseTextStyleHandler : ITextViewTextStyleHandler {

    private var isEnabled = false

    override fun apply(spanned: CharSequence?): Spanned? {
        if (spanned == null) return null
        // When off, it still returns a new SpannableString, which copies the spans, rather than
        // the input object.
        if (!isEnabled) return SpannableString(spanned)

        val lowercase = spanned.toString().lowercase(Locale.getDefault())
        // Spans are copied only when lower-casing kept every offset in place; a few letters
        // change length, and then the plain lower-case text is shown.
        if (lowercase.length != spanned.length) return SpannableString(lowercase)
        // The lengths are equal here, so every span keeps its start and end offsets in the new
        // text.
        val result = SpannableString(lowercase)
        if (spanned is Spanned) {
            // A null type copies spans of every kind.
            TextUtils.copySpansFrom(spanned, 0, spanned.length, null, result, 0)
        }
        return result
    }

    override fun turnOn() {
        isEnabled = true
    }

    override fun turnOff() {
        isEnabled = false
    }

    override fun afterApplyAction(absTextView: AbsTextView) {
        //Nothing
    }

    override fun priority(): Int = 3
}
