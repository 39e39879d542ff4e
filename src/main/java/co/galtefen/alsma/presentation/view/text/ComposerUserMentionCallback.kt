/*
 * Declares three notifications: a mention started with a name, a mention made with a name, and the
 * mention ended.
 */
package co.galtefen.alsma.presentation.view.text

interface ComposerUserMentionCallback {
    fun onStartedMention(mentionName:String)
    fun onMentioned(mentionName:String)
    fun onEndMention()
}
