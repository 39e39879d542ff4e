/*
 * Text view that differs from AbsTextView in a single hook, the one that makes the default font
 * the fallback.
 */
package co.galtefen.alsma.presentation.view.text

import android.content.Context
import android.util.AttributeSet

/**
 * Text view that takes the default font unless its layout names another.
 */
class DefaultFontTextView : AbsTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyles: Int) : super(context, attributeSet, defStyles)

    /**
     * Returning true is the only change from AbsTextView; the three constructors match the ways
     * Android inflates a view or builds it in code.
     */
    override fun useDefaultFontByDefault(): Boolean = true
}
