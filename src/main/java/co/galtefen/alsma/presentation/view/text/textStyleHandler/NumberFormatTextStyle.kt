/*
 * Reformats numeric text with a DecimalFormat pattern while enabled, and otherwise passes the text
 * through as a SpannableString.
 */
package co.galtefen.alsma.presentation.view.text.textStyleHandler

import android.text.SpannableString
import android.text.Spanned

import co.galtefen.alsma.presentation.view.text.AbsTextView

import java.text.DecimalFormat

class NumberFormatTextStyle: ITextViewTextStyleHandler {

    var format:String? = null
    set(value) {
        field = value
        // The pattern goes into the formatter at once, so every later apply call uses it.
        decimalFormat.applyPattern(value)
    }
    var isEnabled = false
    private val decimalFormat = DecimalFormat()


    override fun apply(spanned: CharSequence?): Spanned? {
        if(spanned==null) return null
        if(isEnabled&&spanned.isNotEmpty()){
            // Grouping commas are removed before parsing. For example, "1,234.5" becomes 1234.5,
            // which the pattern "#,##0.00" shows as "1,234.50" in an English locale.
            val number = spanned.toString().replace(",","").toDouble()

            return SpannableString(decimalFormat.format(number))
        }

        return SpannableString(spanned)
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

    override fun priority(): Int = 0
}
