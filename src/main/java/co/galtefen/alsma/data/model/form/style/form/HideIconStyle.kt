/*
 * Hides a target by calling applyVisibility with View.GONE on any IVisibilityEditable, and
 * isSupported reports whether an object is one. The style takes no value, and applyFormStyle makes
 * no change.
 */
package co.galtefen.alsma.data.model.form.style.form

import android.view.View
import co.galtefen.alsma.data.model.form.style.inversion.IModularStyles
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper
import co.galtefen.alsma.data.model.form.style.inversion.IVisibilityEditable

class HideIconStyle : IFormStyle, IStyleApplyHelper<IVisibilityEditable> {
    override fun applyFormStyle(style: IModularStyles) {}
    override fun applyStyle(t: IVisibilityEditable?) {
        // GONE rather than INVISIBLE, so the view also gives up its space in the layout.
        t?.applyVisibility(View.GONE)
    }

    override fun isSupported(obj: Any?): Boolean {
        return obj is IVisibilityEditable
    }
}
