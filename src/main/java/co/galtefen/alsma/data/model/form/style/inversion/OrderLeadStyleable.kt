/*
 * Contract for an element styleable target that takes an ElementsOrderLead.Lead via apply.
 */
package co.galtefen.alsma.data.model.form.style.inversion

import co.galtefen.alsma.data.model.form.style.elements.ElementsOrderLead

interface OrderLeadStyleable : ElementsStyleable {
    fun apply(style: ElementsOrderLead.Lead)
}
