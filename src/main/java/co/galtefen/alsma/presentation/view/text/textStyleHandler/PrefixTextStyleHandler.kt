/*
 * Puts a fixed prefix in front of the text while enabled, and styles only the prefix characters
 * with an optional color, font weight and relative size. Every span covers 0 to prefix.length, so
 * the original text after the prefix keeps its own styling.
 */
package co.galtefen.alsma.presentation.view.text.textStyleHandler

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan

import co.galtefen.alsma.data.model.form.style.ad.FontWeight
import co.galtefen.alsma.presentation.view.spans.CustomTypeFaceSpan
import co.galtefen.alsma.presentation.view.text.AbsTextView
import co.galtefen.alsma.presentation.view.text.FontsHelper

class PrefixTextStyleHandler(
    private val prefix: String,
    private val context: Context,
    private val textColor: Int?,
    private val fontWeight: FontWeight.Weight?,
     var textSizeRelative: Float?,
     var isItalic:Boolean,
    val realTextSize:Float?
): ITextViewTextStyleHandler {

    private var isEnabled = false

    override fun apply(spanned: CharSequence?): Spanned? {
        if(spanned==null) return null
        // When disabled, the text is copied unchanged and no prefix is added.
        if(!isEnabled) return SpannableString(spanned)

        val result = SpannableStringBuilder(spanned)
        // Inserting at 0 moves any spans the input already had to the right by the length of the
        // prefix.
        result.insert(0,prefix)
        textColor?.let {
            result.setSpan(ForegroundColorSpan(it),0,prefix.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        fontWeight?.let {
            // isItalic is used only here, so italics take effect only when a font weight is set.
            val typeFace = FontsHelper.provideFontWeight(context,it,isItalic)
            result.setSpan(CustomTypeFaceSpan(typeFace),0,prefix.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textSizeRelative?.let {
            result.setSpan(RelativeSizeSpan(it),0,prefix.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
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

    /**
     * Priority 2, compared with 1 for rich text and 0 for number formatting.
     */
    override fun priority(): Int = 2
}
