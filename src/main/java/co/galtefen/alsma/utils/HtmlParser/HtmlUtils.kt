/*
 * Converts between the four entities &lt;, &gt;, &amp; and &quot; and their characters inside a
 * SpannableStringBuilder, in place. Both directions first scan the text to collect ToReplace
 * ranges, then apply them from the highest end down. In unescape, a range runs from the last '&'
 * seen up to each ';', and it is replaced only when its text equals a known entity. In escape,
 * each range covers one character that has an entity.
 */
package co.galtefen.alsma.utils.HtmlParser

import android.text.SpannableStringBuilder

object HtmlUtils {
    private val symbols = arrayOf(
            SpecialSymbol("&lt;", '<'),
            SpecialSymbol("&gt;", '>'),
            SpecialSymbol("&amp;", '&'),
            SpecialSymbol("&quot;", '"')
    )

    fun unescape(spanned: SpannableStringBuilder) {
        // Shorter text cannot hold any entity, since the shortest one, "&lt;", is already 4
        // characters.
        if (spanned.length < 4) {
            return
        }

        val indexesOfReplacement = mutableListOf<ToReplace>()
        var currentIndex = 0
        var ampersandIndex = 0
        // ampersandIndex keeps the most recent '&'. In "x &lt;", the ';' at index 5 gives the
        // range 2..6, whose text "&lt;" is replaced by "<".
        spanned.forEach {
            if (it == '&') {
                ampersandIndex = currentIndex
            } else if (it == ';') {
                val indexOfEscape = ampersandIndex
                if (indexOfEscape < currentIndex) {
                    indexesOfReplacement.add(ToReplace(indexOfEscape, currentIndex + 1))
                }
            }
            currentIndex++
        }
        // Applying ranges from the end keeps the indexes of ranges still to be handled valid, even
        // as "&amp;" shrinks to one character or, in escape, "<" grows to "&lt;".
        indexesOfReplacement.sortedByDescending { it.end }
                .forEach {
                    val subSequence = spanned.subSequence(it.start, it.end).toString()
                    symbols.forEach { symbol ->
                        if (symbol.value == subSequence) {
                            spanned.replace(it.start, it.end, symbol.converted.toString())
                        }
                    }
                }
    }

    fun escape(spanned: SpannableStringBuilder) {
        if (spanned.isEmpty()) {
            return
        }
        val indexesOfReplacement = mutableListOf<ToReplace>()
        var currentIndex = 0
        spanned.forEach {
            // Replacement ranges are single characters. For example, "a<b" yields the range 1..2,
            // which becomes "a&lt;b".
            currentIndex++
            val containsShielded = symbols.find { symbol -> symbol.converted == it } != null
            if (containsShielded) {
                indexesOfReplacement.add(ToReplace(currentIndex - 1, currentIndex))
            }
        }
        indexesOfReplacement.sortedByDescending { it.end }
                .forEach {
                    val subSequence = spanned.subSequence(it.start, it.end).toString()
                    symbols.forEach { symbol ->
                        if (symbol.converted.toString() == subSequence) {
                            spanned.replace(it.start, it.end, symbol.value)
                        }
                    }
                }
    }

    /**
     * Pairs an entity's text with the single character it stands for; both unescape and escape
     * look entries up by matching one side against the text.
     */
    private class SpecialSymbol(val value: String, val converted: Char) {
        fun length(): Int {
            return value.length
        }

        fun convertedLength(): Int {
            return 1
        }
    }

    internal class ToReplace(val start: Int, val end: Int)
}
