/*
 * Editor operations driven by the processor; setCallBackListener gives the editor the object it
 * reports mode and undo/redo state back to.
 */
package co.galtefen.alsma.presentation.fragment.composer

import co.galtefen.alsma.presentation.fragment.composer.emojis.Emoji

interface IBigComposerEditor {
    fun undo()
    fun redo()
    fun setEditMode(modeType: BigComposerEditModeType, color: Int? = null, linkLabel : String? = null, link: String? = null)
    fun insertEmoji(emoji: Emoji)
    fun deleteSymbol()
    fun setCallBackListener(callBack: IBigComposerCallBack)
}
