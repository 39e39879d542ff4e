/*
 * Restricts border decoration to targets that are both IBorderDecoration and ILabelStyleable;
 * parsing and applying are inherited from BorderDecoration unchanged.
 */
package co.galtefen.alsma.data.model.form.style.general

import co.galtefen.alsma.data.model.form.style.inversion.ILabelStyleable

class LabelBorderStyle(lBorder: String) : BorderDecoration(lBorder) {
    override fun isSupported(obj: Any?): Boolean {
        return super.isSupported(obj) && obj is ILabelStyleable
    }
}
