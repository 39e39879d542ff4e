/*
 * Padding style that applies only where PaddingStyle's check passes and the target implements
 * IContentStyleable.
 */
package co.galtefen.alsma.data.model.form.style

import co.galtefen.alsma.data.model.form.style.inversion.IContentStyleable

class ContentPaddingStyle: PaddingStyle() {
    override fun isSupported(obj: Any?): Boolean =
            super.isSupported(obj) && obj is IContentStyleable
}
