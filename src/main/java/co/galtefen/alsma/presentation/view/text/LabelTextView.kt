/*
 * Marks a text view as a field label through the label style interfaces, and turns each margin
 * style into a single value applied to both opposite sides. The class is open, so subclasses may
 * change how the margin values are applied.
 */
package co.galtefen.alsma.presentation.view.text

import android.content.Context
import android.util.AttributeSet

import co.galtefen.alsma.data.model.form.style.inversion.ILabelHorizontalMarginStyleable
import co.galtefen.alsma.data.model.form.style.inversion.ILabelStyleable
import co.galtefen.alsma.data.model.form.style.inversion.ILabelVerticalMarginStyleable

/**
 * Text view of a field's label, so the label styles apply to it and the content styles do not.
 */
open class LabelTextView : AbsTextView,
        ILabelStyleable,
        ILabelHorizontalMarginStyleable,
        ILabelVerticalMarginStyleable {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyles: Int) : super(context, attributeSet, defStyles)

    /**
     * Sets left and right to the same value; top and bottom are passed as null.
     */
    override fun applyHorizontalMarginStyle(value: Int) = applyMargins(value, null, value, null)

    /**
     * This mirrors the horizontal case: a value of 8 gives applyMargins(null, 8, null, 8), so top
     * and bottom match and left and right are passed as null.
     */
    override fun applyVerticalMarginStyle(value: Int) = applyMargins(null, value, null, value)
}
