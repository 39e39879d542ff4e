/*
 * Restricts border decoration to targets that are both IBorderDecoration and IStyleableContainer;
 * parsing and applying are inherited from BorderDecoration unchanged.
 */
package co.galtefen.alsma.data.model.form.style.general

import co.galtefen.alsma.presentation.view.IStyleableContainer

class ContainerBorderStyle(conBorder: String) : BorderDecoration(conBorder) {
    override fun isSupported(obj: Any?): Boolean {
        return super.isSupported(obj) && obj is IStyleableContainer
    }
}
