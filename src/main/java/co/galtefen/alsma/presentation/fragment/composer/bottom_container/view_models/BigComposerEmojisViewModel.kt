/*
 * Wraps a mutable emoji list and looks up an emoji's icon by its position.
 */
package co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_models

import co.galtefen.alsma.presentation.fragment.composer.emojis.Emoji

class BigComposerEmojisViewModel(
        var emojis: MutableList<Emoji>
) {
    /**
     * Returns null instead of throwing for a negative or out-of-range position, for example
     * position 3 in a three-item list.
     */
    fun getEmojiIconResId(position: Int): Int? {
        return if (emojis.isEmpty() || emojis.size <= position || position < 0) {
            null
        } else emojis[position].icon
    }
}
