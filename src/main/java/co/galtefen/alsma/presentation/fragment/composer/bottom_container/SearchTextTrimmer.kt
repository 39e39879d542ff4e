/*
 * Trims the query before matching, so padding around a search word does not change the results.
 */
package co.galtefen.alsma.presentation.fragment.composer.bottom_container

import rx.functions.Func1

// Strips leading and trailing characters up to and including ' ' from the search text.
internal object SearchTextTrimmer : Func1<String, String> {
    override fun call(text: String): String {
        val value: CharSequence = text
        var startIndex = 0
        var endIndex = value.length - 1
        var startFound = false
        // Leading characters are skipped first, then the end moves back. For example, "  ab "
        // gives start 2 and end 3, which yields "ab". All-blank input leaves start past end and
        // returns "".
        while (startIndex <= endIndex) {
            val index = if (startFound) endIndex else startIndex
            val match = value[index] <= ' '
            if (!startFound) {
                if (!match) startFound = true else startIndex += 1
            } else {
                if (!match) break else endIndex -= 1
            }
        }
        return value.subSequence(startIndex, endIndex + 1).toString()
    }
}
