/*
 * Turns the composer's styled text into an HTML string. getHtmlFrom walks every character position
 * of the Spanned, inserting the opening and closing tags of spans that start or end there and
 * HTML-encoding each character. It then turns newlines into <br> tags and strips the <br> tags
 * that would sit between list items or before lists, code blocks and quotes. Ordinary spans and
 * list spans are ordered separately so that the emitted tags nest. getTagForSpan maps each span to
 * its tag, and any span it returns null for adds no markup while its text is kept.
 */
package co.galtefen.alsma.presentation.fragment.composer.html_factory

import android.graphics.Typeface
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan

import co.galtefen.alsma.presentation.fragment.composer.BigComposerEditModeType
import co.galtefen.alsma.presentation.view.spans.bullet_spans.CheckboxSpan
import co.galtefen.alsma.presentation.view.spans.bullet_spans.CustomBulletSpan
import co.galtefen.alsma.presentation.view.spans.bullet_spans.ListSpan
import co.galtefen.alsma.presentation.view.spans.bullet_spans.NumberBulletSpan
import co.galtefen.alsma.presentation.view.spans.line_spans.CodeStyleSpan
import co.galtefen.alsma.presentation.view.spans.margin_spans.CustomQuoteSpan
import co.galtefen.alsma.utils.HtmlParser.span_factory.span_creator.HeadingSizes

import timber.log.Timber

class SpannedHtmlFactory : ISpannedHtmlFactory {

    /**
     * The !! makes a null input throw instead of yielding an empty string.
     */
    override fun getHtmlFrom(text: Spanned?): String =
        parseSpanned(text!!).deleterRedundantBreakTags()

    private fun parseSpanned(spanned: Spanned): String {
        // The builder starts as a copy of the plain text. Tags are inserted into it and each
        // character is replaced in place, so deepAdditional is always the builder index of the
        // character at position i.
        val sb = StringBuilder(spanned)
        // The second sort is stable, so the final order is by descending end position, with ties
        // kept in start order.
        val spans = spanned.getSpans(0, spanned.length, Any::class.java)
            .sortedBy { spanned.getSpanStart(it) }
            .sortedByDescending { spanned.getSpanEnd(it) }
            .toMutableList()
        // List spans are ordered by start. At equal start a ListSpan (weight 1) comes before its
        // bullet, number or checkbox (weight 2), so the <ul> or <ol> opens before the first <li>.
        val listSpans = spans.filter { it is ListSpan<*> || it is CustomBulletSpan || it is NumberBulletSpan || it is CheckboxSpan }
            .sortedWith(
                compareBy(
                    {spanned.getSpanStart(it)},
                    {it.getWeightForListSpan()})
            )
            .toMutableList()
        //removing list and bullet items from main span list
        listSpans.forEach { spans.remove(it) }
        //lists of tags
        val startTags = mutableListOf<Any>()
        val endTags = mutableListOf<Any>()
        //insert position in the builder, shifted by the tags inserted so far
        var deepAdditional = 0
        // The range includes spanned.length so that spans ending after the last character still
        // get their closing tags. For example, "ab" fully bold gives "<strong>" inserted at 0
        // (cursor 8), 'a' at 8 (cursor 9), 'b' at 9 (cursor 10), then "</strong>" inserted at 10.
        for (i in 0..spanned.length) {
            spans.forEach {
                // Ordinary spans are collected before list spans, so at a shared start position
                // inline tags open before list tags.
                if (i == spanned.getSpanStart(it)) {
                    startTags.add(it)
                }
            }
            listSpans.forEach {
                if (i == spanned.getSpanStart(it)) {
                    startTags.add(it)
                }
            }
            spans.forEach {
                if (i == spanned.getSpanEnd(it)) {
                    endTags.add(it)
                }
            }
            listSpans.forEach {
                if (i == spanned.getSpanEnd(it)) {
                    endTags.add(it)
                }
            }
            //when spans both end and start here, closing tags go first
            if (startTags.isNotEmpty() && endTags.isNotEmpty()) {
                //closing tags are inserted in reverse order to keep nesting
                endTags.reversed().forEach {
                    // The cursor advances by however much the builder grew, so the next tag or
                    // character lands after this one.
                    val spanTagText = getTagForSpan(it, false)
                    spanTagText?.let {
                        val start = sb.length
                        sb.insert(deepAdditional, it)
                        val end = sb.length
                        val deepMargin = end - start
                        deepAdditional += deepMargin
                    }
                }
                startTags.forEach {
                    val spanTagText = getTagForSpan(it, true)
                    spanTagText?.let {
                        val start = sb.length
                        sb.insert(deepAdditional, it)
                        val end = sb.length
                        val deepMargin = end - start
                        deepAdditional += deepMargin
                    }
                }
            } else {
                // Here at most one of the two lists holds spans, so emitting starts before ends
                // gives the same output as the other branch.
                startTags.forEach {
                    val spanTagText = getTagForSpan(it, true)
                    spanTagText?.let {
                        val start = sb.length
                        sb.insert(deepAdditional, it)
                        val end = sb.length
                        val deepMargin = end - start
                        deepAdditional += deepMargin
                    }
                }
                endTags.reversed().forEach {
                    val spanTagText = getTagForSpan(it, false)
                    spanTagText?.let {
                        val start = sb.length
                        sb.insert(deepAdditional, it)
                        val end = sb.length
                        val deepMargin = end - start
                        deepAdditional += deepMargin
                    }
                }
            }
            // Cleared so that each position only emits the tags of spans starting or ending
            // exactly there.
            startTags.clear()
            endTags.clear()
            if (i < spanned.length) {
                // One character may encode to several, for example '<' becomes "&lt;", which moves
                // the cursor by 4.
                val encodedChar = TextUtils.htmlEncode(spanned[i].toString())
                // Exactly one source character is replaced at the cursor, and the cursor then
                // skips past its encoded form.
                sb.replace(deepAdditional, deepAdditional + 1, encodedChar)
                deepAdditional += encodedChar.length
            } else {
                deepAdditional ++
            }
        }
        // Newlines become <br> only after encoding, and no emitted tag contains a newline, so only
        // text line breaks are affected.
        return sb.toString().replace("\n", "<br>")
    }

