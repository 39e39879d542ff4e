/*
 * Turns text into styled spans through RichTextHandler while enabled. It then unescapes HTML
 * entities, links web URLs and email addresses, and restores the URL spans that came from the
 * parse. When disabled, it copies the text unchanged. afterApplyAction gives the view's editable
 * text and the view itself to the same RichTextHandler, which updates the spans that depend on the
 * view.
 */
package co.galtefen.alsma.presentation.view.text.textStyleHandler

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import android.text.util.Linkify
import android.widget.TextView

import co.galtefen.alsma.presentation.view.text.AbsTextView
import co.galtefen.alsma.utils.HtmlParser.HtmlUtils
import co.galtefen.alsma.utils.RichTextHandler

class RichTextStyleHandler: ITextViewTextStyleHandler{
    private val richTextDelegate = RichTextHandler()
    private var _spanResult:Spanned? = null
    private var previousSequence:CharSequence? = null
    private var isEnabled = false
    override fun apply(spanned: CharSequence?): Spanned? {
        if(!isEnabled) return (if(spanned!=null) SpannableString(spanned) else null)
        if(spanned==null) return null
        fun linkifyTextView(spanResult:SpannableStringBuilder): Spanned {

            // The return value is not used, so any effect must come through the builder that is
            // passed in.
            HtmlUtils.unescape(spanResult)
            val spannedString: Spanned = spanResult
            // URL spans are read from the unlinked builder, so their start and end positions come
            // from there and are then set on the copy.
            val urlSpans = spannedString.getSpans(0, spannedString.length, URLSpan::class.java)
            val spannableString = SpannableStringBuilder(spannedString)

            Linkify.addLinks(spannableString, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
            // restore the original URL spans that linkifying dropped
            for (span in urlSpans) {
                spannableString.setSpan(span, spannedString.getSpanStart(span), spannedString.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return spannableString

        }

        if(this.previousSequence == spanned&&_spanResult!=null) return _spanResult

        // The input is trimmed, so leading and trailing whitespace never reach the parser.
        val resultText =  richTextDelegate.parseRichText(spanned.toString().trim())
        _spanResult = linkifyTextView(SpannableStringBuilder(resultText))

        return _spanResult
    }

    override fun afterApplyAction(absTextView: AbsTextView) {
        richTextDelegate.updateTextViewDependableSpans(absTextView.editableText,absTextView as TextView)
    }

    override fun turnOn() {
        isEnabled = true
    }

    override fun turnOff() {
        isEnabled = false
    }

    override fun priority(): Int = 1
}
