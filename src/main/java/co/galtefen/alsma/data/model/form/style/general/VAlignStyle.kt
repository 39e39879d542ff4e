/*
 * Applies a vertical alignment by passing the gravity of its TextAlign.VerAlign value to
 * applyGravity on an IGravityStyleable. The value is set after construction through the public
 * property.
 */
package co.galtefen.alsma.data.model.form.style.general

import co.galtefen.alsma.data.model.form.style.IStyle
import co.galtefen.alsma.data.model.form.style.ad.TextAlign
import co.galtefen.alsma.data.model.form.style.inversion.IGravityStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper

open class VAlignStyle : IStyle, IStyleApplyHelper<IGravityStyleable> {

    var value: TextAlign.VerAlign? = null
    override fun applyStyle(t: IGravityStyleable?) {
        // value must be set before a non-null target arrives, or the !! throws
        // NullPointerException; with a null target it is never read.
        t?.applyGravity(value!!.gravity)
    }

    override fun isSupported(obj: Any?): Boolean {
        return obj is IGravityStyleable
    }

}
