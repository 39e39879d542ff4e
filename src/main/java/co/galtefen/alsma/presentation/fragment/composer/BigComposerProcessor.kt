/*
 * Routes composer toolbar clicks to an attached editor and sends the editor's state back to the
 * screen through the IBigComposerEvents listener. setEditor must be called first: it stores the
 * editor and registers this object as its callback. Until then every editor call is skipped by the
 * null-safe access. Two flags record whether the emoji and link chooser panels are open, so that
 * formatting clicks and editor updates can close them through hideChooserContainer.
 */
package co.galtefen.alsma.presentation.fragment.composer

import android.view.View
import co.galtefen.alsma.presentation.fragment.composer.emojis.Emoji

class BigComposerProcessor(val listener : IBigComposerEvents) : BigComposerFragment.IComposerControlsListener, IBigComposerCallBack {

    private var mBigComposerEditor : IBigComposerEditor? = null

    /**
     * Set only by onSmilesClick and cleared by hideChooserContainer; it decides whether a hide
     * request is sent.
     */
    private var isEmojiContainerVisible : Boolean = false
    /**
     * Toggled by both onLinkClick and setAddedLink, so each call flips the stored state instead of
     * setting it.
     */
    private var isLinkContainerVisible : Boolean = false

    fun setEditor(bigComposerEditor: IBigComposerEditor?){
        mBigComposerEditor = bigComposerEditor
        mBigComposerEditor?.setCallBackListener(this)
    }

    fun setChosenTextColor(color: Int){
        mBigComposerEditor?.setEditMode(BigComposerEditModeType.FONT_COLOR, color)
    }

    fun setChosenTextStyle(style: BigComposerEditModeType?){
        style?.let {
            mBigComposerEditor?.setEditMode(style)
        }
    }

    fun setChosenEmoji(emoji: Emoji){
        mBigComposerEditor?.insertEmoji(emoji)
    }

    fun onDeleteSymbol(){
        mBigComposerEditor?.deleteSymbol()
    }

    /**
     * An empty label reaches the editor as null, so only the link is passed in that case.
     */
    fun setAddedLink(linkLabel : String, link: String){
        isLinkContainerVisible = !isLinkContainerVisible
        mBigComposerEditor?.setEditMode(BigComposerEditModeType.LINK, linkLabel = if(linkLabel.isEmpty()) null else linkLabel, link = link)
    }

    override fun onAttachmentsClick(v: View) {
        listener.showChooserContainer(true, BigComposerEditModeType.ATTACHMENTS)
    }

    override fun onSmilesClick(v: View) {
        isEmojiContainerVisible = true
        listener.showChooserContainer(isEmojiContainerVisible, BigComposerEditModeType.SMILES)
    }

    override fun onTextClick(v: View) {
        listener.showChooserContainer(true, BigComposerEditModeType.NORMAL)
    }

    /**
     * Style buttons close any open chooser before switching the editor mode.
     */
    override fun onBoldClick(v: View) {
        hideChooserContainer()
        mBigComposerEditor?.setEditMode(BigComposerEditModeType.BOLD)
    }

    override fun onItalicClick(v: View) {
        hideChooserContainer()
        mBigComposerEditor?.setEditMode(BigComposerEditModeType.ITALIC)
    }

    override fun onUnderLineClick(v: View) {
        hideChooserContainer()
        mBigComposerEditor?.setEditMode(BigComposerEditModeType.UNDERLINE)
    }

    override fun onStrikethroughClick(v: View) {
        hideChooserContainer()
        mBigComposerEditor?.setEditMode(BigComposerEditModeType.STRIKETHROUGH)
    }

    /**
     * Chooser-opening clicks here and for attachments and text leave both flags unchanged, so
     * hideChooserContainer does not track those panels.
     */
    override fun onFontColorClick(v: View) {
        listener.showChooserContainer(true, BigComposerEditModeType.FONT_COLOR)
    }

    override fun onListClick(v: View) {
        hideChooserContainer()
        mBigComposerEditor?.setEditMode(BigComposerEditModeType.LIST)
    }

    override fun onNumberListClick(v: View) {
        hideChooserContainer()
        mBigComposerEditor?.setEditMode(BigComposerEditModeType.NUMBER_LIST)
    }

    override fun onCheckListClick(v: View) {
        hideChooserContainer()
        mBigComposerEditor?.setEditMode(BigComposerEditModeType.CHECK_LIST)
    }

    /**
     * A second click on the link button closes the panel the first one opened.
     */
    override fun onLinkClick(v: View) {
        isLinkContainerVisible = !isLinkContainerVisible
        listener.showChooserContainer(isLinkContainerVisible, BigComposerEditModeType.LINK)
    }

    override fun addLinkBtnClick(v: View) {
        listener.addLink()
    }

    override fun onUndoClick(v: View) {
        mBigComposerEditor?.undo()
    }

    override fun onRedoClick(v: View) {
        mBigComposerEditor?.redo()
    }

    interface IBigComposerEvents{
        fun showChooserContainer(isShow: Boolean, editModeType: BigComposerEditModeType?)
        fun setActiveMenuButtons(editModeTypes: List<BigComposerEditModeType>?, color: Int?)
        fun setUndoEnabled(isEnable : Boolean)
        fun setRedoEnabled(isEnable : Boolean)
        fun addLink()
    }

    /**
     * Any active-mode report from the editor closes an open emoji or link chooser before the menu
     * buttons update.
     */
    override fun setActiveEditModes(editModeTypes: List<BigComposerEditModeType>?, color: Int?) {
        hideChooserContainer()
        listener.setActiveMenuButtons(editModeTypes, color)
    }

    override fun setUndoBtnEnabled(isEnabled: Boolean) {
        listener.setUndoEnabled(isEnabled)
    }

    override fun setRedoBtnEnabled(isEnabled: Boolean) {
        listener.setRedoEnabled(isEnabled)
    }

    /**
     * Each visible panel triggers its own hide request with no mode. Both flags end false, so a
     * repeated call sends nothing.
     */
    private fun hideChooserContainer(){
        if(isEmojiContainerVisible) {
            listener.showChooserContainer(false, null)
        }
        if(isLinkContainerVisible) {
            isLinkContainerVisible = false
            listener.showChooserContainer(false, null)
        }
        isEmojiContainerVisible = false
    }
}
