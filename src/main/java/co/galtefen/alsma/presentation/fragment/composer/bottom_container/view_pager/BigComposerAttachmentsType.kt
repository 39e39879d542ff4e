/*
 * Lists the three attachment sources that the attachments page reports through
 * onAddAttachmentsClick.
 */
package co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_pager

enum class BigComposerAttachmentsType {

    CAMERA, PHOTOS, FILES

}
