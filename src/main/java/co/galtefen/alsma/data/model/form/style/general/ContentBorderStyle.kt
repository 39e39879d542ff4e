/*
 * Restricts border decoration to targets that are both IBorderDecoration and IContentStyleable;
 * parsing and applying are inherited from BorderDecoration unchanged.
 */
package co.galtefen.alsma.data.model.form.style.general

import co.galtefen.alsma.data.model.form.style.inversion.IContentStyleable

class ContentBorderStyle(cBorder: String) : BorderDecoration(cBorder)  {
    override fun isSupported(obj: Any?): Boolean {
        return super.isSupported(obj) && obj is IContentStyleable
    }
}
