/*
 * Declares an empty marker interface for bottom-container view holder types.
 */
package co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_pager

interface IBigComposerBottomContainerViewHolder
