/*
 * Padding style that applies only where PaddingStyle's check passes and the target implements
 * IStyleableContainer.
 */
package co.galtefen.alsma.data.model.form.style

import co.galtefen.alsma.presentation.view.IStyleableContainer

class ContainerPaddingStyle: PaddingStyle() {
    override fun isSupported(obj: Any?): Boolean =
            super.isSupported(obj) && obj is IStyleableContainer
}
