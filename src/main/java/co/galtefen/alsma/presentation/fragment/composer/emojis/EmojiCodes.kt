/*
 * Groups text emoticons into one list per facial expression, held as ArrayList fields of a single
 * shared object, so every reader sees the same lists and any change made to one at runtime.
 */
package co.galtefen.alsma.presentation.fragment.composer.emojis

object EmojiCodes {
    /**
     * Shorter codes can sit inside longer ones: ":)" is also the start of ":))" in laughingCodes,
     * so a plain substring search for ":)" hits there too.
     */
    val happyCodes: ArrayList<String> = arrayListOf(":-)", ":)")
    val winkingCodes: ArrayList<String> = arrayListOf(";-)", ";)")
    val droolingCodes: ArrayList<String> = arrayListOf(":-P", ":P", ":-p", ":p")
    val winkingTongueCodes: ArrayList<String> = arrayListOf(";-P", ";P", ";-p", ";p", ",-)", "'-)", ";-P")
    val laughingCodes: ArrayList<String> = arrayListOf(":-D", ":D", ":))")
    val coolCodes: ArrayList<String> = arrayListOf("8-)", "8)", "B-)")
    val angelCodes: ArrayList<String> = arrayListOf("0:-)", "0-)", "O:)", "O:-)", "O-)", "0=)")
    val kissCodes: ArrayList<String> = arrayListOf(":-*", ":*)")
    val nerdCodes: ArrayList<String> = arrayListOf("8-|", ":-B")
    val unfazedCodes: ArrayList<String> = arrayListOf(":-|", ":-l", ":|")
    val skepticalCodes: ArrayList<String> = arrayListOf(":-/")
    val lipsSealedCodes: ArrayList<String> = arrayListOf(":-X", ":X")
    /**
     * Case matters: ":-o" is a surprised code while ":-O" is a shocked one, so only a
     * case-sensitive comparison keeps them apart.
     */
    val surprisedCodes: ArrayList<String> = arrayListOf(":-o", ":-0", ":o", ":0")
    val shockedCodes: ArrayList<String> = arrayListOf(":-O")
    val sadCodes: ArrayList<String> = arrayListOf(":-(", ":(")
    val dramaCodes: ArrayList<String> = arrayListOf(":-c", ":c")
    val madCodes: ArrayList<String> = arrayListOf("=/", "X-(")
    val yawningCodes: ArrayList<String> = arrayListOf(":-@")
    val embarrassedCodes: ArrayList<String> = arrayListOf(":$", ":-$", ":-[")
    val confusedCodes: ArrayList<String> = arrayListOf(":-S")
    val sweatingCodes: ArrayList<String> = arrayListOf("`:-(", "`:(")
    /**
     * ":'" is also the first two characters of ":'(" and ":'-(" in this same list.
     */
    val cryingCodes: ArrayList<String> = arrayListOf(":'-(", ":*(", ":*-(", ":((", ":'(", ":'")
    val smileDevilCodes: ArrayList<String> = arrayListOf("]:-)", ">:)", ">:-)", "}:-)", "]:->")
    val sadDevilCodes: ArrayList<String> = arrayListOf("}:-(")
    val raisedHandCodes: ArrayList<String> = arrayListOf("*STOP*")
}
