/*
 * Contract for opening the camera or a file chooser through a given FileChooserHelper, with an
 * isImage flag for the chooser.
 */
package co.galtefen.alsma.presentation.fragment.chat

import co.galtefen.alsma.utils.FileChooserHelper

interface IAttachmentPicker {
    fun openCamera(fileChooserHelper: FileChooserHelper)

    fun openFileChooser(fileChooserHelper: FileChooserHelper, isImage: Boolean)
}
