/*
 * Moves the chat groups list and its empty label along with the status bar animation that
 * StatusBarDelegate runs, and sets a negative yOffset of 1dp, converted to pixels.
 */
package co.galtefen.alsma.presentation.fragment.chat.delegates

import co.galtefen.alsma.presentation.fragment.content.layout.delegate.StatusBarDelegate
import co.galtefen.alsma.utils.DeviceUtils
import co.galtefen.databinding.ChatGroupsLayoutBinding

class StreamsStatusBarDelegate(
        private val chatGroupsLayoutBinding: ChatGroupsLayoutBinding
) : StatusBarDelegate(chatGroupsLayoutBinding.statusBarContainer) {

    init {
        yOffset = -DeviceUtils.convertDpToPixel(1f, chatGroupsLayoutBinding.root.context)
    }

    override fun updateAnimation(value: Float, endValue: Float) {
        super.updateAnimation(value, endValue)
        // Both views sit at value - endValue, so they reach zero offset as the animation reaches
        // endValue; for example, value 40 with endValue 100 gives -60.
        chatGroupsLayoutBinding.groupList.translationY = value - endValue
        chatGroupsLayoutBinding.emptyLabel.translationY = value - endValue
    }
}
