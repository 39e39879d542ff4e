package co.galtefen.alsma.presentation.fragment.composer.emojis

import android.content.Context
import co.galtefen.alsma.utils.ResourcesUtils

class EmojiHandler : IEmojiHandler {


    var context: Context

    private constructor(context: Context) {
        this.context = context
    }

    companion object {
        /**
         * The emojis are loaded once for the whole process, and every EmojiHandler instance shares
         * them.
         */
        private val emojiList: List<Emoji> =  Emoji.getEmojis(1).toList()

        fun getInstance(context: Context) = EmojiHandler(context)

        /**
         * This sets icon on the Emoji objects it is given, so callers see their own list changed.
         * The returned list holds those same objects in the same order.
         */
        fun getResourceIdsForEmojis(context: Context, emojis: List<Emoji>): List<Emoji> {
            val emojisToEdit: MutableList<Emoji> = ArrayList(emojis.size)

            for (emoji: Emoji in emojis) {
                emoji.icon = getResourceIdFromEmoji(context, emoji.emoji)
                emojisToEdit.add(emoji)
            }

            return emojisToEdit
        }

        /**
         * Throws NoSuchElementException if no emoji has this name. Callers must pass a name that
         * is known to exist.
         */
        fun getEmojiForName(emojiName: String): Emoji {
            return emojiList.first { it.emoji == emojiName }
        }

        fun getResourceIdFromEmoji(context: Context, emoji: String): Int {
            // Looks up the drawable named "emoji_" plus the emoji name, so every emoji name has to
            // match a drawable with that prefix.
            return ResourcesUtils.getResourceId(context, ResourcesUtils.ResourceType.drawable, "emoji_$emoji")
        }
    }

    override fun parseText(text: String):List<IEmojiObject> {

        // Use a list here, as we don't know the amount of emojis in the string in this moment:
        val emojiObjects: MutableList<IEmojiObject> = ArrayList()

        // Get all matches of the emojis (as specified in Emoji.codes) and get their start and end indices:
        this.fetchWhileValid(context, text, emojiObjects)

        // If there is more than one result, we need to sort it:
        if (emojiObjects.size > 1)
            // Matches are gathered per position and per code, not in text order, so this sort puts
            // them in order of where they start in the text.
            emojiObjects.sortBy { e -> e.start }

        return emojiObjects
    }

    /**
     * For each position i, each code finds only its next occurrence at or after i. Scanning every
     * i therefore reaches every occurrence, at a cost of about text length × total codes calls to
     * indexOf. A miss returns -1 and fails both checks below.
     */
    private fun fetchWhileValid(context: Context, text: String, emojiObjects: MutableList<IEmojiObject>) {

        // First iterate through the whole string:
        (0 until text.length).forEach{ i ->

            // From the current position search every code of every emoji:
            for (emoji: Emoji in emojiList) {
                val codes: ArrayList<String>? = emoji.codes

                if (codes != null && codes.isNotEmpty())
                // Look for the next occurrence of the code from the current position on:
                    for (code: String in codes) {
                        val start = text.indexOf(code, i)

                        // The match counts only at the start of the text or after a space or line break:
                        if (start == 0 || start > 0 && (text[start-1] == ' ' || text[start-1] == '\n')) {
                            val end = start + code.length

                            // Add the emoji only if no emoji found so far starts or ends at the same position:
                            if (emojiObjects.none { it.start == start || it.end == end })
                                emojiObjects.add(createEmojiObject(emoji, start, end, getResourceIdFromEmoji(context, emoji.emoji)))
                        }
                    }
            }
        }
    }

    private fun createEmojiObject(emoji: Emoji, start: Int, end: Int, resourceId: Int): EmojiObject {
        return EmojiObject(emoji, start, end, resourceId)
    }
}
