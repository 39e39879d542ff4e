/*
 * Maps each expression to a list of describing words, where the first entry is mostly the
 * expression's own name, lowercase with underscores, and the rest are synonyms or moods. The
 * fields follow the expressions of EmojiCodes one to one and in the same order. They are mutable
 * lists on a single shared object, so a change made at runtime is seen by every reader. Many words
 * appear in several lists, so a search by word can match more than one expression.
 */
package co.galtefen.alsma.presentation.fragment.composer.emojis

object EmojiValues {
    /**
     * Unlike the other lists, index 0 here is "cheerful"; the name "happy" sits at index 17.
     */
    val happyValues: ArrayList<String> = arrayListOf("cheerful", "contented", "delighted", "ecstatic", "elated", "glad", "joyful", "joyous", "jubilant", "lively", "merry", "overjoyed", "peaceful", "pleasant", "pleased", "thrilled", "upbeat", "happy", "ecstatic", "enthusiastic", "encouraged")
    val winkingValues: ArrayList<String> = arrayListOf("winking", "one eye", "gloat", "goggle", "ogle", "smirk", "sneer", "squint", "stare", "wink")
    val droolingValues: ArrayList<String> = arrayListOf("drooling", "salivate", "dribble", "slaver", "slobber", "tongue")
    /**
     * After its name this list is the winkingValues words followed by the droolingValues words, so
     * words such as "wink" and "tongue" belong to three expressions.
     */
    val winkingTongueValues: ArrayList<String> = arrayListOf("winking_tongue", "one eye", "gloat", "goggle", "ogle", "smirk", "sneer", "squint", "stare", "wink", "salivate", "dribble", "slaver", "slobber", "tongue")
    /**
     * "happy" appears here and in angelValues and kissValues as well, so a search for that word
     * matches several expressions.
     */
    val laughingValues: ArrayList<String> = arrayListOf("laughing", "happy", "laughing", "humorous", "amused", "camp", "diverting", "entertaining", "joshing", "mocking")
    val coolValues: ArrayList<String> = arrayListOf("cool", "glasses", "sunglasses", "frames", "goggles", "chilly", "eyeglasses")
    val angelValues: ArrayList<String> = arrayListOf("angel", "spirit", "happy", "in love", "romantic", "charming", "attractive", "delightful")
    val kissValues: ArrayList<String> = arrayListOf("kiss", "in love", "romantic", "embracing", "happy", "excited", "delighted", "amorous", "dreamy", "nostalgic", "passionate")
    val nerdValues: ArrayList<String> = arrayListOf("nerd", "geek", "nerd", "eyeglasses", "enthusiastic", "excited", "thrilled", "passionate")
    /**
     * "cool" is also the name at the head of coolValues, so this word belongs to two expressions.
     */
    val unfazedValues: ArrayList<String> = arrayListOf("unfazed", "undaunted", "unperturbed", "calm", "collected", "composed", "cool", "nonchalant", "indifferent", "neutral", "uncaring", "heartless")
    val skepticalValues: ArrayList<String> = arrayListOf("skeptical", "doubtful", "dubious", "incredulous", "mistrustful", "suspicious", "unconvinced")
    val lipsSealedValues: ArrayList<String> = arrayListOf("lips_sealed", "mouth shut", "dazed", "dumb", "silent", "speechless", "mute", "unspeaking")
    val surprisedValues: ArrayList<String> = arrayListOf("surprised", "astonished", "bewildered", "dazed", "frightened", "shocked", "startled", "stunned")
    val shockedValues: ArrayList<String> = arrayListOf("shocked", "aghast", "amazed", "appalled", "astonished", "dismayed", "offended", "stunned")
    /**
     * This list holds "drama" while dramaValues holds "sad", so each name also points to the other
     * expression.
     */
    val sadValues: ArrayList<String> = arrayListOf("sad", "drama", "disappointed", "frustrated", "discouraged", "apathic", "depressed", "pessimistic")
    val dramaValues: ArrayList<String> = arrayListOf("drama", "tragedy", "sad", "bitter", "heartbroken", "melancholy", "mourining", "sorrowful", "pessimistic")
    val madValues: ArrayList<String> = arrayListOf("mad", "mad", "nutty", "psychyc", "frantic", "frenzied", "fierce", "raging", "violent", "enraged", "fierce", "incensed", "evil")
    val yawningValues: ArrayList<String> = arrayListOf("yawning", "swearing", "cursing", "abusing", "cuss", "frantic", "frenzied", "mad", "wild")
    /**
     * Besides embarrassment words, the list holds surprise words such as "astonished", "stunned"
     * and "frightened" that surprisedValues also has.
     */
    val embarrassedValues: ArrayList<String> = arrayListOf("embarrassed", "ashamed", "frustrated", "disappointed", "beaten", "discouraged", "depressed", "surprised", "astonished", "schocked", "stunned", "frightened")
    val confusedValues: ArrayList<String> = arrayListOf("confused", "crazy", "insane", "kooky", "mad", "nuts", "nutty", "silly", "wacky")
    val sweatingValues: ArrayList<String> = arrayListOf("sweating", "tired", "annoyed", "bored", "distressed", "drained", "exasperated", "fatigued", "irritated", "overworked", "depressed")
    val cryingValues: ArrayList<String> = arrayListOf("crying", "mourning", "sobbing", "sorrowing", "tearful", "desperate", "unhappy", "depressed", "miserable", "troubled'")
    val smileDevilValues: ArrayList<String> = arrayListOf("smile_devil", "gloat", "demented", "tricky", "sly", "crafty", "wily", "evil")
    /**
     * From index 1 onward this list repeats madValues entry for entry.
     */
    val sadDevilValues: ArrayList<String> = arrayListOf("sad_devil", "mad", "nutty", "psychyc", "frantic", "frenzied", "fierce", "raging", "violent", "enraged", "fierce", "incensed", "evil")
    val raisedHandValues: ArrayList<String> = arrayListOf("raised_hand", "hand", "hello", "bye", "palm", "block", "break", "pause")
}
