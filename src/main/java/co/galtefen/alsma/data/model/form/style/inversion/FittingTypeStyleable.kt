/*
 * Contract for an element styleable target that takes a FittingType value via apply.
 */
package co.galtefen.alsma.data.model.form.style.inversion

import co.galtefen.alsma.data.model.form.style.elements.ElementsFittingType

interface FittingTypeStyleable : ElementsStyleable {
    fun apply(style: ElementsFittingType.FittingType)
}
