/*
 * Holds a fixed, ordered array of emoji entries for the composer. Each entry is built by
 * Emoji.fromChars from a snake_case name string plus the matching values and codes members of
 * EmojiValues and EmojiCodes. The array is created once, when the object is first used.
 */
package co.galtefen.alsma.presentation.fragment.composer.emojis

/**
 * As a Kotlin object this is a single shared instance, so every caller sees the same DATA array.
 */
object Emotions {
    /**
     * Holds 25 entries, in the order they are written here. Callers that index into it depend on
     * that order. The array itself is mutable even though the reference is val, so an element set
     * by one caller is seen by all.
     */
    val DATA = arrayOf(
        Emoji.fromChars("happy", EmojiValues.happyValues, EmojiCodes.happyCodes),
        Emoji.fromChars("winking", EmojiValues.winkingValues, EmojiCodes.winkingCodes),
        Emoji.fromChars("drooling", EmojiValues.droolingValues, EmojiCodes.droolingCodes),
        Emoji.fromChars("winking_tongue", EmojiValues.winkingTongueValues, EmojiCodes.winkingTongueCodes),
        Emoji.fromChars("laughing", EmojiValues.laughingValues, EmojiCodes.laughingCodes),
        Emoji.fromChars("cool", EmojiValues.coolValues, EmojiCodes.coolCodes),
        Emoji.fromChars("angel", EmojiValues.angelValues, EmojiCodes.angelCodes),
        Emoji.fromChars("kiss", EmojiValues.kissValues, EmojiCodes.kissCodes),
        Emoji.fromChars("nerd", EmojiValues.nerdValues, EmojiCodes.nerdCodes),
        Emoji.fromChars("unfazed", EmojiValues.unfazedValues, EmojiCodes.unfazedCodes),
        Emoji.fromChars("skeptical", EmojiValues.skepticalValues, EmojiCodes.skepticalCodes),
        Emoji.fromChars("lips_sealed", EmojiValues.lipsSealedValues, EmojiCodes.lipsSealedCodes),
        Emoji.fromChars("surprised", EmojiValues.surprisedValues, EmojiCodes.surprisedCodes),
        Emoji.fromChars("shocked", EmojiValues.shockedValues, EmojiCodes.shockedCodes),
        Emoji.fromChars("sad", EmojiValues.sadValues, EmojiCodes.sadCodes),
        Emoji.fromChars("drama", EmojiValues.dramaValues, EmojiCodes.dramaCodes),
        Emoji.fromChars("mad", EmojiValues.madValues, EmojiCodes.madCodes),
        Emoji.fromChars("yawning", EmojiValues.yawningValues, EmojiCodes.yawningCodes),
        Emoji.fromChars("embarrassed", EmojiValues.embarrassedValues, EmojiCodes.embarrassedCodes),
        Emoji.fromChars("confused", EmojiValues.confusedValues, EmojiCodes.confusedCodes),
        Emoji.fromChars("sweating", EmojiValues.sweatingValues, EmojiCodes.sweatingCodes),
        Emoji.fromChars("crying", EmojiValues.cryingValues, EmojiCodes.cryingCodes),
        Emoji.fromChars("smile_devil", EmojiValues.smileDevilValues, EmojiCodes.smileDevilCodes),
        Emoji.fromChars("sad_devil", EmojiValues.sadDevilValues, EmojiCodes.sadDevilCodes),
        Emoji.fromChars("raised_hand", EmojiValues.raisedHandValues, EmojiCodes.raisedHandCodes))
}
