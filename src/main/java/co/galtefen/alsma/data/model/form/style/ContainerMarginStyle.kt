/*
 * Margin style that also requires its target to implement IStyleableContainer.
 */
package co.galtefen.alsma.data.model.form.style

import co.galtefen.alsma.presentation.view.IStyleableContainer

class ContainerMarginStyle: MarginStyle() {
    override fun isSupported(obj: Any?): Boolean =
            super.isSupported(obj) && obj is IStyleableContainer
}