    /**
     * Only list spans are passed in, so the weight only decides the order of a list and its items
     * that start at the same position.
     */
    private fun Any.getWeightForListSpan(): Int = when (this) {
        is ListSpan<*> -> 1
        is CustomBulletSpan, is NumberBulletSpan, is CheckboxSpan -> 2
        else -> 0
    }

    /**
     * A null result means the span adds no tag at that position, so its text is emitted unwrapped.
     */
    private fun getTagForSpan(span: Any, isStartTag: Boolean): String? = when (span) {
        is StyleSpan -> when (span.style) {
            Typeface.BOLD -> if (isStartTag) "<strong>" else "</strong>"
            Typeface.ITALIC -> if (isStartTag) "<em>" else "</em>"
            else -> null
        }
        is UnderlineSpan -> if (isStartTag) "<span style=\"text-decoration: underline;\">" else "</span>"
        is StrikethroughSpan -> if (isStartTag) "<span style=\"text-decoration: line-through;\">" else "</span>"
        is ForegroundColorSpan -> if (isStartTag) "<span style=\"color: ${String.format("#%06X", 0xFFFFFF and span.foregroundColor)};\">" else "</span>"
        is RelativeSizeSpan -> when (span.sizeChange) {
            // The heading level is chosen by exact equality of sizeChange with a HeadingSizes
            // value; any other size produces no tag.
            HeadingSizes.H1.fontSize -> if (isStartTag) "<h1>" else "</h1>"
            HeadingSizes.H2.fontSize -> if (isStartTag) "<h2>" else "</h2>"
            HeadingSizes.H3.fontSize -> if (isStartTag) "<h3>" else "</h3>"
            HeadingSizes.H4.fontSize -> if (isStartTag) "<h4>" else "</h4>"
            else -> null
        }
        is CodeStyleSpan -> if (isStartTag) "<pre>" else "</pre>"
        is CustomQuoteSpan -> if (isStartTag) "<blockquote>" else "</blockquote>"
        is URLSpan -> if (isStartTag) "<a href=\"${TextUtils.htmlEncode(span.url ?: "")}\" target=\"_blank\">" else "</a>"
        is ListSpan<*> -> when (span.type) {
            // Checklists also use <ul>, and each of their items carries its own checkbox input
            // from CheckboxSpan.
            BigComposerEditModeType.LIST, BigComposerEditModeType.CHECK_LIST -> if (isStartTag) "<ul>" else "</ul>"
            BigComposerEditModeType.NUMBER_LIST -> if (isStartTag) "<ol>" else "</ol>"
            else -> null
        }
        is CustomBulletSpan, is NumberBulletSpan -> if (isStartTag) "<li>" else "</li>"
        is CheckboxSpan -> if (isStartTag) "<li><input type=\"checkbox\"${if (span.isChecked) " checked=\"yes\">" else ">"}" else "</li>"
        else -> {
            // Unrecognised spans are logged and contribute no markup.
            Timber.i("Unknown span - $span")
            null
        }
    }

    //remove br tags between list items and before lists, code blocks and quotes
    private fun String.deleterRedundantBreakTags(): String =
        replace("</li><br><li>", "</li><li>")
            .replace("<br><ul>", "<ul>")
            .replace("<br><ol>", "<ol>")
            .replace("<br><pre>", "<pre>")
            .replace("<br><blockquote>", "<blockquote>")
}
