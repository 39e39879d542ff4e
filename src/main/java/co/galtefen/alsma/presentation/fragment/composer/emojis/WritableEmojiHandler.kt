/*
 * Adds emoji and HTML handling to an EditText. Building the handler registers a private
 * TextWatcher on the field. Before each edit, that watcher notes the emoji image spans the edit
 * touches; after the edit it removes those spans and the text they cover, then hands any '<'…'>'
 * run to the HTML parser. The listener is called back from inside these text-change callbacks.
 * getSpannedEmoji separately turns a string into image-spanned text, and clear resets the field.
 */
package co.galtefen.alsma.presentation.fragment.composer.emojis

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import co.galtefen.alsma.utils.HtmlParser.IHtmlParser

class WritableEmojiHandler(val textView: EditText,
                           private val emojiHandler: IEmojiHandler,
                           val htmlParser: IHtmlParser,
                           private val handlerEventsListener: HandlerEventsListener){

    /**
     * Reads textView.editableText on every access, so it follows the buffer even after setText
     * replaces it.
     */
    private val editable: Editable
        get() = textView.editableText

    init {
        // The watcher is not stored here; it stays alive because the EditText holds it as a
        // listener, and it is never removed.
        EmoticonHandler(textView, htmlParser, handlerEventsListener)
    }

    /**
     * Captured once at construction and used to build every EmojiImageSpan.
     */
    private val context: Context = textView.context

    /**
     * Returns null for null text. Otherwise each match from parseText becomes an image span over
     * [start, end). SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the span.
     */
    fun getSpannedEmoji(text: String?): Spanned? {
        text?.let {
            val span = SpannableStringBuilder(text)
            for (emojiObject in emojiHandler.parseText(text)) {
                span.setSpan(EmojiImageSpan(context, emojiObject.emoji, emojiObject.drawable),
                    emojiObject.start, emojiObject.end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return span
        }
        return null
    }

    fun clear() {
        // Drops the filters from the current buffer before the text is reset to empty.
        editable.filters = arrayOf<InputFilter>()
        textView.setText("", TextView.BufferType.EDITABLE)
    }

    private class EmoticonHandler internal constructor(
        private val mEditor: EditText,
        private val htmlParser: IHtmlParser,
        private val handlerEventsListener: HandlerEventsListener
    ) : TextWatcher {
        /**
         * Filled in beforeTextChanged and drained in afterTextChanged, so it only holds spans
         * between those two calls of one edit.
         */
        private val mSpansToRemove = ArrayList<EmojiImageSpan>()

        init {
            mEditor.addTextChangedListener(this)
        }

        override fun beforeTextChanged(s: CharSequence,
                                       start: Int,
                                       count: Int,
                                       after: Int) {
            // end is exclusive. Example: deleting one char at 5 gives start=5, count=1, end=6, so
            // a span [3,6) matches (3<=6, 6>=6) but [2,5) fails 5>=6.
            val end= start + count

            // Pure insertions have count 0 and never remove an emoji.
            if (count > 0) {
                val editable = mEditor.editableText
                for (span in editable.getSpans(start, end-1, EmojiImageSpan::class.java)) {
                    val spanStart = editable.getSpanStart(span)
                    val spanEnd = editable.getSpanEnd(span)
                    if (spanStart <= end && spanEnd >= end) {
                        mSpansToRemove.add(span)
                        // Called once per matched span, before the text has actually changed.
                        handlerEventsListener.undoEmoji()
                    }
                }
            }
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            val editable = mEditor.editableText
            // Iterates over a copy and clears first, because delete below re-enters this watcher,
            // which can add to and drain the same list.
            val spans = mSpansToRemove.toList()
            mSpansToRemove.clear()
            for (span in spans) {
                val spanStart = editable.getSpanStart(span)
                val spanEnd = editable.getSpanEnd(span)
                editable.removeSpan(span)
                // If the span has already left the buffer, both positions are -1 and nothing is
                // deleted, but onEmojiDeleted is still reported.
                if (spanStart != spanEnd) {
                    editable.delete(spanStart, spanEnd)
                }
                handlerEventsListener.onEmojiDeleted()
            }
            // Leaves the list empty for the next edit, whatever the nested callbacks from delete
            // did.
            mSpansToRemove.clear()

            // The text from the first '<' to the last '>' is handed to the HTML parser
            if(mEditor.editableText.contains("<") && mEditor.editableText.contains(">")){
                // Uses the first '<' and the last '>', so several tags are parsed as one range.
                // Example: "a <b>x</b> c" gives 2 and 9.
                val startOfHtml = mEditor.editableText.indexOfFirst { it == '<' }
                val endOfHtml = mEditor.editableText.indexOfLast { it == '>' }

                // Skips text such as "> <", where start 2 and end 0 would make an inverted range.
                if(startOfHtml >= 0 && endOfHtml > startOfHtml){
                    val htmlParsed = htmlParser.parse(mEditor.editableText.subSequence(startOfHtml, endOfHtml + 1).toString())
                    if(htmlParsed != null && htmlParsed.isNotEmpty()){
                        // The range is passed with an exclusive end (endOfHtml + 1). If the
                        // listener edits the text here, this watcher runs again.
                        handlerEventsListener.onHtmlTextParser(htmlParsed, startOfHtml, endOfHtml + 1)
                    }
                }
                return
            }
        }
    }

    /**
     * Every callback is made from within the EditText's text-change handling.
     */
    interface HandlerEventsListener{
        fun onEmojiDeleted()
        fun undoEmoji()
        fun onHtmlTextParser(spannedText: Spanned, start: Int, end: Int)
    }
}
