/*
 * Contract for an element styleable target that receives a FittingProperty value through apply.
 */
package co.galtefen.alsma.data.model.form.style.inversion

import co.galtefen.alsma.data.model.form.style.elements.ElementsFittingProperty

interface FittingPropertyStyleable : ElementsStyleable {
    fun apply(style: ElementsFittingProperty.FittingProperty)
}
