/*
 * Page model for the composer's bottom pager that holds no data and only reports SMILES as its
 * type, so the pager can tell its pages apart.
 */
package co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_pager.view_models

import co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_pager.BigComposerBottomContainerDataType
import co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_pager.IBigComposerBottomDataContainer

class BigComposerPageSmilesViewModel : IBigComposerBottomDataContainer {
    override fun getDataType(): BigComposerBottomContainerDataType = BigComposerBottomContainerDataType.SMILES
}
