/*
 * Hides a label by giving it View.GONE visibility, and reports support only for objects that are
 * both IVisibilityEditable and ILabelStyleable.
 */
package co.galtefen.alsma.data.model.form.style

import android.view.View
import co.galtefen.alsma.data.model.form.style.inversion.ILabelStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IModularStyles
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper
import co.galtefen.alsma.data.model.form.style.inversion.IVisibilityEditable
import co.galtefen.alsma.data.model.form.style.label.ILabelStyle

class LabelIsInvisibleStyle : ILabelStyle, IStyleApplyHelper<IVisibilityEditable> {
    override fun applyStyle(t: IVisibilityEditable?) {
        t?.applyVisibility(View.GONE)
    }

    override fun isSupported(obj: Any?): Boolean = obj is IVisibilityEditable && obj is ILabelStyleable

    /**
     * The cast is unchecked, so an object that is not IVisibilityEditable throws
     * ClassCastException here; isSupported should pass before apply is called.
     */
    override fun apply(modularStyle: IModularStyles) {
        applyStyle(modularStyle as IVisibilityEditable)
    }
}
