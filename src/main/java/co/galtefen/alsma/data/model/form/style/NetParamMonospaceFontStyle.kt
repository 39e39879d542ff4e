/*
 * Switches a MonoSpaceStyleable to a monospace font; it takes no value and checks only that the
 * target is MonoSpaceStyleable.
 */
package co.galtefen.alsma.data.model.form.style

import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper
import co.galtefen.alsma.data.model.form.style.inversion.MonoSpaceStyleable

class NetParamMonospaceFontStyle : IStyle, IStyleApplyHelper<MonoSpaceStyleable> {
    override fun applyStyle(t: MonoSpaceStyleable?) {
        t?.applyMonoStyle()
    }

    override fun isSupported(obj: Any?): Boolean {
        return obj is MonoSpaceStyleable
    }
}
