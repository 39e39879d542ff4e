/*
 * Margin style that applies only where MarginStyle's check passes and the target implements
 * IContentStyleable.
 */
package co.galtefen.alsma.data.model.form.style

import co.galtefen.alsma.data.model.form.style.inversion.IContentStyleable

class ContentMarginStyle: MarginStyle() {
    override fun isSupported(obj: Any?): Boolean =
            super.isSupported(obj) && obj is IContentStyleable
}
