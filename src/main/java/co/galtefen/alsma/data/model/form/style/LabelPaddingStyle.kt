/*
 * Padding style that is supported only on objects that are also ILabelStyleable.
 */
package co.galtefen.alsma.data.model.form.style

import co.galtefen.alsma.data.model.form.style.inversion.ILabelStyleable

class LabelPaddingStyle : PaddingStyle(){
    override fun isSupported(obj: Any?): Boolean {
        return super.isSupported(obj) && obj is ILabelStyleable
    }
}
