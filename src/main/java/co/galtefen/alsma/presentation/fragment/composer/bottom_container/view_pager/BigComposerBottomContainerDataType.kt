/*
 * Names the four bottom pages; each ordinal is also the pager position and view type that the
 * adapter uses.
 */
package co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_pager

enum class BigComposerBottomContainerDataType {

    ADD_ATTACHMENTS, SMILES, TEXT_STYLE, COLOR_PICKER

}
