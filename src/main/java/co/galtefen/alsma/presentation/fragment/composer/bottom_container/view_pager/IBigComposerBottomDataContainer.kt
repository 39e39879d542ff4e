/*
 * Lets a bottom-container item report which BigComposerBottomContainerDataType it carries.
 */
package co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_pager

interface IBigComposerBottomDataContainer {
    fun getDataType(): BigComposerBottomContainerDataType
}
