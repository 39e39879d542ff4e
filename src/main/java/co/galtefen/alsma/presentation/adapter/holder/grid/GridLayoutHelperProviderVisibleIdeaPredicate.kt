/*
 * Provides a visibility filter usable anywhere an (IAdIdea) -> Boolean function is expected.
 */
package co.galtefen.alsma.presentation.adapter.holder.grid

import co.galtefen.alsma.data.model.ad.IAdIdea
import co.galtefen.alsma.data.model.form.style.HideThisItemStyle

// Keeps only ideas that carry no HideThisItemStyle
internal object GridLayoutHelperProviderVisibleIdeaPredicate : (IAdIdea) -> Boolean {
    /**
     * An idea with an empty styles list passes, because none returns true when nothing matches.
     */
    override fun invoke(idea: IAdIdea): Boolean
            = idea.styles.none { it is HideThisItemStyle }
}
