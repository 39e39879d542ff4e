/*
 * Image view that takes part in visibility editing through IVisibilityEditable, offering the
 * standard view constructors for code and XML inflation.
 */
package co.galtefen.alsma.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import co.galtefen.alsma.data.model.form.style.inversion.IVisibilityEditable

class AbsImageView : AppCompatImageView, IVisibilityEditable {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle)

    /**
     * Applies the value directly, so callers pass View visibility constants.
     */
    override fun applyVisibility(visibility: Int) {
        setVisibility(visibility)
    }

}
