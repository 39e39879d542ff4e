/*
 * Turns a possibly HTML message into a Spanned. Text containing both '<' and '>' goes through
 * HtmlParser, and anything else is taken as plain text. Entities are then unescaped, and web URLs
 * are linkified while keeping the URL spans already present. updateTextViewDependableSpans then
 * passes the resulting text's TextViewDependableSpans the TextView that shows it.
 */
package co.galtefen.alsma.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.URLSpan
import android.text.util.Linkify
import android.widget.TextView
import co.galtefen.alsma.presentation.view.spans.TextViewDependableSpan
import co.galtefen.alsma.utils.HtmlParser.HtmlParser
import co.galtefen.alsma.utils.HtmlParser.HtmlUtils

class RichTextHandler {

    private val parser = HtmlParser()

    fun parseRichText(htmlText: String?): Spanned? {
        if (htmlText == null) {
            return null
        }
        val spanned: SpannableStringBuilder =
                if (!TextUtils.isEmpty(htmlText) && htmlText.contains("<") && htmlText.contains(">")) {
                    SpannableStringBuilder(parser.parse(htmlText))
                } else {
                    SpannableStringBuilder(htmlText)
                }
        // Unescaping runs after parsing, so entities left in the parser output become plain
        // characters before links are detected.
        HtmlUtils.unescape(spanned)
        // The URL spans are read from the copy made before Linkify runs, so their start and end
        // positions are still available to reapply afterwards.
        val markdownLinks = spanned.getSpans(0, spanned.length, URLSpan::class.java)
        val linkified = SpannableStringBuilder(spanned)
        // Linkify drops existing URL spans, so they are restored at their original positions
        Linkify.addLinks(linkified, Linkify.WEB_URLS)
        for (link in markdownLinks) {
            linkified.setSpan(link, spanned.getSpanStart(link), spanned.getSpanEnd(link), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return linkified
    }

    fun updateTextViewDependableSpans(spannedMessage: Spanned?, tv: TextView) {
        spannedMessage?.getSpans(0, spannedMessage.length, TextViewDependableSpan::class.java)?.forEach {
            it.updateTextView(tv)
        }
    }
}
