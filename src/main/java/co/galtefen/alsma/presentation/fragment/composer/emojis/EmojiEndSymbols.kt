/*
 * One character set covering the last character of every EmojiCodes entry.
 */
package co.galtefen.alsma.presentation.fragment.composer.emojis

object EmojiEndSymbols {
    val endSymbols: Array<Char> = arrayOf(')', 'P', 'p', 'D', '*', '|', 'B', 'l', '/', 'X', 'o', '0', 'O', '(', 'c', '@', '$', '[', 'S', '\'', '>')
}
